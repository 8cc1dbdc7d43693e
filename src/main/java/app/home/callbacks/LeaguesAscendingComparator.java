package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import java.util.Comparator;

/**
 * Comparator that orders Leagues from smallest to largest by the field named in sortKey: prizePool
 * uses cPrize, spots uses spots, winners uses winner and entry uses fee. The activity argument is
 * not stored.
 */
public class LeaguesAscendingComparator implements Comparator<Object>
{
    public final String sortKey;

    public LeaguesAscendingComparator(HomeMatchDetailsActivity activity, String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A pair that is not two Leagues, or a key outside the four, compares as equal, so a
        // stable sort leaves that order unchanged.
        if (o1 instanceof Leagues && o2 instanceof Leagues) {

            if (sortKey.equals("prizePool")) {
                // Integer.parseInt throws NumberFormatException unless the field holds a whole
                // number. Integer.compare avoids the overflow that subtraction could give.
                return Integer.compare(Integer.parseInt(((Leagues) o1).cPrize), Integer.parseInt(((Leagues) o2).cPrize));
            } else if (sortKey.equals("spots")) {
                return Integer.compare(Integer.parseInt(((Leagues) o1).spots), Integer.parseInt(((Leagues) o2).spots));
            } else if (sortKey.equals("winners")) {
                return Integer.compare(Integer.parseInt(((Leagues) o1).winner), Integer.parseInt(((Leagues) o2).winner));
            } else if (sortKey.equals("entry")) {
                return Integer.compare(Integer.parseInt(((Leagues) o1).fee), Integer.parseInt(((Leagues) o2).fee));
            }
        }

        return 0;
    }
}
