/*
 * Hosts the app's main screen: a four-page ViewPager whose pages and tabs are built in onCreate,
 * plus some startup work. onCreate first registers the stored user id and email with OneSignal. It
 * then runs a launch counter kept in default SharedPreferences that decides whether to show a rate
 * prompt. Finally it wires HomeFragmentAdapter, the TabLayout with custom tab views, and
 * HomeTabListener. Tab titles, icons and adapter positions share the order 0 to 3, so changing one
 * means changing the others, and outside page changes go through selectPage into setCurrentPage.
 */
package com.zalrelin.cricket.mydream.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrelin.cricket.mydream.R;
import com.google.android.material.tabs.TabLayout;

import app.home.HomeFragment;
import app.home.callbacks.HomeTabListener;
import app.invite.share.InviteFragment;
import app.matches2.MyMatchesFragment;
import app.profile.fragments.ProfileFragment;
import app.util2.AppConstants;
import com.onesignal.OneSignal;

public class HomeActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null until then; setCurrentPage uses it inside its own try.
     */
    public ViewPager viewPager;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // After the default back handling, the device home screen is started in a new, cleared
        // task and this activity is finished, so back leaves the app instead of returning to
        // earlier screens.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this);

        // Missing preferences fall back to empty strings, so OneSignal still gets a user_id tag
        // and an email before login has stored them.
        OneSignal.sendTag("user_id",sharedPreferences.getString(AppConstants.keyUserId,""));
        OneSignal.setEmail(sharedPreferences.getString(AppConstants.keyEmailId,""));

        // Show the rate dialog on every fifth start
        int rateValue = sharedPreferences.getInt("RATE_US_DIALOG",0);
        // The counter starts at 0, so the first launch shows the dialog and stores 1. Later
        // launches store 2, 3, 4 and 5, and the launch that reads 5 shows it again and resets to
        // 1.
        if(rateValue%5 == 0) {
            // The reset is written before the dialog appears, so it happens whichever button is
            // pressed or if the dialog is dismissed.
            sharedPreferences.edit().putInt("RATE_US_DIALOG",1).apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Rate us");
            builder.setMessage("Rate our app on google play store");
            builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens the Play Store listing for this package with an ACTION_VIEW intent,
                    // handled by whatever app claims that URL.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
                }
            });
            builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();

        }else{
            rateValue = rateValue + 1;
            sharedPreferences.edit().putInt("RATE_US_DIALOG",rateValue).apply();
        }

        // Any exception during view setup is printed and swallowed, leaving the screen with
        // whatever was wired before the failure.
        try {
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
            // Titles and icons are indexed by tab position and must keep the same order and length
            // as the adapter pages; only the Home icon starts in its selected variant.
            String[] tabItemTitles = {"Home", "My Matches", "Invite", "Profile"};
            int[] tabItemIcons = {R.drawable.ic_home_selected, R.drawable.ic_my_matches_un_selected,
                    R.drawable.ic_invite_un_selected, R.drawable.ic_profile_un_selected};

            HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // setupWithViewPager creates one tab per adapter page, which is why getTabAt(i) below
            // is expected to exist for i from 0 to 3.
            tabLayout.setupWithViewPager(viewPager);
            // The ViewPager keeps one page on each side of the current one, so swiping to a
            // neighbour does not rebuild its view.
            viewPager.setOffscreenPageLimit(1);

            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            for (int i = 0; i < tabItemTitles.length; i++) {

                View tabView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.custom_tab, null);

                TextView tabName = (TextView) tabView.findViewById(R.id.tab);
                ImageView tabIcon = (ImageView) tabView.findViewById(R.id.imageView);

                tabName.setText(tabItemTitles[i]);
                tabIcon.setImageResource(tabItemIcons[i]);

                // The custom view replaces the default tab content that setupWithViewPager built
                // from the adapter.
                tabLayout.getTabAt(i).setCustomView(tabView);
            }

            // Tab selection changes after this point are passed to HomeTabListener, which is given
            // this activity.
            tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
            // Selecting tab 0 and page 0 explicitly puts both on Home once the custom views are in
            // place.
            tabLayout.getTabAt(0).select();
            setCurrentPage(0);

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Static entry for code holding a HomeActivity; it has the same limit as setCurrentPage, so
     * any position other than 0 leaves the pager where it is.
     */
    public static void selectPage(HomeActivity activity, int position) {
        activity.setCurrentPage(position);

    }

    public final void setCurrentPage(int currentPage) {
        // Only the first page is selected from here
        if (currentPage == 0) {

            try {
                // The try means that a call made before viewPager is assigned prints a stack trace
                // instead of crashing.
                viewPager.setCurrentItem(currentPage);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }


    /**
     * FragmentPagerAdapter calls getItem only when a position has no fragment yet, and each call
     * here builds a new instance.
     */
    public class HomeFragmentAdapter extends FragmentPagerAdapter {
        public HomeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the four tab titles and icons set up in onCreate.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new MyMatchesFragment();
                case 2:
                    return new InviteFragment();
                case 3:
                    return new ProfileFragment();
                // Position 0, and any position outside 1 to 3, yields HomeFragment.
                default:
                    return new HomeFragment();
            }
        }
    }

}
