/*
 * Acts on the item picked in a dialog list for EditProfileActivity. Item 0 picks from the gallery,
 * item 1 starts the camera through the static launchCamera, and any other index does nothing.
 */
package app.profile;

import android.content.DialogInterface;

import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;

public class EditProfileDialogListener implements DialogInterface.OnClickListener {

    public final EditProfileActivity editProfile;

    public EditProfileDialogListener(EditProfileActivity editProfile) {
        this.editProfile = editProfile;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                editProfile.pickFromGallery();
                break;
            case 1:
                EditProfileActivity.launchCamera(editProfile);
                break;
        }
    }
}
