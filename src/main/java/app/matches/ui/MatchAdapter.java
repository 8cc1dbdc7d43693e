/*
 * RecyclerView adapter for a mixed list of NativeBannerAd and Match objects, choosing the row type
 * by the entry's class. Ad rows render the banner ad into the holder's container; match rows show
 * teams, flags, contest count and a status badge, start a CountdownThread that keeps the time text
 * current through ElapsedTextUpdater, and attach a MatchClickListener that opens match details.
 * The activity field is shared with those helpers for UI-thread posting and launching, and
 * countdown threads are stopped when holders are rebound or recycled.
 */
package app.matches.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.Team;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Overwritten on each match bind, so they hold the teams of the most recently bound match, not
     * of any given row.
     */
    public Team teamA;
    public Team teamB;
    /**
     * Each entry must be a NativeBannerAd or a Match; anything else is taken as type 1 and fails
     * the Match cast in bind.
     */
    public List<Object> items = new ArrayList<>();

    public MatchAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
        // Must be set before the adapter is attached; Android throws IllegalStateException if it
        // is changed once observers are registered.
        setHasStableIds(true);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // 0 is an ad row and 1 a match row; e.g. [match, ad, match] gives types 1, 0, 1.
        return (items.get(position) instanceof NativeBannerAd) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind puts in an ad view or starts a countdown thread tied to this holder, in place of
        // what an earlier bind left, so neither is carried over to another position.
        // Uses the same type rule as getItemViewType.
        int viewType = (items.get(position) instanceof NativeBannerAd) ? 0 : 1;
        if (viewType == 0) {
            if (holder instanceof AdViewHolder) {
                NativeBannerAd nativeBannerAd = (NativeBannerAd) items.get(position);
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.redeemContainer.setVisibility(View.VISIBLE);
                View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                // addView appends, so the ad view of an earlier bind is removed first.
                adViewHolder.adContainer.removeAllViews();
                adViewHolder.adContainer.addView(adView);
            }
        } else if (viewType == 1) {
            if (holder instanceof MatchViewHolder) {
                Match match = (Match) items.get(position);
                teamA = match.teama;
                teamB = match.teamb;

                MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
                // match.leagues is the count shown, e.g. a value of 5 gives "5 CONTEST".
                String contest = match.leagues + " CONTEST";
                matchViewHolder.contestCount.setText(contest);
                matchViewHolder.matchType.setText(match.matchType);
                // Status codes: "0" OPEN on blue, "1" LIVE on red, "2" RESULT on green, "3"
                // CANCELED on red with the card set unclickable; any other value leaves the badge
                // as the holder last had it.
                if (match.matchStatus.equals("0")) {
                    matchViewHolder.matchStatus.setBackground(activity.getResources().getDrawable(R.drawable.match_status_background_blue));
                    matchViewHolder.matchStatus.setText("OPEN");
                } else if (match.matchStatus.equals("1")) {
                    matchViewHolder.matchStatus.setText("LIVE");
                    matchViewHolder.matchStatus.setBackground(activity.getResources().getDrawable(R.drawable.match_status_background_red));
                } else if (match.matchStatus.equals("2")) {
                    matchViewHolder.matchStatus.setText("RESULT");
                    matchViewHolder.matchStatus.setBackground(activity.getResources().getDrawable(R.drawable.match_status_background_green));
                } else if (match.matchStatus.equals("3")) {
                    matchViewHolder.matchStatus.setText("CANCELED");
                    matchViewHolder.matchStatus.setBackground(activity.getResources().getDrawable(R.drawable.match_status_background_red));
                    matchViewHolder.card.setClickable(false);
                }

                String schedule = match.schedule;
                // A new thread starts on every bind. It refreshes matchTime every 100 ms until
                // interrupted, which is done to the holder's old thread here and when the holder
                // is recycled.
                if (matchViewHolder.countdown != null) matchViewHolder.countdown.interrupt();
                matchViewHolder.countdown = new CountdownThread(this, schedule, holder);
                matchViewHolder.countdown.start();
                // teamA and teamB were just set from this match, so the names and flags here
                // belong to this row.
                matchViewHolder.team1Name.setText(teamA.name);
                matchViewHolder.team2Name.setText(teamB.name);
                Glide.with(activity).load(teamA.flag).into(matchViewHolder.team1Icon);
                Glide.with(activity).load(teamB.flag).into(matchViewHolder.team2Icon);
                // The listener keeps the holder to read the status badge text at click time.
                matchViewHolder.card.setOnClickListener(new MatchClickListener(this, match, holder));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_matches_list_item, parent, false);
                return new MatchViewHolder(v);
            }
            case 0:
                // Ad rows use the banner layout whose container receives the rendered ad in bind.
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cusom_facebook_native_ad_banner, parent, false));
        }
        // Only types 0 and 1 are produced, so null is not returned for them.
        return null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Stops the countdown thread so it no longer posts updates to a holder that is leaving the
        // screen or being reused.
        if (holder instanceof MatchViewHolder && ((MatchViewHolder) holder).countdown != null)
            ((MatchViewHolder) holder).countdown.interrupt();
    }

    /**
     * Each entry's own id, so rows are not mixed up when the list changes.
     */
    @Override
    public long getItemId(int position) {
        // Uses the identity of the entry object, so the id follows that same object when it moves
        // in the list.
        return System.identityHashCode(items.get(position));
    }

    class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView matchTime;
        public TextView team1Name, matchType;
        public TextView team2Name;
        public ImageView team1Icon;
        public ImageView team2Icon;
        public LinearLayout card;
        public TextView matchStatus;
        public TextView contestCount;
        /**
         * The thread currently updating matchTime; null until the first match bind.
         */
        public CountdownThread countdown;

        public MatchViewHolder(View view) {
            super(view);
            matchTime = view.findViewById(R.id.txt_my_matches_match_time);
            matchType = view.findViewById(R.id.my_matches_match_type);
            team1Name = view.findViewById(R.id.my_matches_team1_name);
            team2Name = view.findViewById(R.id.my_matches_team2_name);
            team1Icon = view.findViewById(R.id.my_matches_team1_icon);
            team2Icon = view.findViewById(R.id.my_matches_team2_icon);
            card = view.findViewById(R.id.layout_card_my_matchesid);
            matchStatus = view.findViewById(R.id.my_match_status);

            contestCount = view.findViewById(R.id.txtTotalContest);

        }
    }

    protected class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout redeemContainer;
        public NativeAdLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            redeemContainer = view.findViewById(R.id.cardredeemdata);
            adContainer = view.findViewById(R.id.native_banner_ad_container);
        }
    }

}
