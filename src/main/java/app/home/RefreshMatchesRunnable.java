package app.home;

/**
 * Runnable that reloads the fragment's data.
 */
public class RefreshMatchesRunnable implements Runnable {
    public final HomeFragment host;

    public RefreshMatchesRunnable(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Balance and upcoming matches reload with the same token, balance first.
        HomeFragment.fetchBalanceFor(host, HomeFragment.getToken(host));
        host.loadUpcoming(HomeFragment.getToken(host));
    }
}
