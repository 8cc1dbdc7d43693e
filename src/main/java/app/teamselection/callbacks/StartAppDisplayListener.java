/*
 * Reacts to the display of a StartApp ad shown by StartAppEventListener, reaching PreviewActivity
 * through that wrapper. When the ad is shown or fails to show, the activity's progress dialog is
 * dismissed if it is showing. When the ad is hidden or could not be displayed, the team is
 * submitted. editTeam with ViceCaptainPickerAdapter ids is used when the "is_edit" extra is "1",
 * and joinLeagues with ViceCaptainAdapter ids and the static match and league ids when the extra
 * is absent. Submission therefore waits until the ad is gone; clicks are ignored.
 */
package app.teamselection.callbacks;

import app.selection.adapters.ViceCaptainAdapter;
import app.selection.adapters.ViceCaptainPickerAdapter;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppDisplayListener implements AdDisplayListener {

    public final StartAppEventListener wrapper;

    public StartAppDisplayListener(StartAppEventListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // getProgressDialog is called for each check and for the dismiss, so every call must
        // return the same dialog for the checks to guard that dismiss.
        if (PreviewActivity.getProgressDialog(wrapper.activity) != null && PreviewActivity.getProgressDialog(wrapper.activity).isShowing()) {
            PreviewActivity.getProgressDialog(wrapper.activity).dismiss();
        }
    }

    @Override
    public void adHidden(Ad ad) {
        // A non-null "is_edit" other than "1" submits nothing.
        if (wrapper.activity.getIntent().getStringExtra("is_edit") != null) {
            if (wrapper.activity.getIntent().getStringExtra("is_edit").equals("1")) {
                wrapper.activity.editTeam(wrapper.activity.token, wrapper.activity.teamId, ViceCaptainPickerAdapter.playerIds, wrapper.activity.captainPlayer.playerId, wrapper.activity.viceCaptainId);
            }
        } else {
            wrapper.activity.joinLeagues(wrapper.activity.token, HomeMatchDetailsActivity.matchId, ViceCaptainAdapter.playerIds, wrapper.activity.captainPlayer.playerId, wrapper.activity.viceCaptainId, JoinMatchActivity.leaguesId);
        }
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A failed display gets both steps, closing the dialog and submitting the team, as
        // adDisplayed and adHidden would do together.
        if (PreviewActivity.getProgressDialog(wrapper.activity) != null && PreviewActivity.getProgressDialog(wrapper.activity).isShowing()) {
            PreviewActivity.getProgressDialog(wrapper.activity).dismiss();
        }
        if (wrapper.activity.getIntent().getStringExtra("is_edit") != null) {
            if (wrapper.activity.getIntent().getStringExtra("is_edit").equals("1")) {
                wrapper.activity.editTeam(wrapper.activity.token, wrapper.activity.teamId, ViceCaptainPickerAdapter.playerIds, wrapper.activity.captainPlayer.playerId, wrapper.activity.viceCaptainId);
            }
        } else {
            wrapper.activity.joinLeagues(wrapper.activity.token, HomeMatchDetailsActivity.matchId, ViceCaptainAdapter.playerIds, wrapper.activity.captainPlayer.playerId, wrapper.activity.viceCaptainId, JoinMatchActivity.leaguesId);
        }
    }
}
