/*
 * Lists app-install offers from the server and credits coins once an offered app is installed. The
 * fetch reply reaches buildOfferList through AppOfferFetchCallback, and buildOfferList keeps only
 * apps that are not yet installed. Tapping an offer stores its package and amount under
 * "AppPackage" and "AmountAppInstall" and opens its link. On each resume, if the stored package is
 * now installed, addCoin is sent through AppOfferCoinCallback, and one installed app is dropped
 * from the visible list. Those two preference keys carry the pending offer while the user is away.
 */
package com.zalrelin.cricket.mydream.activity.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.api.ApiClient;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.model.AppInstallOffer;

import app.api.IndexCallback;
import app.cricket.scorecard.adapter.AppInstallAdapter;
import app.home.callbacks.AppOfferBackListener;
import app.core.main.base.listener.home.AppOfferBalanceCallback;
import app.home.callbacks.AppOfferCoinCallback;
import app.home.callbacks.AppOfferFetchCallback;
import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class AppInstallOfferActivity extends AppCompatActivity implements IndexCallback {


    public RecyclerView offerList;
    public Dialog progressDialog;
    public ArrayList<AppInstallOffer.DataBean> offers;
    public AppInstallAdapter offerAdapter;
    public TextView coinText;
    public ImageView backButton;
    public String token;
    public PrefsHelper session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_install_offer);
        progressDialog = AppConstants.createProgressDialog(this);
        session=new PrefsHelper(this);
        token=session.getString(AppConstants.keyToken);

        coinText=(TextView)findViewById(R.id.txtUserCoin);
        // The coin balance is shown as stored, so a missing key leaves the field empty.
        coinText.setText(session.prefs.getString("coin", ""));
        offerList=(RecyclerView)findViewById(R.id.recAppInstall);
        backButton = (ImageView)findViewById(R.id.imgBack);
        backButton.setOnClickListener(new AppOfferBackListener(this));


        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        try {
            ApiClient.getService().callGetAppOffer(token).enqueue(new AppOfferFetchCallback(this));
        }catch (Exception e){
            e.getCause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // credit the offer once the app opened from an offer link is installed
        if(!session.prefs.getString("AppPackage","").isEmpty()) {
            if(isPackageInstalled(session.prefs.getString("AppPackage",""))){
                String packageName=session.prefs.getString("AppPackage","");
                // The amount was saved as a string by onIndexSelected and is parsed back into the
                // int addCoin expects; for example, "50" becomes 50.
                int payableAmount=Integer.parseInt(session.prefs.getString("AmountAppInstall",""));

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                ApiClient.getService().addCoin(token,packageName,payableAmount).enqueue(new AppOfferCoinCallback(this));
            }
        }

        // Only the first installed offer is removed on each resume, because of the break, which
        // also avoids index shifts inside the loop. If offers A and B are both installed, this
        // resume removes A and the next one removes B.
        if(offers!=null&&offers.size()!=0){
            for(int i = 0; i < offers.size(); i++) {
                if(isPackageInstalled(offers.get(i).getPackageX())){
                    offers.remove(offers.get(i));
                    offerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Reloads the offers, e.g. after one has been credited.
     */
    public static void callAppOfferApi(AppInstallOfferActivity activity, String token) {
        if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
        ApiClient.getService().callGetAppOffer(token).enqueue(new AppOfferFetchCallback(activity));
    }

    /**
     * Each server offer is tagged "Installed" or "Not Installed" on the caller's own objects, but
     * only the uninstalled ones go into offers. For example, three offers with one installed give
     * the adapter two rows. A new list and adapter replace the previous ones on every call.
     */
    public final void buildOfferList(List<AppInstallOffer.DataBean>mOfferList) {
        offers=new ArrayList<AppInstallOffer.DataBean>();

        for(int i=0;i<mOfferList.size();i++){
            if(isPackageInstalled(mOfferList.get(i).getPackageX())){
                mOfferList.get(i).setAppInstallUninstallStatus("Installed");
            }
            else{
                mOfferList.get(i).setAppInstallUninstallStatus("Not Installed");
                offers.add(mOfferList.get(i));
            }
        }

        offerList.setLayoutManager(new LinearLayoutManager(this));
        offerList.setItemAnimator(new DefaultItemAnimator());
        offerAdapter = new AppInstallAdapter(this, offers, this);
        offerList.setAdapter(offerAdapter);
    }

    @Override
    public void onIndexSelected(int index) {
        // index is a position in offers, the filtered list the adapter was built on, so it matches
        // the tapped row.
        session.saveString("AppPackage",offers.get(index).getPackageX());
        session.saveString("AmountAppInstall",offers.get(index).getAmount());
        String appUri=offers.get(index).getLink();
        try {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrl + offers.get(index).getPackageX()));
            startActivity(appIntent);
        }
    }

    /**
     * getPackageInfo succeeds only for an installed package, and NameNotFoundException means it is
     * absent. GET_ACTIVITIES affects only what the returned info contains.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            return false;
        }
    }

    public final void loadBalance(String token) {
        // The balance reply is handled by AppOfferBalanceCallback, which is built with this
        // activity.
        ApiClient.getService().getBalance(token).enqueue(new AppOfferBalanceCallback(this));
    }

}
