package app.cricket.scorecard.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a gift card redeem: closes the progress dialog and shows the server's message.
 */
public class RedeemCallback implements Callback<ResponseBody> {

    public final GiftCardDetailAdapter adapter;
    public final ProgressDialog progress;

    public RedeemCallback(GiftCardDetailAdapter adapter, ProgressDialog progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (progress.isShowing())
            progress.dismiss();
        if (response.body() != null && response.isSuccessful()) {
            try {
                String decodedString = AppConstants.decodeBase64(response.body().string());
                JSONObject object = new JSONObject(decodedString);
                object.getString("status");
                Toast.makeText(adapter.context, object.getString("msg"), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (progress.isShowing())
            progress.dismiss();
    }
}
