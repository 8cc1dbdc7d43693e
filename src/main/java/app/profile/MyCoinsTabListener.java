package app.profile;

import c.k.a.D;
import c.k.a.a_2;
import c.k.a.h_2;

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
        h_2 fragment = null;

        // Positions follow the tab order: 0 is transactions and 1 is redeem. Any other position
        // leaves fragment null. Each selection builds a new instance.
        switch (tabPosition) {

            case 0:
                fragment = new TransactionsFragment();
                break;
            case 1:
                fragment = new RedeemFragment();
                break;
        }
        D transaction = myCoins.getSupportFragmentManager().a();
        transaction.a(R.id.viewpager_wallet, fragment);
        // 4097: fragment open transition
        ((a_2) transaction).g = 4097;
        transaction.a();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so its fragment is not rebuilt.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
