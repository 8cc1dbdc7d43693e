/*
 * Parses a login response string into status and user fields. Parsing stops at the first missing
 * key or malformed input, and no error is reported.
 */
package com.zalrelin.cricket.mydream.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Login {
    public String status;
    public String userId;
    public String userName;
    public String userEmail;
    public String userSocialId;
    public String userToken;
    public String userIsSignUp;

    public Login(String jsonResponse) {

        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // status is read before "data", so a response that has a status but no data object
            // still fills status.
            status=jsonObject.getString("status");

            // Each user field needs its key inside "data". If one is missing, it and every field
            // after it stay null.
            JSONObject data=jsonObject.getJSONObject("data");
            userId=data.getString("user_id");
            userName=data.getString("name");
            userEmail=data.getString("email");
            userSocialId=data.getString("social_id");
            userToken=data.getString("token");
            userIsSignUp=data.getString("is_signup");

        } catch (JSONException e) {
            // malformed response: remaining fields stay unset
        }

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
