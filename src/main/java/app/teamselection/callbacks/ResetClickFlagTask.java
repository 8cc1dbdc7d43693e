/*
 * Runnable posted by PreviewClickListener that clears the activity's fullscreenAdShown flag, so
 * the next tap can load an interstitial again.
 */
package app.teamselection.callbacks;

public class ResetClickFlagTask implements Runnable {

    public final PreviewClickListener owner;

    public ResetClickFlagTask(PreviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fullscreenAdShown = false;
    }
}
