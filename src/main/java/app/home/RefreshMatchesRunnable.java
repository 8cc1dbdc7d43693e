/*
 * Runnable that reloads the host fragment by calling callBalance and then loadUpcoming, each with
 * the token from host.getToken().
 */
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
        host.callBalance(host.getToken());
        host.loadUpcoming(host.getToken());
    }
}
