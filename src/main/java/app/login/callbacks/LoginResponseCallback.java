package app.login.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;
import com.zalrelin.cricket.mydream.activity.login.ReferralCodeActivity;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;
import com.zalrelin.cricket.mydream.model.Login;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login callback for LoginScreenActivity. Handles login response.
 */
public class LoginResponseCallback implements Callback<ResponseBody> {
    public final LoginScreenActivity activity;

    public LoginResponseCallback(LoginScreenActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e(LoginScreenActivity.TAG, "" + t.getMessage());
        showFailure();
    }

    /** Closes the progress dialog and tells the user that the sign-in did not go through. */
    public void showFailure() {
        LoginScreenActivity.dismissProgress(activity);
        Toast.makeText(activity, "Sign-in failed, please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only successful responses with a body are handled. Error statuses end without a message; a
     * body that cannot be read or parsed shows the sign-in failure. The progress dialog is
     * dismissed once a body has been read and decoded.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String responseBody = response.body().string();
                if (responseBody != null) {
                    // The body goes through decodeBase64 before being parsed as JSON.
                    String decryptedData = AppConstants.decodeBase64(responseBody);
                    LoginScreenActivity.dismissProgress(activity);
                    try {
                        JSONObject jsonObject = new JSONObject(decryptedData);
                        // The status string is stored through setLoginStatus and read back at
                        // once. "1" means success; anything else shows msg in a toast.
                        LoginScreenActivity.setLoginStatus(activity, jsonObject.getString("status"));
                        if (LoginScreenActivity.getLoginStatus(activity).equals("1")) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            // An is_signup of "1" sends the user to
                            // ReferralCodeActivity. Otherwise an empty phone leads to
                            // VerifyMobileActivity and any other phone to HomeActivity.
                            activity.isSignup = dataJson.getString("is_signup");
                            LoginScreenActivity.cachedPhone = dataJson.getString("phone");
                            activity.preferences.saveString("contact", LoginScreenActivity.cachedPhone);
                            Log.d("is", activity.isSignup);
                            if (activity.isSignup.equals("1")) {
                                Intent intent = new Intent(activity.getApplicationContext(), ReferralCodeActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                LoginScreenActivity.dismissProgress(activity);
                                if (LoginScreenActivity.cachedPhone.equals("")) {
                                    Intent intent = new Intent(activity.getApplicationContext(), VerifyMobileActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            }
                            // Login is built from the whole decoded response, not just data.
                            // saveUserAndSignOut runs after the next screen has been requested.
                            activity.login = new Login(decryptedData);
                            activity.saveUserAndSignOut();
                        } else {
                            Toast.makeText(activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        showFailure();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                showFailure();
            }
        }
    }
}
