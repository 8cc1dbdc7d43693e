/*
 * RecyclerView adapter for the participants who joined a match, with an optional loading row at
 * the end while showLoading is set. Binding fills name, team id, join date and avatar and attaches
 * a click listener that is also given the stored user name from shared preferences. removeLoading
 * clears the flag and drops the trailing entry that the loading row occupied. The static
 * formatDate is also used by LeaderboardAdapter to render dates.
 */
package app.participants.ui;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Participant;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util2.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Participant> participants;
    /**
     * When true, the last position is drawn as the loading row; removeLoading clears it.
     */
    public boolean showLoading = false;

    /**
     * Reparses a "yyyy-MM-dd HH:mm:ss" timestamp into "d MMM yyyy HH:mm" with the month name in
     * the default locale; text that does not match the input pattern logs a stack trace and
     * returns an empty string.
     */
    public static String formatDate(String createdDate){
        Date date = null;
        String strDate = "";
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdDate);
            SimpleDateFormat df = new SimpleDateFormat("d MMM yyyy HH:mm");
            strDate = df.format(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate;
    }

    public ParticipantAdapter(Activity activity, List<Participant> participants)
    {
        this.activity = activity;
        this.participants = participants;
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public class ParticipantViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView teamId;
        public TextView date;
        public CircleImageView userImage;
        public LinearLayout container;
            public ParticipantViewHolder(View view){
            super(view);
            userName = view.findViewById(R.id.txt_username);
            date = view.findViewById(R.id.txt_join_date);
            container = view.findViewById(R.id.ll_participant);
            teamId = view.findViewById(R.id.txt_user_teamid);
            userImage = (CircleImageView) view.findViewById(R.id.join_match_adp_img_user);


        }
    }

    // 0 is the loading footer, 2 a participant row
    @Override
    public int getItemViewType(int position)
    {
        if(showLoading)
        {
            if(position == participants.size()-1)
            {
                return 0;
            }

            return 2;
        }
        // Without the loading row every position RecyclerView passes is below the list size, so 2
        // is returned for all of them.
        if(position <= participants.size())
        {
            return 2;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            // Repeats the getItemViewType rule so only participant rows are bound; the loading row
            // needs no data.
            int viewType =-1;
            if(showLoading) {
                if (position == participants.size() - 1) {
                    viewType = 0;
                } else {
                    viewType = 2;
                }
            }
            else
            {
                if(position <= participants.size()) {
                    viewType = 2;
                }
            }

            if(viewType == 2) {
                if (holder instanceof ParticipantViewHolder) {
                    ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) holder;
                    // Read from default shared preferences on every bind, with an empty string
                    // when the key is absent.
                    final String username = PreferenceManager.getDefaultSharedPreferences(activity).getString(AppConstants.keyUserName, "");
                    String image = participants.get(position).image;
                    Glide.with(activity).load(image).into(participantViewHolder.userImage);
                    participantViewHolder.userName.setText(participants.get(position).userName.trim());
                    // Gives e.g. "ID:7 -" for a uTeamId of 7.
                    participantViewHolder.teamId.setText("ID:" + participants.get(position).uTeamId + " -");
                    String date = formatDate(participants.get(position).createdDate);
                    participantViewHolder.date.setText(date);
                    participantViewHolder.container.setOnClickListener(new PlayerRankClickListener(this, position, username));
                }
            }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType)
        {
            case 0: {View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item_loading, parent, false);
                return new LoadingViewHolder(v);
            }

            case 2: return new ParticipantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.join_match_user_list_item, parent, false));
        }

        // Only types 0 and 2 are produced, so this null is not reached for them.
        return null;
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder{

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void removeLoading() {
        showLoading = false;
        // The loading row occupies the last entry; e.g. with 6 entries index 5 is removed and that
        // position notified.
        int pos = participants.size() - 1;
        // Index 0 is never removed, so a list holding one entry is left as is; a null last entry
        // is also kept.
        if (pos > 0) {
            Participant item = participants.get(pos);
            if (item != null) {
                participants.remove(pos);
                notifyItemRemoved(pos);
            }
        }
    }
}
