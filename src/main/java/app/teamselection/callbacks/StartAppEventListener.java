/*
 * Receives the load result of a StartAppAd for PreviewActivity. When an ad arrives, the StartAppAd
 * held here is shown with a StartAppDisplayListener, which then handles dismissing the progress
 * dialog and submitting the team. When no ad arrives, this listener does both itself. It closes
 * the progress dialog if it is showing and submits by editTeam or joinLeagues according to the
 * "is_edit" extra.
 */
package app.teamselection.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.selection.adapters.ViceCaptainAdapter;
import app.selection.adapters.ViceCaptainPickerAdapter;

public class StartAppEventListener implements AdEventListener {

    /**
     * StartAppDisplayListener also reads this field through its wrapper reference.
     */
    public final PreviewActivity activity;
    public final StartAppAd ad;

    public StartAppEventListener(PreviewActivity activity, StartAppAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // this.ad selects the field, which the parameter of the same name would otherwise hide.
        this.ad.showAd(new StartAppDisplayListener(this));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (PreviewActivity.getProgressDialog(activity) != null && PreviewActivity.getProgressDialog(activity).isShowing()) {
            PreviewActivity.getProgressDialog(activity).dismiss();
        }
        // An absent "is_edit" joins leagues, "1" edits the team, and any other value submits
        // nothing.
        if (activity.getIntent().getStringExtra("is_edit") != null) {
            if (activity.getIntent().getStringExtra("is_edit").equals("1")) {
                activity.editTeam(activity.token, activity.teamId, ViceCaptainPickerAdapter.playerIds, activity.captainPlayer.playerId, activity.viceCaptainId);
            }
        } else {
            activity.joinLeagues(activity.token, HomeMatchDetailsActivity.matchId, ViceCaptainAdapter.playerIds, activity.captainPlayer.playerId, activity.viceCaptainId, JoinMatchActivity.leaguesId);
        }
    }
}
