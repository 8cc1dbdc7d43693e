/*
 * Feeds a RecyclerView with redeem records, ad rows marked by null entries, and an optional
 * loading footer. getItemViewType and onBindViewHolder derive the same type from the list: 0 for
 * the last position while loading is true, 2 for a null entry and 1 otherwise. onCreateViewHolder
 * picks the matching layout for that type. Record rows turn their status and type codes into a
 * label, a color and an icon. Each bind of an ad row starts a banner load, and
 * RedeemAdLoadListener draws the banner only when it is still the ad kept in nativeAd.
 */
package app.wallet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Redeem;

import java.util.ArrayList;
import java.util.List;

import app.util.layout.LayoutUtils;
import app.util2.AppConstants;

public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor keeps the caller's list reference rather than a copy, so additions made here
     * also show in the caller's list.
     */
    public List<Redeem> redeems = new ArrayList<>();
    /**
     * Nothing in this class sets this; when it is set to true from outside, the last position is
     * shown as the footer whatever it holds.
     */
    public boolean loading = false;
    public Context context;
    /**
     * All ad rows share this field. Each ad bind overwrites it, so when two ad rows bind before
     * either loads, RedeemAdLoadListener draws a banner only in the later one.
     */
    public NativeBannerAd nativeAd;

    public RedeemAdapter(Context context, List<Redeem> redeems) {
        this.context = context;
        this.redeems = redeems;
    }

    /**
     * This returns the raw entry, which is null for an ad row.
     */
    public Redeem getRedeem(int position) {
        return redeems.get(position);
    }

    /**
     * The new entry goes at the end and only that position is announced; while loading is true,
     * the new entry takes the footer position.
     */
    public void addRedeem(Redeem redeem) {
        redeems.add(redeem);
        notifyItemInserted(redeems.size() - 1);
    }

    protected class RedeemViewHolder extends RecyclerView.ViewHolder {
        public TextView amount;
        public TextView detail;
        public TextView createdDate;
        public TextView status;
        public ImageView icon;

        @SuppressLint("CutPasteId")
        public RedeemViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.redeem_bal_amount);
            detail = itemView.findViewById(R.id.redeem_bal_title);
            createdDate = itemView.findViewById(R.id.redeem_bal_create_date);
            status = itemView.findViewById(R.id.redeem_status);
            icon = itemView.findViewById(R.id.redeemwalletimage);
        }
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {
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
            // RedeemAdLoadListener makes this container visible and places the rendered banner in
            // adContainer.
            redeemDataContainer = itemView.findViewById(R.id.cardredeemdata);
            adContainer = itemView.findViewById(R.id.native_banner_ad_container);
        }
    }

    @Override
    public int getItemCount() {
        return redeems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        // While loading is true, the last position is the footer; a null elsewhere is an ad row
        // either way.
        if (loading) {
            // For [r1, null, r2] with loading true, positions 0 to 2 give types 1, 2 and 0.
            viewType = (position == redeems.size() - 1) ? 0 : (redeems.get(position) == null) ? 2 : 1;
        } else {
            viewType = (redeems.get(position) == null) ? 2 : 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data rather than read from the holder; the instanceof
        // checks below keep a holder of another kind from being filled.
        int viewType = 1;
        if (loading) {
            viewType = (position == redeems.size() - 1) ? 0 : (redeems.get(position) == null) ? 2 : 1;
        } else {
            viewType = (redeems.get(position) == null) ? 2 : 1;
        }

        switch (viewType) {
            case 1:
                if (holder instanceof RedeemViewHolder) {
                    Redeem redeem = redeems.get(position);
                    final RedeemViewHolder redHolder = (RedeemViewHolder) holder;

                    redHolder.amount.setText(redeem.amount);
                    redHolder.detail.setText(redeem.detail);

                    // status must not be null, because equals is called on it.
                    String status = redeem.status;

                    // Only "0" and "1" are recognised; any other code shows as fail. Every branch
                    // sets both the text and the color, so a recycled row never keeps the previous
                    // record's status.
                    if (status.equals("0")) {
                        redHolder.status.setText("pending");
                        redHolder.status.setTextColor(context.getResources().getColor(R.color.pending_color));
                    } else if (status.equals("1")) {
                        redHolder.status.setText("success");
                        redHolder.status.setTextColor(context.getResources().getColor(R.color.success_color));
                    } else {
                        redHolder.status.setText("fail");
                        redHolder.status.setTextColor(context.getResources().getColor(R.color.fail_color));
                    }

                    // This reuses the coin date format: server form in, day-month-year out, and
                    // empty text when the date cannot be parsed.
                    String date = CoinAdapter.formatDate(redeem.created_date);
                    redHolder.createdDate.setText(date);


                    // type must not be null, for the same reason as status. Codes 1, 2, 4 and 5
                    // each load their own bundled drawable through Glide.
                    String type = redeem.type;

                    // Types other than 1, 2, 4 and 5 show no image, not what the recycled row last
                    // showed.
                    if (type.equals("1")) {

                        Glide.with(context).load(R.drawable.googleplay_gift).into(redHolder.icon);

                    } else if (type.equals("2")) {
                        Glide.with(context).load(R.drawable.amazon_gift).into(redHolder.icon);

                    } else if (type.equals("4")) {
                        //paypal
                        Glide.with(context).load(R.drawable.paypal_gift).into(redHolder.icon);
                    } else if (type.equals("5")) {
                        Glide.with(context).load(R.drawable.paytm_gift).into(redHolder.icon);
                    } else {
                        Glide.with(context).clear(redHolder.icon);
                    }

                }

                break;
            case 2:

                if (holder instanceof AdViewHolder) {
                    // A new ad replaces the shared one on each bind, so RedeemAdLoadListener
                    // ignores a load still pending for an earlier bind when it completes.
                    nativeAd = new NativeBannerAd(context, AppConstants.adIdThird);


                    // The listener keeps this holder so that, once the ad loads, it can show the
                    // row's container and put the banner in it.
                    NativeAdListener nativeAdListener = new RedeemAdLoadListener(RedeemAdapter.this, holder);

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
                holder = new RedeemViewHolder(LayoutUtils.inflate(parent, R.layout.custom_redeem_pagination, parent, false));
                break;

            case 2:
                holder = new AdViewHolder(LayoutUtils.inflate(parent, R.layout.cusom_facebook_native_ad_banner, parent, false));
                break;


        }
        return holder;
    }


    /**
     * Each row is announced on its own as it is appended. Rows go after the last entry, so while
     * loading is true the last new row becomes the footer position.
     */
    public void addAll(List<Redeem> redeems) {
        for (Redeem r : redeems) {
            this.redeems.add(r);
            notifyItemInserted(this.redeems.size() - 1);
        }
    }

}
