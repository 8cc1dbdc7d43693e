/*
 * Shows the signed-in user's name, email, photo and coin balance, all read from stored
 * preferences, and routes taps on its menu rows to other screens. onCreateView binds the views and
 * sends the first balance request. onResume rereads the preferences and requests the balance
 * again, and BalanceCallback fills coinsText and dismisses the shared progress dialog. onStart
 * builds and connects a Google sign-in client and onStop disconnects it; the logout row signs out
 * through that client, and LogoutResultCallback then clears the preferences and opens the login
 * screen. The fields are public because these helper classes read and write them directly.
 */
package app.profile.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.AboutUsActivity;
import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;
import com.zalrelin.cricket.mydream.activity.profile.InviteEarnActivity;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import com.bumptech.glide.Glide;

import app.api.ApiClient;
import app.util2.AppConstants;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends Fragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Rebuilt in each onStart and disconnected in onStop, so it is only connected between those
     * two calls.
     */
    public GoogleApiClient googleApiClient;
    public CircleImageView profileImage;
    public TextView nameText, emailText, coinsText, editProfileText;
    public LinearLayout myCoinsLayout, inviteLayout, aboutUsLayout, rateUsLayout,
            logoutLayout, pointLayout;
    public PrefsHelper preferences;
    public String token, userName, email,photoUrl;
    /**
     * Shared with BalanceCallback, which dismisses it; it stays null until onCreateView runs.
     */
    public Dialog progressDialog;
    /**
     * Holds the text of the last balance reply, as set by BalanceCallback; it can be "null" when
     * the server sent no value.
     */
    public String coins;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case matches a view id for which onCreateView registered this fragment as the
        // listener; any other id does nothing.
        switch (view.getId()) {
            case R.id.layoutInvite:
                intent = new Intent(getContext(), InviteEarnActivity.class);
                ActivityLauncher.INSTANCE.launch(getActivity(), intent);

                break;

            case R.id.layoutMyCoins:
                intent = new Intent(getContext(), MyCoinsActivity.class);
                ActivityLauncher.INSTANCE.launch(getActivity(), intent);
                break;
            case R.id.txt_user_edit_profile:
                intent = new Intent(getContext(), EditProfileActivity.class);
                ActivityLauncher.INSTANCE.launch(getActivity(), intent);
                break;

            case R.id.layoutPoint:
                intent = new Intent(getContext(), WebViewActivity.class);
                // WebViewActivity reads the page to open from the "website_address" extra.
                intent.putExtra("website_address", AppConstants.pointsUrl);
                ActivityLauncher.INSTANCE.launch(getActivity(), intent);
                break;

            case R.id.layoutAboutUs:
                intent = new Intent(getContext(), AboutUsActivity.class);
                ActivityLauncher.INSTANCE.launch(getActivity(), intent);

                break;

            case R.id.layoutRateUs:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppConstants.playStoreUrl + getActivity().getPackageName()));
                startActivity(intent);

                break;
            case R.id.layoutLogout:

                // Sign-out needs the client built in onStart; the preferences are cleared and the
                // login screen is opened only when the result arrives.
                Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new LogoutResultCallback(this));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        profileImage = view.findViewById(R.id.prof_frag_img);
        editProfileText = view.findViewById(R.id.txt_user_edit_profile);
        editProfileText.setOnClickListener(this);
        // The context is cast to AppCompatActivity, so the host must be one; any other host throws
        // a ClassCastException here.
        progressDialog = AppConstants.createProgressDialog((AppCompatActivity) getContext());
        nameText = view.findViewById(R.id.txt_user_name_profile);
        emailText = view.findViewById(R.id.txt_user_email_profile);
        myCoinsLayout = view.findViewById(R.id.layoutMyCoins);
        inviteLayout = view.findViewById(R.id.layoutInvite);
        aboutUsLayout = view.findViewById(R.id.layoutAboutUs);
        rateUsLayout = view.findViewById(R.id.layoutRateUs);
        logoutLayout = view.findViewById(R.id.layoutLogout);
        pointLayout = view.findViewById(R.id.layoutPoint);

        coinsText = view.findViewById(R.id.prof_frag_coin);

        myCoinsLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        pointLayout.setOnClickListener(this);

        preferences = new PrefsHelper(getContext());
        token = preferences.getString(AppConstants.keyToken);
        userName = preferences.getString(AppConstants.keyUserName);
        email = preferences.getString(AppConstants.keyEmailId);
        nameText.setText(userName);
        emailText.setText(email);
        photoUrl  = preferences.getString(AppConstants.keyUserImage);
        // Glide shows icon_user while the image loads, and also when photoUrl is null.
        Glide.with(getActivity())
                .load(photoUrl)
                .placeholder(R.drawable.icon_user)
                .into(profileImage);
        // onResume always follows this and calls loadBalance again, so the first display sends two
        // balance requests.
        loadBalance(token);
        return view;
    }

    @Override
    public void onResume() {
        // Preferences are reread on every resume so name, email, photo and balance reflect changes
        // saved elsewhere.
        preferences = new PrefsHelper(getContext());
        photoUrl = preferences.getString(AppConstants.keyUserImage);
        Glide.with(getActivity())
                .load(photoUrl)
                .placeholder(R.drawable.icon_user)
                .into(profileImage);

        userName = preferences.getString(AppConstants.keyUserName);
        email = preferences.getString(AppConstants.keyEmailId);
        token = preferences.getString(AppConstants.keyToken);
        nameText.setText(userName);
        emailText.setText(email);
        loadBalance(token);
        super.onResume();

    }

    /**
     * Load the coin balance of the user
     *
     * @param token the stored login token of the current user
     */
    public final void loadBalance(String token) {
        // The dialog is shown only while the fragment is attached. The isShowing check stops a
        // second call, made while the first request is still pending, from showing it twice.
        if (getActivity() != null) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        // The request runs asynchronously; BalanceCallback is given this fragment and updates its
        // fields on a reply or a failure.
        ApiClient.getService()
                .getBalance(token).enqueue(new BalanceCallback(this));
    }

    @Override
    public void onStart() {
        // A new client is built and connected on every start, and disconnected at stop; the
        // logout click needs it, so onStart must run first.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Adds the email scope to the builder's scope set before build, on top of what
        // DEFAULT_SIGN_IN already requests.
        gsoBuilder.mScopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        GoogleSignInOptions gso = gsoBuilder.build();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();
        googleApiClient.connect();
        super.onStart();

    }

    @Override
    public void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The no-argument Handler posts to the current thread's looper, so
            // DelayedProfileRefresh runs on that thread about 1000 ms later. It reads the
            // preferences field, so it relies on onCreateView having set it.
            new android.os.Handler().postDelayed(new DelayedProfileRefresh(this), 1000);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }
}
