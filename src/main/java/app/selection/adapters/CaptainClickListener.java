/*
 * Handles a tap on a captain row by toggling that row's player as captain in CaptainAdapter's
 * static fields. Picking calls notifyDataSetChanged, so every row is rebound against the new
 * choice and the previous captain loses its highlight. Unpicking only updates this row's icon and
 * background.
 */
package app.selection.adapters;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrelin.cricket.mydream.R;

public class CaptainClickListener implements View.OnClickListener {
    public final CaptainAdapter.CaptainViewHolder holder;
    public final CaptainAdapter adapter;
    public final int position;

    public CaptainClickListener(CaptainAdapter adapter,
                                CaptainAdapter.CaptainViewHolder holder,
                                int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The icon's selected state, set during binding, tells whether this row is the current
        // captain.
        if (!holder.selectIcon.isSelected()) {
            CaptainAdapter.selectedCaptain = adapter.players.get(position);
            CaptainAdapter.selectedCaptainId = CaptainAdapter.selectedCaptain.playerId;
            adapter.notifyDataSetChanged();
            // Colours this row at once; the rebind that notifyDataSetChanged schedules sets the
            // same colour again.
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.alpha_pending_color));
        } else {
            CaptainAdapter.selectedCaptain = null;
            // The icon is known to be selected here, so this flip always clears it.
            holder.selectIcon.setSelected(!holder.selectIcon.isSelected());
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
        }
    }
}
