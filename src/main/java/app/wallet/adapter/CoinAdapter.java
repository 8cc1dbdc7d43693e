/*
 * Feeds a RecyclerView with a paged list of coin entries, mixing in ad rows and a loading footer.
 * A null entry marks an ad row, and while loading is true the last entry is the footer. From these
 * two rules getItemViewType and onBindViewHolder derive the same type 0, 1 or 2, and
 * onCreateViewHolder uses that type to pick the layout. Paging runs as addLoading, then
 * removeLoading, then addAll. Each bind of an ad row starts a fresh banner load and hands the
 * holder to AdLoadListener, which draws the banner only if it is still the ad kept in nativeAd.
 */
package app.wallet.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Coin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.layout.LayoutUtils;
import app.util2.AppConstants;

public class CoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, and the reference is kept rather than
     * copied, so every add and remove made here also shows in the caller's list.
     */
    public List<Coin> items = new ArrayList<>();
    /**
     * addLoading sets this and removeLoading clears it; while it is true, the last position is
     * reported as the footer whatever it holds.
     */
    public boolean loading = false;
    public Activity activity;
    /**
     * All ad rows share this field. Each ad bind overwrites it, and AdLoadListener renders a
     * loaded ad only while it is still this object, so if two ad rows bind before either loads,
     * only the later one gets a banner.
     */
    public NativeBannerAd nativeAd;

    public CoinAdapter(List<Coin> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public class CoinViewHolder extends RecyclerView.ViewHolder {
        public TextView amount;
        public TextView title;
        public TextView createdDate;
        public LinearLayout balanceCard;

        public CoinViewHolder(View v) {
            super(v);
            amount = v.findViewById(R.id.act_coin_amount);
            title = v.findViewById(R.id.textViewTitle);
            createdDate = v.findViewById(R.id.act_coin_createddate);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) v.findViewById(R.id.native_banner_ad_container);
            balanceCard = (LinearLayout) v.findViewById(R.id.cardbalancecoin);

        }


    }


    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    protected class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout redeemDataContainer;
        public NativeAdLayout adContainer;

        @SuppressLint("CutPasteId")
        public AdViewHolder(View itemView) {
            super(itemView);
            // AdLoadListener makes redeemDataContainer visible and places the rendered banner in
            // adContainer.
            redeemDataContainer = itemView.findViewById(R.id.cardredeemdata);
            adContainer = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        // While loading is true, the last position is the footer; a null elsewhere is an ad row
        // either way.
        if (loading) {
            // For items [c1, null, c2, footer] with loading true, positions 0 to 3 give types 1,
            // 2, 1 and 0.
            viewType = (position == items.size() - 1) ? 0 : (items.get(position) == null) ? 2 : 1;
        } else {
            viewType = (items.get(position) == null) ? 2 : 1;
        }
        return viewType;
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data rather than read from the holder; the instanceof
        // checks below keep a holder of another kind from being filled.
        int viewType = 1;
        if (loading) {
            viewType = (position == items.size() - 1) ? 0 : (items.get(position) == null) ? 2 : 1;
        } else {
            viewType = (items.get(position) == null) ? 2 : 1;
        }

        switch (viewType) {
            case 1:
                if (holder instanceof CoinViewHolder) {
                    CoinViewHolder coinViewHolder = (CoinViewHolder) holder;

                    Coin c = items.get(position);

                    // The balance card is hidden on every coin row.
                    coinViewHolder.balanceCard.setVisibility(View.GONE);

                    // Joining with a string turns the amount into text whatever its type, so
                    // setText never reads it as a resource id.
                    coinViewHolder.amount.setText("" + c.amount);
                    coinViewHolder.title.setText(c.title);
                    String datestring = formatDate(c.create_date);

                    coinViewHolder.createdDate.setText(datestring);

                }

                break;
            case 2:

                if (holder instanceof AdViewHolder) {
                    // A new ad object is made on each bind and stored in the shared field, which
                    // makes any load still pending for an earlier bind stale.
                    nativeAd = new NativeBannerAd(activity, AppConstants.adIdThird);


                    // The listener keeps this holder so that, once the ad loads, it can show the
                    // row's container and put the banner in it.
                    NativeAdListener nativeAdListener = new AdLoadListener(CoinAdapter.this, holder);

                    nativeAd.setAdListener(nativeAdListener);


// load ad into object.
                    nativeAd.loadAd();


                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a type other than 0, 1 or 2, and getItemViewType returns no
        // other type.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                holder = new LoadingViewHolder(LayoutUtils.inflate(parent, R.layout.custom_item_loading, parent, false));
                break;
            case 1:
                holder = new CoinViewHolder(LayoutUtils.inflate(parent, R.layout.custom_coin_pagination, parent, false));
                break;

            case 2:
                holder = new AdViewHolder(LayoutUtils.inflate(parent, R.layout.cusom_facebook_native_ad_banner, parent, false));
                break;


        }
        return holder;
    }


    /**
     * Each item is announced on its own as it lands at the end. While loading is true, call
     * removeLoading first; otherwise the footer ends up before the new rows and the last new row
     * is taken for the footer.
     */
    public void addAll(List<Coin> items) {
        for (Coin c : items) {
            this.items.add(c);
            notifyItemInserted(this.items.size() - 1);
        }
    }

    /**
     * The footer is a blank Coin rather than null, so it is never read as an ad row. Setting
     * loading first makes the new last position report type 0.
     */
    public void addLoading() {
        loading = true;
        this.items.add(new Coin());
        notifyItemInserted(items.size() - 1);
    }

    /**
     * This clears the flag and drops the last item unless that item is null. With exactly one
     * item, lastPosition is 0 and nothing is removed; on an empty list it is -1 and nothing is
     * read.
     */
    public void removeLoading() {
        loading = false;
        int lastPosition = items.size() - 1;

        if (lastPosition > 0) {

            Coin lastItem = items.get(lastPosition);
            if (lastItem != null) {
                items.remove(lastPosition);
                notifyItemRemoved(lastPosition);
            }

        }

    }

    /**
     * Items are removed from the head one at a time, each with its own removal notice. Under the
     * equals contract, indexOf finds the head itself, so position is 0 on every pass. The loading
     * flag is left as it was.
     */
    public void clear() {
        while (items.size() > 0) {
            Coin m = items.get(0);
            int position = items.indexOf(m);
            if (position > -1) {
                this.items.remove(position);
                notifyItemRemoved(position);

            }
        }
    }

    //Helpers
    public static String formatDate(String date) {
        String strDate;
        // No locale is passed, so parsing and the month name below follow the device's default
        // locale.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date olddate = serverFormat.parse(date);

            // The day loses its leading zero and the month is printed as its short name, with the
            // time kept; a day field of 05, for example, prints as 5.
            SimpleDateFormat newDateFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss");
            strDate = newDateFormat.format(olddate);

        } catch (ParseException e) {
            e.printStackTrace();
            // A string that cannot be parsed gives an empty date text instead of an exception.
            strDate = "";
        }
        return strDate;
    }


}
