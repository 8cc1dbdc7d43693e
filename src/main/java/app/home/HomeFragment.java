/*
 * Runs the home tab: a coin badge that opens MyCoinsActivity, a swipe-to-refresh list of upcoming
 * matches, and a once-per-flag flow driven by the "APPLICATION_OPENS" preference. onCreateView
 * reads the token and user id that every later API call sends, so it must run before the other
 * methods. When the flag is set, a settings request is sent and its response goes to
 * SettingCallback. callSettingParsing hands a coin value and a settings object to checkVersion,
 * which shows either an update prompt or the daily-coin dialog. The invite share is reached after
 * a storage grant, either through request code 100 or from onActivityResult with code 101.
 */
package app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.cricket.mydream.R;
import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.model.UpcommingMatch;

import app.analytics.Analytics;
import app.api.ApiClient;
import app.api.IndexCallback;
import app.participants.ui.HomeMatchAdapter;
import app.util2.AppConstants;
import app.util2.DampedCosineInterpolator;
import app.util2.PrefsHelper;
import app.util2.launcher.ActivityLauncher;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This Home fragment display list of all upcoming matches
 */
public class HomeFragment extends Fragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IndexCallback {


    private HomeMatchAdapter upcomingAdapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView matchRecycler;
    /**
     * Created in the constructor so it is never null; onRefresh clears it, and setupMatchList
     * reads only its first element's matchList.
     */
    private List<UpcommingMatch> upcomingMatches;
    TextView coinText;
    private String coinCount = "0";
    Dialog loadingDialog;
    LinearLayout coinLayout;

    /**
     * Assigned in onCreateView; showDailyCoin and checkVersion read and write the
     * APPLICATION_OPENS flag through it, so they fail if called before the view exists.
     */
    PrefsHelper prefHelper;

    /**
     * Read once per view creation; every request made here passes it, including the ones scheduled
     * by refresh and visibility changes.
     */
    String token;
    String userId;
    /**
     * Becomes true when request 100 is fully granted, and false when it is denied with no
     * rationale to show.
     */
    boolean storagePermitted;
    /**
     * Written only through setSentToSettings.
     */
    boolean sentToSettings;
    /**
     * Both entries are checked for a rationale when request 100 is refused.
     */
    String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public HomeFragment() {
        upcomingMatches = new ArrayList<>();
    }

    public String getToken() {
        return token;
    }

    public List<UpcommingMatch> getUpcomingMatches() {
        return upcomingMatches;
    }

    /**
     * Records that the user was sent to the app's settings to grant storage.
     */
    static void setSentToSettings(HomeFragment fragment, boolean sent) {
        fragment.sentToSettings = sent;
    }

    public PrefsHelper getPrefHelper() {
        return prefHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored: for request code 101 only the current
        // WRITE_EXTERNAL_STORAGE grant decides whether the invite is shared, and any other code
        // does nothing.
        if (requestCode == 101 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareInvite();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // getContext() must be an AppCompatActivity here, or the cast throws before the view is
        // built.
        loadingDialog = AppConstants.createProgressDialog((AppCompatActivity) getContext());
        coinText = view.findViewById(R.id.layout_home_coin);
        coinLayout = view.findViewById(R.id.layoutHomeCoin);
        coinLayout.setOnClickListener(this);
        matchRecycler = view.findViewById(R.id.rec_up_coming_match_list);
        refreshLayout = view.findViewById(R.id.home_swipeRefresh);

        refreshLayout.setOnRefreshListener(this);

        // The helper, token and user id are fixed for the life of this view; a changed login is
        // picked up only on the next onCreateView.
        prefHelper = new PrefsHelper(getContext());
        token = prefHelper.getString(AppConstants.keyToken);
        userId = prefHelper.getString(AppConstants.keyUserId);
        Analytics.setUserId(userId);



        // A missing flag counts as false, so the settings request goes out only after something
        // has stored true; showDailyCoin stores false again.
        if (prefHelper.prefs.getBoolean("APPLICATION_OPENS", false)) {

            try {
                // Any exception from building or enqueuing the call is swallowed, so the view is
                // still returned with no settings check.
                ApiClient.getService().callSetting(token).enqueue(new SettingCallback(this));
            } catch (Exception e) {
                e.getCause();
            }

        }

        return view;
    }


    @Override
    public void onClick(View view) {
        if (view == coinLayout) {
            Intent intent = new Intent(getContext(), MyCoinsActivity.class);
            ActivityLauncher.INSTANCE.launch(getActivity(), intent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling the rows stops their countdown threads.
        matchRecycler.setAdapter(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onIndexSelected(int position) {

    }

    /**
     * Opens the given url, falling back to this app's Play Store page when nothing can handle it.
     */
    public static void openUrlOrStore(HomeFragment fragment, String url) {
        // The package name is read before the first startActivity so the fallback can build the
        // store page from it; getActivity() must be attached.
        String packageName = fragment.getActivity().getPackageName();
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public final void showDailyCoin(String coin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.daily_coin_view, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_start);
        animation.setInterpolator(new DampedCosineInterpolator(0.2, 10.0));
        dialogView.startAnimation(animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background is inset 40 pixels on every side, so the dialog content does
        // not touch the window edges.
        InsetDrawable insetBackground = new InsetDrawable(background, 40);
        dialog.getWindow().setBackgroundDrawable(insetBackground);
        TextView msgText = dialogView.findViewById(R.id.txtMsg);
        CardView tellFriendsCard = dialogView.findViewById(R.id.cardTellFriends);
        msgText.setText("You received " + coin + " coin");
        int coins = Integer.parseInt(coin);
        // The credit request goes out when the dialog is built, before it is shown, under the
        // label "Daily Bonus", and its reply is handled by AddCoinCallback.
        ApiClient.getService().addCoin(token, "Daily Bonus", coins).enqueue(new AddCoinCallback(this));
        // The tell-friends card gets both this fragment and the dialog, so its listener can act on
        // either.
        tellFriendsCard.setOnClickListener(new StoragePermissionClickListener(this, dialog));
        prefHelper.saveBoolean("APPLICATION_OPENS", false);
        dialog.show();
    }

    /**
     * Shares an invite image and text through the system chooser. The bundled drawable is written
     * to MediaStore so it can be attached as a stream. The loading dialog is shown first, and a
     * DismissDialogRunnable is posted for one second later.
     */
    public final void shareInvite() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.img_invite_share);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns the new image's URI as a string, or null when the write fails.
        String imagePath = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Title",
                null);
        // Without a gallery copy of the image the invite goes out as text alone.
        Uri imageUri = imagePath == null ? null : Uri.parse(imagePath);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DismissDialogRunnable(this), 1000);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/*");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The invite code is the user id from the default SharedPreferences; when that key is
        // absent it is an empty string in both places.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "Play fantasy cricket with me on *PLAYXI*, create your dream team and win Gift card daily. Join *PLAYXI* using \n http://app.example/invite/?code="
                        + preferences.getString(AppConstants.keyUserId, "")
                        + " \n to download the app & use my invite code : *"
                        + preferences.getString(AppConstants.keyUserId, "")
                        + "* to get coin 500 Bonus and Per Refer 500 coin so Let the games begin with me and your friend.");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share Via"), null);
    }


    /**
     * value is the coin amount and is passed on unchanged.
     */
    void callSettingParsing(String value, JSONObject jsonObject) {
        checkVersion(value, jsonObject);

    }

    /**
     * Compares versionName, parsed as a double, with the server's "version". For example,
     * installed "1.5" and server 1.6 open the update dialog, while server 1.5 or a missing value
     * leads to the coin check instead. A versionName such as "1.2.3", or a non-numeric coin,
     * throws NumberFormatException, which is caught, so neither dialog appears.
     */
    public final void checkVersion(String coin, JSONObject jsonObject) {
        try {
            PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionNumber = pinfo.versionName;

            double installedApkVersion = Double.parseDouble(versionNumber);
            // A missing or unreadable server version asks for no update.
            double serverApkVersion = jsonObject.optDouble("version", 0);

            if (installedApkVersion < serverApkVersion) {
                showUpdateDialog(jsonObject);
            } else {
                // your app is up-to-date
                if (prefHelper.prefs.getBoolean("APPLICATION_OPENS", false)) {
                    if (Integer.parseInt(coin) != 0) {
                        showDailyCoin(coin);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final void callBalance(String sessionKey) {
        // The reply goes to BalanceCallback, which is given this fragment.
        ApiClient.getService().getBalance(sessionKey).enqueue(new BalanceCallback(this));
    }

    /**
     * Builds a non-touch-dismissable update prompt from the server fields "msg", "url" and "skip".
     * It is skipped when the installed versionName equals the "version" string exactly. optString
     * yields "" for absent fields, so a missing "skip" gives no SKIP button.
     */
    public final void showUpdateDialog(JSONObject jsonObject) {
        String version = jsonObject.optString("version");
        String msg = jsonObject.optString("msg");
        String url = jsonObject.optString("url");
        String skip = jsonObject.optString("skip");


        try {
            PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionNumber = pinfo.versionName;


            if (!versionNumber.equals(version)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Update App");
                builder.setMessage(msg);
                builder.setPositiveButton("Update", new ItemDismissClickListener(this, url));


                // Only the exact string "1" adds SKIP; otherwise Update is the sole button,
                // although the back key can still cancel, since setCancelable is left at its
                // default.
                if (skip.equals("1")) {
                    builder.setNegativeButton("SKIP", new NoOpDismissClickListener(this));
                }


                AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the loading dialog unless it is already up, then enqueues the request with a
     * MatchesResponseCallback built on this fragment.
     */
    public void loadUpcoming(String sessionKey) {

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ApiClient.getService().getUpcommingMatch(sessionKey).enqueue(new MatchesResponseCallback(this));

    }

    /**
     * Uses only the first element's matchList, so the argument must hold at least one entry or
     * get(0) throws. A new adapter and layout manager replace the old ones on each call.
     */
    public final void setupMatchList(List<UpcommingMatch> upcomingMatchList) {

        upcomingAdapter = new HomeMatchAdapter(getActivity(), upcomingMatchList.get(0).matchList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        matchRecycler.setLayoutManager(linearLayoutManager);
        matchRecycler.setAdapter(upcomingAdapter);

    }

    @Override
    public void onRefresh() {
        // The list is emptied before the new request so the reply does not sit beside stale
        // entries.
        upcomingMatches.clear();
        loadUpcoming(token);
        // The spinner stops as soon as the requests are enqueued; the loading dialog covers the
        // actual wait.
        refreshLayout.setRefreshing(false);
        callBalance(token);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 100: {
                // An empty result array, as when the request is interrupted, starts as false. Each
                // result must then be granted, so [GRANTED, DENIED] ends false.
                boolean allow = grantResults.length > 0;

                for (int res : grantResults) {
                    allow = allow && (res == PackageManager.PERMISSION_GRANTED);
                }

                if (allow) {
                    storagePermitted = true;
                    shareInvite();

                } else {

                    // If either permission can still show a rationale, the user gets an
                    // explanation with Grant and Cancel. Otherwise the request is treated as
                    // finally refused and only a toast is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), storagePermissions[1])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Need Storage Permission");
                        builder.setMessage("This app needs Storage permissions, without this permission this functionality may not work properly.");
                        builder.setPositiveButton("Grant", new RetryPermissionClickListener(this));
                        builder.setNegativeButton("Cancel", new DismissClickListener(this));
                        builder.create().show();
                    } else {
                        storagePermitted = false;
                        Toast.makeText(getContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();

                    }

                }
                break;
            }
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, a RefreshMatchesRunnable is posted to run
            // one second later.
            new Handler().postDelayed(new RefreshMatchesRunnable(this), 1000);
        }
    }

}
