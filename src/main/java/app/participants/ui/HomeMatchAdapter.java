/*
 * Drives the home match list, where each entry of matches becomes one of three row kinds. A null
 * entry becomes a native banner ad. A Match whose matchId, matchStatus and schedule are all null
 * becomes the earn-rewards row, and any other Match becomes a match card. getItemViewType and
 * onBindViewHolder apply this test separately; a holder of an unexpected class fails the
 * instanceof check in the bind switch and is left unbound. Match cards run a countdown thread per
 * holder and get a MatchClickListener for their position. Ad rows store a new NativeBannerAd in
 * the shared nativeAd field for NativeAdLoadListener to render.
 */
package app.participants.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.bumptech.glide.Glide;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.Team;

import java.util.List;

import app.api.IndexCallback;
import app.util.layout.LayoutUtils;
import app.util2.AppConstants;

public class HomeMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder.
     * onBindViewHolder recomputes them from the same item test instead of asking the holder.
     */
    private static final int TYPE_EMPTY_ITEM = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_AD = 2;

    public Activity activity;
    public List<Match> matches;
    /**
     * Overwritten by each match-card bind, so they hold only the teams of the card bound last.
     */
    public Team teamA, teamB;
    /**
     * Holds only the most recently requested ad. Binding another ad row replaces it, after which
     * NativeAdLoadListener ignores the earlier ad's load.
     */
    public NativeBannerAd nativeAd;

    public HomeMatchAdapter(Activity activity, List<Match> matches, IndexCallback callback) {
        this.activity = activity;
        this.matches = matches;
        // The returned preferences object is not kept.
        PreferenceManager.getDefaultSharedPreferences(activity);
        // The activity must also be an AppCompatActivity, otherwise this cast throws
        // ClassCastException while the adapter is being built.
        AppConstants.createProgressDialog((AppCompatActivity) activity);
    }

    /**
     * These static accessors let the listener classes in this package read the adapter's activity,
     * match list and current ad.
     */
    public static Activity activityOf(HomeMatchAdapter homeMatchAdapter) {
        return homeMatchAdapter.activity;
    }

    public static List<Match> matchesOf(HomeMatchAdapter homeMatchAdapter) {
        return homeMatchAdapter.matches;
    }

    public static NativeBannerAd nativeAdOf(HomeMatchAdapter homeMatchAdapter) {
        return homeMatchAdapter.nativeAd;
    }

    @Override
    public int getItemViewType(int position) {
        // For matches [null, placeholder, match], positions 0, 1 and 2 give TYPE_AD,
        // TYPE_EMPTY_ITEM and TYPE_NORMAL.
        if (matches.get(position) == null) {
            return TYPE_AD; // native ad banner
        } else if (matches.get(position).matchId == null && matches.get(position).matchStatus == null && matches.get(position).schedule == null) {
            return TYPE_EMPTY_ITEM; // earn_rewards_view
        }
        return TYPE_NORMAL; // home_fragment_list_item
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL: // home_fragment
                View matchView = LayoutUtils.inflate(parent, R.layout.home_fragment_list_item, parent, false);
                return new MatchViewHolder(matchView);

            case TYPE_EMPTY_ITEM: // earn_rewards_view
                View rewardsView = LayoutUtils.inflate(parent, R.layout.earn_rewards_view, parent, false);
                return new EarnRewardsViewHolder(rewardsView);

            case TYPE_AD: // native ad banner
                View adView = LayoutUtils.inflate(parent, R.layout.cusom_facebook_native_ad_banner, parent, false);
                return new AdViewHolder(adView);
        }
        // Reached only for a code outside the three cases, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemCount() {
        // Ad and rewards placeholders are entries of the same list, so they count as rows too.
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType;
        // Same classification as getItemViewType. A change to one must be made to the other, or
        // rows get bound as the wrong kind.
        if (this.matches.get(position) == null) {
            viewType = TYPE_AD;
        } else if (this.matches.get(position).matchId == null && this.matches.get(position).matchStatus == null && this.matches.get(position).schedule == null) {
            viewType = TYPE_EMPTY_ITEM;
        } else {
            viewType = TYPE_NORMAL;
        }

        switch (viewType) {
            case TYPE_NORMAL: {
                if (holder instanceof MatchViewHolder) {

                    // Match Details
                    MatchViewHolder matchViewHolder = (MatchViewHolder) holder;

                    // Basic Information for the team
                    teamA = matches.get(position).teama;
                    // teama and teamb are dereferenced below for name and flag, so a normal match
                    // needs both teams present.
                    teamB = matches.get(position).teamb;

                    matchViewHolder.matchType.setText(matches.get(position).matchType);
                    // leagues is concatenated as it stands; for example, 5 shows "5 CONTEST".
                    matchViewHolder.totalContest.setText(matches.get(position).leagues + " CONTEST");
                    // The same schedule string feeds the countdown thread, formatCountdown and the
                    // click listener.
                    String matchTime = matches.get(position).schedule;

                    // Each bind starts a new thread that rewrites this holder's time text about
                    // every 100 ms; the holder's previous one is stopped first, and the last one
                    // when the row is recycled.
                    if (matchViewHolder.timerThread != null) {
                        matchViewHolder.timerThread.interrupt();
                    }
                    // The thread is given the holder, so it always writes into the row it was
                    // started for.
                    matchViewHolder.timerThread = new HomeMatchTimerThread(this, matchTime, matchViewHolder);
                    matchViewHolder.timerThread.start();

                    // Any value this call returns is discarded here.
                    JoinMatchActivity.formatCountdown(matchTime);

                    matchViewHolder.team1Name.setText(teamA.name);
                    matchViewHolder.team2Name.setText(teamB.name);
                    // Glide.with(activity) ties these image loads to the activity's lifecycle.
                    Glide.with(activity).load(teamA.flag).into(matchViewHolder.team1Icon);
                    Glide.with(activity).load(teamB.flag).into(matchViewHolder.team2Icon);
                    // The listener captures this position and holder at bind time. A rebind
                    // replaces it with a fresh one.
                    matchViewHolder.cardLayout.setOnClickListener(new MatchClickListener(this, position, matchTime, matchViewHolder));
                }
            }
            break;

            case TYPE_EMPTY_ITEM: {
                if (holder instanceof EarnRewardsViewHolder) {
                    final EarnRewardsViewHolder earnRewardsViewHolder = (EarnRewardsViewHolder) holder;
                    // A new listener is attached on every bind. It needs only the adapter, to
                    // reach the activity.
                    earnRewardsViewHolder.rewardsLayout.setOnClickListener(new EarnRewardsClickListener(this));
                }
            }
            break;

            case TYPE_AD: {
                if (holder instanceof AdViewHolder) {
                    // Ad Call
                    nativeAd = new NativeBannerAd(activity, AppConstants.adIdThird);
                    // The listener keeps this holder and renders into it only if this ad is still
                    // the adapter's current one when it finishes loading.
                    nativeAd.setAdListener(new NativeAdLoadListener(this, holder));
                    // Request an ad
                    nativeAd.loadAd();
                }
            }
            break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof MatchViewHolder && ((MatchViewHolder) holder).timerThread != null) {
            ((MatchViewHolder) holder).timerThread.interrupt();
        }
    }

    /**
     * Holder Class for Basic View
     */

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView matchType;
        public TextView team1Name;
        public ImageView team1Icon;
        public ImageView team2Icon;
        public TextView team2Name;
        public TextView matchTime, matchStatus, totalContest;
        public LinearLayout cardLayout;
        /**
         * The countdown thread for the match currently bound to this holder. It is interrupted and
         * replaced on each rebind.
         */
        public HomeMatchTimerThread timerThread;

        public MatchViewHolder(View view) {
            super(view);
            matchType = (TextView) view.findViewById(R.id.match_type);
            team1Name = (TextView) view.findViewById(R.id.team1_name);
            team1Icon = (ImageView) view.findViewById(R.id.team1_icon);
            team2Icon = (ImageView) view.findViewById(R.id.team2_icon);
            team2Name = (TextView) view.findViewById(R.id.team2_name);
            matchTime = (TextView) view.findViewById(R.id.txt_match_time_home);
            cardLayout = (LinearLayout) view.findViewById(R.id.layout_card_home);
            matchStatus = (TextView) view.findViewById(R.id.match_status);
            totalContest = (TextView) view.findViewById(R.id.txtTotalContest);
        }
    }

    /**
     * Holder Class for Rewards View
     */

    private class EarnRewardsViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rewardsLayout;

        public EarnRewardsViewHolder(View view) {
            super(view);

            // The whole rewards layout is the tap target for the earn-rewards screen.
            this.rewardsLayout = (LinearLayout) view.findViewById(R.id.linEarnRewards);
        }
    }

    /**
     * Holder Class for AD
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdLayout adContainer;
        /**
         * The ad card that NativeAdLoadListener makes visible once an ad has loaded.
         */
        public LinearLayout dataContainer;

        /**
         * Find all the IDs
         */
        @SuppressLint("CutPasteId")
        public AdViewHolder(View item) {
            super(item);
            this.dataContainer = (LinearLayout) item.findViewById(R.id.cardredeemdata);
            // The rendered ad view is placed in this container.
            this.adContainer = (NativeAdLayout) item.findViewById(R.id.native_banner_ad_container);
        }
    }
}
