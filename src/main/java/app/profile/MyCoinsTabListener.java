/*
 * Swaps the fragment shown in R.id.viewpager_wallet of MyCoinsActivity when a tab is selected.
 * Position 0 shows a new TransactionsFragment and position 1 a new RedeemFragment. Unselecting or
 * reselecting a tab does nothing, so reselecting keeps the fragment already shown.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.google.android.material.tabs.TabLayout;

import app.profile.fragments.RedeemFragment;
import app.profile.fragments.TransactionsFragment;

public class MyCoinsTabListener implements TabLayout.OnTabSelectedListener {

    public final MyCoinsActivity myCoins;

    public MyCoinsTabListener(MyCoinsActivity myCoins) {
        this.myCoins = myCoins;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        int tabPosition = tab.getPosition();
        Fragment fragment = null;

        switch (tabPosition) {

            case 0:
                fragment = new TransactionsFragment();
                break;
            case 1:
                fragment = new RedeemFragment();
                break;
        }
        FragmentTransaction transaction = myCoins.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container and adds a newly built one, so
        // each selection starts that tab's fragment fresh.
        transaction.replace(R.id.viewpager_wallet, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
