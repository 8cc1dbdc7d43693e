/*
 * RecyclerView adapter that shows leaderboard entries as rows with rank, points, user, prize and
 * join date, and can draw a loading row in place of the last entry while showLoading is set.
 * Entries come in through the constructor list or addItem/addItems, each add notifying one
 * insertion at the end. Binding fills a row's views, takes the date text from
 * ParticipantAdapter.formatDate and attaches a PlayerRankClickListener that opens the player rank
 * screen for that entry.
 */
package app.matches.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Leaderboard;

import app.participants.ui.ParticipantAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list, which the adapter then adds to directly, so the caller's
     * list and the adapter share the same entries.
     */
    public List<Leaderboard> leaderboard = new ArrayList<>();
    public Context context;
    /**
     * When true, the last entry's position is drawn as a loading row instead of a leaderboard row;
     * callers set it directly.
     */
    public boolean showLoading = false;

    public LeaderboardAdapter(Context context, List<Leaderboard> items) {
        this.context = context;
        this.leaderboard = items;
    }

    public void addItem(Leaderboard entry) {
        leaderboard.add(entry);
        // After the add the new entry sits at size - 1; e.g. a list of 3 becomes 4 and position 3
        // is notified.
        notifyItemInserted(leaderboard.size() - 1);
    }

    @Override
    public int getItemCount() {
        return leaderboard.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is the loading row and 1 a leaderboard row; with showLoading set and 10 entries,
        // position 9 gets 0 and positions 0 to 8 get 1.
        int viewType;
        if (showLoading) {
            if (position == leaderboard.size() - 1) {
                viewType = 0;
            } else {
                viewType = 1;
            }
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the same type rule as getItemViewType, so the cast below only happens for
        // rows created as LeaderboardViewHolder.
        int viewType = 0;
        if (showLoading) {
            if (position == leaderboard.size() - 1) {
                viewType = 0;
            } else {
                viewType = 1;
            }
        } else {
            viewType = 1;
        }

        if (viewType == 1) {
            LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
            leaderboardViewHolder.points.setText(leaderboard.get(position).points);
            leaderboardViewHolder.rank.setText(leaderboard.get(position).rank);
            leaderboardViewHolder.username.setText(leaderboard.get(position).userName);
            // rank is a numeric string and only ranks below 4 keep the rank icon, e.g. "3" shows
            // it and "4" hides it; a rank that is not an integer throws NumberFormatException out
            // of the bind.
            if (Integer.parseInt(leaderboard.get(position).rank) >= 4) {
                leaderboardViewHolder.rankIcon.setVisibility(View.GONE);
            } else {
                leaderboardViewHolder.rankIcon.setVisibility(View.VISIBLE);
            }
            String image = leaderboard.get(position).userImage;
            Glide.with(context).load(image).into(leaderboardViewHolder.userImage);
            // prizeType "rs" shows the prize with a rupee sign and hides the coin icon; any other
            // type shows the bare amount with the coin icon. A prize equal to the text "null" is
            // shown as 0 in either case.
            if (leaderboard.get(position).prizeType.equals("rs")) {
                if (!leaderboard.get(position).prize.equals("null")) {
                    leaderboardViewHolder.teamRs.setText("₹" + leaderboard.get(position).prize);
                    leaderboardViewHolder.coinIcon.setVisibility(View.GONE);
                } else {
                    leaderboardViewHolder.teamRs.setText("₹0");
                    leaderboardViewHolder.coinIcon.setVisibility(View.GONE);
                }
            } else {
                if (!leaderboard.get(position).prize.equals("null")) {
                    leaderboardViewHolder.teamRs.setText(leaderboard.get(position).prize);
                    leaderboardViewHolder.coinIcon.setVisibility(View.VISIBLE);
                } else {
                    leaderboardViewHolder.teamRs.setText("0");
                    leaderboardViewHolder.coinIcon.setVisibility(View.VISIBLE);
                }
            }

            leaderboardViewHolder.teamUserId.setText("(ID:" + leaderboard.get(position).uTeamId + ")");
            String date = ParticipantAdapter.formatDate(leaderboard.get(position).createdDate);
            leaderboardViewHolder.date.setText(date);

            // A new listener is set on every bind with this position, so a recycled row opens the
            // entry it now shows.
            leaderboardViewHolder.participantLayout.setOnClickListener(new PlayerRankClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 come from getItemViewType; any other type falls through to null.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_loading, parent, false);
                return new LeaderboardLoadingViewHolder(view);
            }

            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mymatch_leaderboard_details__list, parent, false);
                return new LeaderboardViewHolder(view);
        }

        return null;
    }

    public void addItems(List<Leaderboard> list) {
        for (Leaderboard object : list) {
            // Each entry is notified on its own, one insertion per item.
            addItem(object);
        }
    }

    public Leaderboard getItem(int position) {
        return leaderboard.get(position);
    }

    protected class LeaderboardLoadingViewHolder extends RecyclerView.ViewHolder {
        public LeaderboardLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up each row view once per inflated layout, so binding only sets values.
     */
    protected class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout participantLayout;
        public TextView username;
        public ImageView coinIcon;
        public ImageView rankIcon;
        public CircleImageView userImage;
        public TextView teamRs;
        public TextView rank;
        public TextView points;
        public TextView teamUserId;
        public TextView date;

        @SuppressLint("CutPasteId")
        public LeaderboardViewHolder(View viewItem) {
            super(viewItem);
            username = viewItem.findViewById(R.id.tv_my_matches_teamusername);
            teamRs = viewItem.findViewById(R.id.tv_my_matches_teamrs);
            rank = viewItem.findViewById(R.id.tv_my_match_listrank);
            points = viewItem.findViewById(R.id.tv_mymatchs_points);
            rankIcon = viewItem.findViewById(R.id.img_my_match_list_rank);
            userImage = (CircleImageView) viewItem.findViewById(R.id.img_my_mathchleaderboard_teamuser);
            date = viewItem.findViewById(R.id.tv_my_matches_date);
            participantLayout = viewItem.findViewById(R.id.ll_participant_rank);
            coinIcon = viewItem.findViewById(R.id.img_coin_lb);
            teamUserId = viewItem.findViewById(R.id.tv_my_matches_teamuserid);
        }
    }
}
