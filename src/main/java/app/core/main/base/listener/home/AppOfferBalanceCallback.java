/*
 * Reuses the shared BalanceCallback with the offers screen's coinText and session, read once here,
 * so both must be set before construction.
 */
package app.core.main.base.listener.home;

import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;

import app.home.callbacks.BalanceCallback;

/**
 * Shows the coin balance from get_balance.php on the app-install offers screen and saves it under "coin".
 */
public class AppOfferBalanceCallback extends BalanceCallback {

    public AppOfferBalanceCallback(AppInstallOfferActivity activity) {
        super(activity.coinText, activity.session);
    }
}
