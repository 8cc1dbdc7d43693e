/*
 * Toggles the vice-captain pick when a row's icon is tapped in ViceCaptainAdapter. It first spots
 * the captain's row by comparing the icon's current bitmap with the captain icon. Otherwise it
 * either stores the row's player in the static selectedPlayer and rebinds every row, or clears the
 * pick and unselects only this icon.
 */
package app.selection.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalrelin.cricket.mydream.R;

public class ViceCaptainClickListener implements View.OnClickListener {
    public final ViceCaptainAdapter.ViceCaptainViewHolder holder;
    public final ViceCaptainAdapter adapter;
    public final int position;

    public ViceCaptainClickListener(ViceCaptainAdapter adapter, ViceCaptainAdapter.ViceCaptainViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = holder.selectIcon.getDrawable();
        // getCurrent resolves a state-dependent drawable to the image shown now. The cast requires
        // that image to be a BitmapDrawable.
        Bitmap srcBitmap = ((BitmapDrawable) drawable.getCurrent()).getBitmap();
        // The captain icon is decoded from resources again on every tap.
        Bitmap destBitmap = BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.icon_captain);
        // Ignore clicks on the captain's icon; a freshly decoded bitmap is another object, so the
        // pixels are compared
        if (srcBitmap.sameAs(destBitmap)) return;
        if (!holder.selectIcon.isSelected()) {
            // The rebind that follows selects this row's icon and clears the previously picked
            // one.
            ViceCaptainAdapter.selectedPlayer = adapter.players.get(position);
            adapter.notifyDataSetChanged();
        } else {
            ViceCaptainAdapter.selectedPlayer = null;
            // The icon is known to be selected here, so this flip always clears it.
            holder.selectIcon.setSelected(!holder.selectIcon.isSelected());
        }
    }
}
