/*
 * Receives StartApp ad events for the spin screen and reaches the activity through owner.activity.
 * Hidden and clicked events are only logged under the tag TAG.
 */
package app.home.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Dismisses the spin progress dialog once the ad is shown, or tells the user when no video is available.
 */
public class SpinAdDisplayListener implements AdDisplayListener {

	public final SpinAdEventListener owner;

	public SpinAdDisplayListener(SpinAdEventListener owner) {
		this.owner = owner;
	}

	@Override
    public void adHidden(Ad ad) {
    	Log.i("TAG", "adHidden");
    }
    
    @Override
    public void adDisplayed(Ad ad) {
    	Log.i("TAG", "adDisplayed");
        // The null and isShowing checks let this run when no dialog was created or it was already
        // closed.
        if(owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing())
            owner.activity.progressDialog.dismiss();
    }

    @Override
    public void adClicked(Ad ad) {
    	Log.i("TAG", "adClicked");
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // The SDK's error message is appended with no separator.
        Log.i("TAG", "adNotDisplayed" + ad.getErrorMessage());

        if(owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing())
            owner.activity.progressDialog.dismiss();

        // Shown after the dialog is closed, using the spin activity as the toast's context.
        Toast.makeText(owner.activity, "Sorry ...!! Video not available try later", Toast.LENGTH_SHORT).show();
    }

}
