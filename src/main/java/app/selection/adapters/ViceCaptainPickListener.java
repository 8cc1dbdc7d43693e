/*
 * Handles a row tap in ViceCaptainPickerAdapter. Otherwise it toggles the row's player as vice
 * captain in the picker's static selectedViceCaptain and selectedViceCaptainId. Picking highlights
 * this row and calls notifyDataSetChanged, so every row rebinds and the previous pick loses its
 * highlight. Unpicking clears only selectedViceCaptain and resets this row, and leaves the id
 * field as it was.
 */
package app.selection.adapters;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.Player;

/**
 * Row click handler for ViceCaptainPickerAdapter. adapter.captain is the player shown with the
 * captain icon, and clicks on it are refused.
 */
public class ViceCaptainPickListener implements View.OnClickListener {
    public final ViceCaptainPickerAdapter.ViceCaptainPickerViewHolder holder;
    public final ViceCaptainPickerAdapter adapter;
    public final Player player;
    public final int position;

    public ViceCaptainPickListener(ViceCaptainPickerAdapter adapter, Player player,
                                   ViceCaptainPickerAdapter.ViceCaptainPickerViewHolder holder, int position) {
        this.adapter = adapter;
        this.player = player;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Compared by playerId, the same way the adapter marks the captain's row. This check has
        // to come first: the captain's icon is bound as selected, so without it a tap there would
        // fall into the unpick branch and whiten the captain's row.
        if (player.playerId.equals(adapter.captain.playerId)) {
            Toast.makeText(adapter.context, "Player Already selected as Captain.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!holder.selectIcon.isSelected()) {
            ViceCaptainPickerAdapter.selectedViceCaptain = adapter.players.get(position);
            // Only written on a pick; the unpick branch below does not clear it.
            ViceCaptainPickerAdapter.selectedViceCaptainId = ViceCaptainPickerAdapter.selectedViceCaptain.playerId;
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.alpha_pending_color));
            adapter.notifyDataSetChanged();
        } else {
            ViceCaptainPickerAdapter.selectedViceCaptain = null;
            // The icon is known to be selected here, so this flip always clears it.
            holder.selectIcon.setSelected(!holder.selectIcon.isSelected());
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
        }
    }
}
