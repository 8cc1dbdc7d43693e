/*
 * Opens an in-app web view for the contest at the bound position of a LeagueAdapter, passing that
 * league's info field as the address.
 */
package app.matches.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;

import app.util2.launcher.ActivityLauncher;

public class WebsiteClickListener implements View.OnClickListener {
    public final LeagueAdapter adapter;
    public final int position;

    public WebsiteClickListener(LeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent webViewIntent = new Intent(adapter.context, WebViewActivity.class);
        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webViewIntent.putExtra("website_address", adapter.leagues.get(position).info);
        // adapter.context must be an Activity for this cast to succeed; the launcher then receives
        // the intent built above.
        ActivityLauncher.INSTANCE.launch((Activity) adapter.context, webViewIntent);
    }
}
