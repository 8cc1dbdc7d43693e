// Stand-in for the expandable list's group (scrambled d.i.a.b.b_2): a titled group of items, as InningsItem extends it.
package d.i.a.b;

import java.util.List;

public class b_2<T> {
    /** The group's title. */
    public final String a;
    private final List<T> items;

    public b_2(String title, List<T> items) {
        a = title;
        this.items = items;
    }

    /** The items that show under the group when it is expanded. */
    public List<T> getItems() {
        return items;
    }
}
