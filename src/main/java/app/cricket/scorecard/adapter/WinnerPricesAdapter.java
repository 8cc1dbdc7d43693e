/*
 * Fills a RecyclerView with one row per WinnerPrice. onCreateViewHolder inflates the
 * winner_prices_list row, and WinnerPriceHolder looks up the rank text, prize text and coin icon
 * once for that row. onBindViewHolder then writes the entry at the bound position into those three
 * views. The list passed to the constructor is the one read by getItemCount and every bind.
 */
package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.WinnerPrice;

import app.util.layout.LayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rank and the prize of each winner, with a coin icon for coin prizes.
 */
public class WinnerPricesAdapter extends RecyclerView.Adapter {

    /**
     * The constructor overwrites this with the caller's list. A null argument therefore leaves it
     * null, and getItemCount throws NullPointerException.
     */
    public List<WinnerPrice> winners = new ArrayList<>();

    /**
     * The context argument is neither stored nor used.
     */
    public WinnerPricesAdapter(Context context, List<WinnerPrice> winners) {
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerPriceHolder priceHolder = (WinnerPriceHolder) holder;

        // A winnerRank of 3 gives the text "Rank: 3".
        priceHolder.rankText.setText(LayoutUtils.text("Rank: ").append(winners.get(position).winnerRank).toString());

        // "rs" prizes are shown in rupees, any other type as a plain value with the coin icon
        if (winners.get(position).priceType.equals("rs")) {
            priceHolder.pricesText.setText(LayoutUtils.text("\u20B9 ").append(winners.get(position).winnerPrice).toString());
            // Visibility is set in both branches because holders are reused. Without this, a row
            // that once showed a coin prize would keep its icon after being rebound to a rupee
            // prize.
            priceHolder.coinIcon.setVisibility(View.GONE);
        } else {
            // Coin prizes show only the value itself, with no prefix, beside the visible icon.
            priceHolder.pricesText.setText(winners.get(position).winnerPrice);
            priceHolder.coinIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutUtils.inflate(viewGroup, R.layout.winner_prices_list, viewGroup, false);
        return new WinnerPriceHolder(view);
    }

    public class WinnerPriceHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public TextView pricesText;
        public ImageView coinIcon;

        /**
         * Looks up the three views once per inflated row, so each bind only sets text and
         * visibility.
         */
        public WinnerPriceHolder(View itemView) {
            super(itemView);
            rankText   = (TextView) itemView.findViewById(R.id.txt_rank);
            pricesText = (TextView) itemView.findViewById(R.id.txt_prices);
            coinIcon   = (ImageView) itemView.findViewById(R.id.img_coin);
        }
    }
}
