/*
 * Lists the fall-of-wickets entries of one innings, one row per string, each shown as given with
 * no formatting. ScoreExpandableAdapter passes it innings.getFall_of_wickets().
 */
package app.cricket.scorecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;

import java.util.List;

public class FallOfWicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; it must be non-null, since getItemCount calls size() on it.
     */
    public List<String> items;

    public FallOfWicketsAdapter(Context context, List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only FallOfWicketViewHolder is ever created, so this check always passes.
        if (holder instanceof FallOfWicketViewHolder) {
            ((FallOfWicketViewHolder) holder).fallOfWicket.setText(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fall_of_wickets_new_api, parent, false);
        return new FallOfWicketViewHolder(view);
    }

    private class FallOfWicketViewHolder extends RecyclerView.ViewHolder {
        public TextView fallOfWicket;

        public FallOfWicketViewHolder(View v) {
            super(v);
            fallOfWicket = (TextView) v.findViewById(R.id.txtFallOfWickets);
        }
    }
}
