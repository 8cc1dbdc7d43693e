/*
 * Shows a list of app-install offers, one row each with icon, name, detail text and amount, and
 * reports a tap on a row to an IndexCallback. Each bind attaches an ItemClickForwarder to the row.
 * When the row is tapped, it reads this adapter's listener field and passes it the row's current
 * adapter position. The list, the listener and the context sit in public fields and are read on
 * every bind or click.
 */
package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.AppInstallOffer;

import app.api.IndexCallback;

import java.util.ArrayList;
import java.util.List;

public class AppInstallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<AppInstallOffer.DataBean> items;
    public IndexCallback listener;
    public Context context;

    public AppInstallAdapter(Context context, List<AppInstallOffer.DataBean> items, IndexCallback listener) {
        this.context = context;
        // The caller's list is cast, not copied, so the adapter holds that same list, and it must
        // be an ArrayList or the cast throws ClassCastException.
        this.items = (ArrayList<AppInstallOffer.DataBean>) items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it every time RecyclerView asks for
        // the count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns AppInstallViewHolder, so this check passes for
        // every row.
        if (holder instanceof AppInstallViewHolder) {
            ((AppInstallViewHolder) holder).rowLayout.setOnClickListener(new ItemClickForwarder(this, holder));

            // Glide shows the launcher icon until the offer's icon has loaded.
            Glide.with(context).load(items.get(position).getIcon()).placeholder(R.mipmap.ic_launcher).into(((AppInstallViewHolder) holder).icon);
            ((AppInstallViewHolder) holder).titleView.setText(items.get(position).getName());
            ((AppInstallViewHolder) holder).descView.setText(items.get(position).getDetail());
            ((AppInstallViewHolder) holder).coinView.setText(items.get(position).getAmount());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_app_install, parent, false);
        return new AppInstallViewHolder(view);
    }

    private class AppInstallViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public ImageView icon;
        public TextView titleView;
        public TextView descView;
        public TextView coinView;

        public AppInstallViewHolder(View v) {
            super(v);
            rowLayout = (LinearLayout) v.findViewById(R.id.linAppInstall);
            icon = (ImageView) v.findViewById(R.id.imgAppInstall);
            titleView = (TextView) v.findViewById(R.id.txtTitle);
            descView = (TextView) v.findViewById(R.id.txtDesc);
            coinView = (TextView) v.findViewById(R.id.txtCoin);
        }
    }
}
