/*
 * Shows one tab of the team-selection screen: either every player or only those of one role, with
 * each row marking whether the player is already chosen. newInstance packs the player list, tab
 * index and edit flag into arguments. onCreateView reads them back and calls filterPlayers, which
 * builds a PlayerAdapter over the chosen subset. The adapter and the PlayerSelectListener attached
 * to each row read and change the static selectedTeam and pendingItems lists on
 * TeamSelectActivity, so all tabs share one selection. When a tab becomes visible, its adapter
 * rebinds to show changes made on other tabs.
 */
package app.teamselection.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.layout.LayoutUtils;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.model.Player;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerListFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Holds the full list for this tab from the arguments. filterPlayers filters it, and for
     * "NOTHING" hands this same list to the adapter.
     */
    public List<Player> players;
    public PlayerListFragment.PlayerAdapter adapter;
    /**
     * Null for a new team. "1" makes rows read their chosen state from selectedTeam instead of
     * pendingItems.
     */
    public String isEdit;

    /**
     * Both lists are cast to Serializable, so callers must pass serializable List types such as
     * ArrayList. position selects the filter in onCreateView: 0 all, 1 BAT, 2 BOWL, 3 WK, 4 ALL.
     */
    public static PlayerListFragment newInstance(List<Player> players, int position, List<TeamPlayerRank> selectedTeam, String isEdit) {
        Bundle args = new Bundle();
        args.putSerializable("playerList", (Serializable) players);
        args.putSerializable("selectedTeam", (Serializable) selectedTeam);
        args.putSerializable("isEdit", isEdit);
        args.putInt("TabPosition", position);
        PlayerListFragment fragment = new PlayerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_player_list, container, false);
        // The cast is unchecked. For tab 0, filterPlayers casts this list further to ArrayList, so
        // that tab needs an ArrayList here.
        players = (List<Player>) getArguments().getSerializable("playerList");
        // isEdit was stored with putSerializable. getString still returns it because the stored
        // value is a String, and it is null when newInstance received null.
        isEdit = getArguments().getString("isEdit");
        int position = getArguments().getInt("TabPosition");
        recyclerView = (RecyclerView) v.findViewById(R.id.recPlayerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An index outside 0 to 4 matches no case, so no adapter is set and the list stays empty.
        switch (position) {
            case 0:
                filterPlayers("NOTHING");
                break;
            case 1:
                filterPlayers("BAT");
                break;
            case 2:
                filterPlayers("BOWL");
                break;
            case 3:
                filterPlayers("WK");
                break;
            case 4:
                filterPlayers("ALL");
                break;
        }
        return v;
    }

    /**
     * Binds one tab's players to rows. Its constructor also seeds the shared pendingItems list
     * from selectedTeam.
     */
    class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<Player> players;
        public Context context;

        public PlayerAdapter(Context context, ArrayList<Player> players) {
            this.players = players;
            this.context = context;

            // Each player of this tab whose playerId is in selectedTeam is added to pendingItems.
            // The size check stops the adds once pendingItems holds as many entries as
            // selectedTeam; for example, with 11 in selectedTeam and 9 already pending, at most 2
            // more are added.
            for (int i = 0; i < players.size(); i++) {
                for (int j = 0; j < TeamSelectActivity.selectedTeam.size(); j++) {
                    if (TeamSelectActivity.selectedTeam.get(j).playerId.equals(players.get(i).playerId)) {
                        if (TeamSelectActivity.pendingItems.size() != TeamSelectActivity.selectedTeam.size()) {
                            TeamSelectActivity.pendingItems.add(players.get(i));
                        }
                    }
                }
            }
            // Refreshes the activity's count label with the pending total after seeding.
            TeamSelectActivity.showCountLabel(TeamSelectActivity.pendingItems.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutUtils.inflate(parent, R.layout.team_select_list, parent, false);
            return new PlayerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The holder is marked non-recyclable, so a row whose background was tinted is never
            // reused for another player.
            holder.setIsRecyclable(false);
            if (holder instanceof PlayerViewHolder) {
                //edit team option
                if (isEdit != null) {
                    // Edit mode: a row counts as chosen when its playerId is in selectedTeam. Any
                    // other non-null isEdit skips both checks and leaves the button and background
                    // as inflated.
                    if (isEdit.equals("1")) {
                        ((PlayerViewHolder) holder).addButton.setSelected(false);
                        for (int i = 0; i < TeamSelectActivity.selectedTeam.size(); i++) {
                            if (TeamSelectActivity.selectedTeam.get(i).playerId.equals(players.get(position).playerId)) {
                                ((PlayerViewHolder) holder).addButton.setSelected(true);
                                ((PlayerViewHolder) holder).container.setBackgroundColor(ContextCompat.getColor(context, R.color.alpha_pending_color));
                            }
                        }
                    }
                } else {
                    ((PlayerViewHolder) holder).addButton.setSelected(false);
                    // New team: a row counts as chosen when its playerId matches a Player in
                    // pendingItems. The instanceof check skips entries of any other type.
                    for (int i = 0; i < TeamSelectActivity.pendingItems.size(); i++) {
                        if (TeamSelectActivity.pendingItems.get(i) instanceof Player) {
                            if (((Player) TeamSelectActivity.pendingItems.get(i)).playerId.equals(players.get(position).playerId)) {
                                ((PlayerViewHolder) holder).addButton.setSelected(true);
                                ((PlayerViewHolder) holder).container.setBackgroundColor(ContextCompat.getColor(context, R.color.alpha_pending_color));
                            }
                        }
                    }
                }

                ((PlayerViewHolder) holder).nameView.setText(players.get(position).playerName);
                ((PlayerViewHolder) holder).teamView.setText(players.get(position).playerTeam);
                // Glide loads the player image into the circle view and shows icon_user until it
                // arrives.
                Glide.with(context)
                        .load(players.get(position).playerImage)
                        .placeholder(R.drawable.icon_user)
                        .into(((PlayerViewHolder) holder).imageView);
                ((PlayerViewHolder) holder).typeView.setText(LayoutUtils.text("- ").append(players.get(position).playerType).toString());
                ((PlayerViewHolder) holder).container.setOnClickListener(new PlayerSelectListener(this, (PlayerViewHolder) holder, position));
            }
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        @Override
        public long getItemId(int position) {
            // A tab's list does not change once built, so each row's position is its stable id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // There is a single row type, matching the one layout inflated in onCreateViewHolder.
            return 0;
        }
    }

    /**
     * Holds the views of one team_select_list row. container is the clickable row whose background
     * shows selection, and addButton's selected state is the flag the click listener tests.
     */
    class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, teamView, typeView;
        public CircleImageView imageView;
        public ImageView addButton;
        public LinearLayout container;

        /**
         * Every id must exist in team_select_list; a missing one leaves its field null.
         */
        public PlayerViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.player_name);
            teamView = itemView.findViewById(R.id.player_team);
            imageView = itemView.findViewById(R.id.player_image);
            addButton = itemView.findViewById(R.id.add_player);
            typeView = itemView.findViewById(R.id.player_type);
            container = itemView.findViewById(R.id.linViewTeamSelect);
        }
    }

    //Filter List According to Position
    public final void filterPlayers(String position) {
        // Role matching uses exact string equality on playerType. For "NOTHING", the filtered list
        // is built but the full players list goes to the adapter instead.
        ArrayList<Player> positionPlayerList = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).playerType.equals(position)) {
                positionPlayerList.add(players.get(i));
            }
        }
        if (position.equals("NOTHING")) {
            adapter = new PlayerAdapter(getActivity(), (ArrayList<Player>) players);
        } else {
            adapter = new PlayerAdapter(getActivity(), positionPlayerList);
        }
        // This must come before setAdapter, because RecyclerView refuses a stable-id change once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Rebinding on becoming visible picks up selections made on other tabs through the shared
        // static lists. Before onCreateView the adapter is null and nothing happens.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
