/*
 * Lists league contests mixed with native banner ads. items holds Leagues objects and
 * NativeBannerAd objects, and getItemViewType sorts them by runtime type, giving -1 for a null
 * entry. onCreateViewHolder inflates a contest row, an ad row or an empty row for those codes.
 * onBindViewHolder fills contest rows with the fee, the spot counts, a fill progress bar and a
 * join label, then attaches four click listeners that carry the league to other screens. Ad rows
 * render an already loaded NativeBannerAd. team1List and team2List are only held so the details
 * and join listeners can pass them on.
 */
package app.participants.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Leagues;
import com.zalrelin.cricket.mydream.model.team1;
import com.zalrelin.cricket.mydream.model.team2;

import java.util.List;

import app.util.layout.LayoutUtils;

public class LeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_AD = 1;

    /*
    Variables
     */
    public int joined, fillPercent, totalSpots;
    public Activity activity;
    public List<Object> items;
    public List<team1> team1List;
    public List<team2> team2List;

    public LeagueAdapter(Activity activity, List<Object> items, List<team1> team1List, List<team2> team2List) {
        this.activity = activity;
        this.items = items;
        this.team1List = team1List;
        this.team2List = team2List;
        // Called in the constructor because RecyclerView.Adapter throws IllegalStateException if
        // this changes once observers are registered, which happens when the adapter is set on a
        // list.
        setHasStableIds(true);
    }

    /**
     * Used by the details and join listeners to pass the second team list along.
     */
    public static List<team2> team2ListOf(LeagueAdapter adapter) {
        return adapter.team2List;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ad test comes first because an ad entry is non-null and would otherwise be classed
        // as a league.
        if (items.get(position) instanceof NativeBannerAd) {
            return TYPE_AD;
        } else if (items.get(position) != null) {
            return TYPE_NORMAL;
        }
        // -1 marks a null entry, which onCreateViewHolder answers with the empty row.
        return  -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_NORMAL) {
            View view = LayoutUtils.inflate(parent, R.layout.home_match_details_list, parent, false);
            return new LeagueViewHolder(view);
        } else if (viewType == TYPE_AD) {
            View view = LayoutUtils.inflate(parent, R.layout.cusom_facebook_native_ad_banner, parent, false);
            return new LeagueAdViewHolder(view);
        } else {
            return new EmptyViewHolder(LayoutUtils.inflate(parent,
                    R.layout.empty_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every bound holder is marked non-recyclable, so RecyclerView does not put it in the pool
        // for reuse at another position.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case  TYPE_NORMAL:

                if (!(items.get(position) != null
                        && getItemViewType(position) == TYPE_NORMAL)) {
                    return;
                }

                // If we are here, it's because we're dealing with a league so
                // we first convert the object
                Leagues league = (Leagues) items.get(position);

                // And cast the holder accordingly
                LeagueViewHolder matchHolder = (LeagueViewHolder) holder;


                matchHolder.contestName.setText(league.name);
                matchHolder.prize.setText(league.cPrize);
                matchHolder.winners.setText(league.winner);
                // The fee is compared as the exact string "0". A fee such as "0.0" is shown as it
                // stands rather than as free.
                if (league.fee.equals("0")) {
                    matchHolder.fee.setText("free");
                } else {

                    matchHolder.fee.setText(league.fee);
                }

                // spots is the total capacity here; "100" shows "100 spots".
                matchHolder.spotsRemaining.setText(league.spots + " spots");


                matchHolder.matchTeamText.setText(LayoutUtils.text("You have ").append(league.myTeams).append(" teams").toString());



                /*
                    Calculation
                 */

                joined = Integer.parseInt(league.joined);
                totalSpots = Integer.parseInt(league.spots);
                // The remaining count is taken before joined is capped, so it can go negative. For
                // example, 105 joined of 100 gives -5, which the branch below displays as 0 left.
                int spots= totalSpots- joined;

                // Capping keeps the fill at no more than 100 percent.
                if (joined > totalSpots) {
                    joined= totalSpots;
                }

                // Integer division truncates: 37 joined of 100 gives 37, and 1 joined of 200 gives
                // 0.
                fillPercent = joined * 100/totalSpots;
                // A fill below one percent, including an empty contest, still draws a sliver at 1.
                if (fillPercent < 1) {
                    matchHolder.progressBar.setProgress(1);
                } else {
                    matchHolder.progressBar.setProgress(fillPercent);
                }



                matchHolder.spotsLeft.setText(spots + " left");
                // A full or overfilled contest shows "Full" and replaces the count set just above
                // with "0 left".
                if(spots<=0) {
                    matchHolder.spotsLeft.setText("0 left");
                    matchHolder.joinButton.setText("Full");

                }
                else {
                    // Open contests show "Join Free" for fee "0", or "Join with 25 Coins" for fee
                    // "25".
                    if (league.fee.equals("0")) {
                        matchHolder.joinButton.setText("Join Free");
                    } else {
                        matchHolder.joinButton.setText(LayoutUtils.text("Join with ").append(league.fee).append(" Coins").toString());
                    }

                }

             /*
             Individual Action Listeners of the List
              */

                matchHolder.contestLayout.setOnClickListener(new LeagueDetailsClickListener(this, league));
                // The join and details listeners open the same join screen with the same extras.
                // The winners and info listeners open the prize list and the league's info
                // address.
                matchHolder.joinButton.setOnClickListener(new LeagueJoinClickListener(this, league));
                matchHolder.winners.setOnClickListener(new LeagueWinnersClickListener(this,league));
                matchHolder.infoIcon.setOnClickListener(new LeagueInfoClickListener(this,league));

                break;

            case TYPE_AD:
                if (!(holder instanceof LeagueAdViewHolder && items.get(position) != null)) {
                    return;
                }
                // getItemViewType chose this case, so the entry is known to be a NativeBannerAd.
                NativeBannerAd nativeBannerAd = (NativeBannerAd) items.get(position);
                LeagueAdViewHolder adHolder = (LeagueAdViewHolder) holder;


                adHolder.cardLayout.setVisibility(View.VISIBLE);
                View adView = NativeBannerAdView.render(activity,
                        nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                // Clearing first keeps a single rendered ad in the container if the holder is
                // bound again.
                adHolder.adContainer.removeAllViews();
                adHolder.adContainer.addView(adView);
                break;

            // A null entry is given an EmptyViewHolder, which fails this LeagueAdViewHolder check,
            // so nothing is bound for it.
            case -1: {
                if (!(holder instanceof LeagueAdViewHolder)) {
                    return;
                }
                NativeBannerAd emptyItemAd = (NativeBannerAd) items.get(position);
                LeagueAdViewHolder emptyAdHolder = (LeagueAdViewHolder) holder;

                emptyAdHolder.cardLayout.setVisibility(View.VISIBLE);
                View emptyAdView = NativeBannerAdView.render(activity,
                        emptyItemAd, NativeBannerAdView.Type.HEIGHT_120);
                emptyAdHolder.adContainer.addView(emptyAdView);
                break;
            }
        }

    }

    /**
     * Holder Class for Normal Data View
     */

    public class LeagueViewHolder extends RecyclerView.ViewHolder {

        public TextView  contestName, prize,  fee, spotsLeft,
                winners, spotsRemaining, matchTeamText;
        public LinearLayout contestLayout;
        public ProgressBar progressBar;
        public ImageView infoIcon;
        public Button joinButton;

        public LeagueViewHolder(View view) {
            super(view);

            contestName = (TextView) view.findViewById(R.id.contest_name);
            prize = (TextView) view.findViewById(R.id.c_prize);
            winners = (TextView) view.findViewById(R.id.winners);
            fee = (TextView) view.findViewById(R.id.fee);
            spotsLeft = (TextView) view.findViewById(R.id.spots_left);

            spotsRemaining = (TextView) view.findViewById(R.id.spots_reamining);
            contestLayout = (LinearLayout) view.findViewById(R.id.ll_match_contest);

            progressBar = view.findViewById(R.id.progress);
            infoIcon = view.findViewById(R.id.home_contest_info);
            joinButton = view.findViewById(R.id.btn_join);
            matchTeamText = view.findViewById(R.id.txt_matchteam);

        }
    }

    /**
     * Holder Class for Empty View
     */
    private class EmptyViewHolder extends LeagueViewHolder {
        /**
         * Runs the contest-row lookups on the empty_view layout; findViewById returns null for any
         * id that layout lacks.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holder Class for Facebook Banner
     */
    private class LeagueAdViewHolder extends LeagueViewHolder {
        public LinearLayout cardLayout;
        public NativeAdLayout adContainer;

        public LeagueAdViewHolder(View view) {
            // The inherited contest lookups also run on the ad layout; ids it lacks come back
            // null.
            super(view);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.cardredeemdata);
            this.adContainer = view.findViewById(R.id.native_banner_ad_container);

        }
    }
}
