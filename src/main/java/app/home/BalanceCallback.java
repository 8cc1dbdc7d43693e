/*
 * Binds the shared balance handler to HomeFragment's coinText and prefHelper, which must already
 * exist when it is built.
 */
package app.home;

/**
 * Shows the coin balance from get_balance.php on the home screen and saves it under "coin".
 */
public class BalanceCallback extends app.home.callbacks.BalanceCallback {

    public BalanceCallback(HomeFragment host) {
        super(host.coinText, host.prefHelper);
    }
}
