/*
 * Forwards a tap on an app-install row to the owning AppInstallAdapter's listener, with the row's
 * adapter position taken at tap time.
 */
package app.cricket.scorecard.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.IndexCallback;

public class ItemClickForwarder implements View.OnClickListener {
    public final AppInstallAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickForwarder(AppInstallAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IndexCallback listener = adapter.listener;
        // The listener is read from the adapter on each tap, so while it is null, taps do nothing.
        if (listener != null) {
            listener.onIndexSelected(holder.getAdapterPosition());
        }
    }
}
