// Stand-in for the expandable list's item row holder (scrambled d.i.a.c.a_2), as InningsDetailViewHolder extends it.
package d.i.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
