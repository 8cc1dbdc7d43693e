/*
 * Expandable list group whose children are innings beans under one title. Two groups are equal
 * exactly when their inningsNumber values match, whatever their titles or items.
 */
package app.util2;

import com.zalrelin.cricket.mydream.model.FullScoreWithMatchInfoPojo;

import java.util.List;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class InningsItem extends ExpandableGroup<FullScoreWithMatchInfoPojo.InningsBean> {

    /**
     * The constructor never sets this, so it stays 0 until assigned, and any two unassigned groups
     * compare equal with the same hash.
     */
    public int inningsNumber;

    public InningsItem(String title, List<FullScoreWithMatchInfoPojo.InningsBean> innings) {
        super(title, innings);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InningsItem)) return false;

        InningsItem that = (InningsItem) o;

        return inningsNumber == that.inningsNumber;
    }

    @Override
    public int hashCode() {
        return inningsNumber;
    }
}
