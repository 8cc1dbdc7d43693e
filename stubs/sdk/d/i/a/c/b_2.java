// Stand-in for the expandable list's group row holder (scrambled d.i.a.c.b_2), as TeamHeaderViewHolder extends it.
// Clicking the row expands or collapses its group (the adapter d.i.a.b_2 listens).
package d.i.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {
    public b_2(View itemView) {
        super(itemView);
    }
}
