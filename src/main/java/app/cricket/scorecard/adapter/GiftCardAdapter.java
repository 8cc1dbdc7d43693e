/*
 * Lists redeem offers grouped by type. Each row shows a header such as "Amazon Gift card" above a
 * nested RecyclerView of that type's cards. On every bind the nested list gets a new
 * GiftCardDetailAdapter. Taps and redemption are handled inside that nested adapter, not here.
 */
package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.RedeemCoinActivity;
import com.zalrelin.cricket.mydream.model.RedeemOfferPojo;

import java.util.ArrayList;
import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<RedeemOfferPojo.DataBeanX.OfferBean> offers;
    /**
     * Replaced on every bind, so it holds the detail adapter of whichever row was bound last, not
     * that of any given row.
     */
    public GiftCardDetailAdapter detailAdapter;

    public GiftCardAdapter(RedeemCoinActivity context, List<RedeemOfferPojo.DataBeanX.OfferBean> offers) {
        this.context = context;
        // The list is cast, not copied, and must be an ArrayList or the cast throws.
        this.offers = (ArrayList<RedeemOfferPojo.DataBeanX.OfferBean>) offers;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is the offer type plus " Gift card", so type "Paytm" gives "Paytm Gift card".
        // The nested list gets a fresh layout manager and animator on every bind.
        if (holder instanceof GiftCardViewHolder) {
            ((GiftCardViewHolder) holder).titleView.setText(offers.get(position).getType() + " Gift card");
            ((GiftCardViewHolder) holder).giftCardList.setLayoutManager(new LinearLayoutManager(context));
            ((GiftCardViewHolder) holder).giftCardList.setItemAnimator(new DefaultItemAnimator());
            // A new adapter per bind means a recycled row never keeps the cards of the offer it
            // showed before.
            detailAdapter = new GiftCardDetailAdapter(context, offers.get(position).getData());
            ((GiftCardViewHolder) holder).giftCardList.setAdapter(detailAdapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gift_card, parent, false);
        return new GiftCardViewHolder(view);
    }

    private class GiftCardViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView giftCardList;
        public TextView titleView;

        public GiftCardViewHolder(View v) {
            super(v);
            giftCardList = (RecyclerView) v.findViewById(R.id.recGiftCardDetail);
            titleView = (TextView) v.findViewById(R.id.txtCardTitleHeader);
        }
    }
}
