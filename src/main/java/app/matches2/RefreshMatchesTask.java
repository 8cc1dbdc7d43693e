/*
 * A Runnable that MyMatchesFragment.setUserVisibleHint posts one second ahead; its run reloads
 * that fragment's matches.
 */
package app.matches2;

public class RefreshMatchesTask implements Runnable {

    private final MyMatchesFragment fragment;

    public RefreshMatchesTask(MyMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MyMatchesFragment.refreshMatches(fragment);
    }
}
