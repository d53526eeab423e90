/*
 * Splash screen that leads to Start_Activity after a permission check, a remote ad-configuration
 * request and an optional interstitial ad. onCreate, or onRequestPermissionsResult after a
 * permission prompt, calls fetchAdConfig and startSplashTimer together. The timer forwards to
 * Start_Activity after 7 seconds unless the config response cancels it first. When the config
 * arrives, the first entry's id chooses between an AdMob and a Facebook interstitial. Each ad path
 * opens Start_Activity and finishes when the ad closes or fails. timerFinished and splashTimer are
 * the state shared between the timer thread and the network callback.
 */
package example.com.refresh.Ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.playmusic.download.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Screen_Activity extends AppCompatActivity {
    /**
     * Static, so the parsed configuration outlives this activity; fetchAdConfig clears and refills
     * it, and both ad methods read only index 0.
     */
    public static ArrayList<SplashAdConfig> adConfigs = new ArrayList<>();
    /**
     * Overlay made visible while a loaded interstitial waits out its short delay before it is
     * shown.
     */
    LinearLayout showingAd;
    int success = 0;
    AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Set by the timer task once it has forwarded to Start_Activity; the config callback checks it
     * so that no ad starts after the splash has moved on.
     */
    boolean timerFinished = false;
    InterstitialAd adLoader_Facebook_Interstitial;
    com.google.android.gms.ads.InterstitialAd adLoader_AdMob_Interstitial;
    private Context context;
    private Timer splashTimer;

    /**
     * Uses the AdMob app id field of the first config as the interstitial ad unit id. On load it
     * shows the overlay, waits 2 seconds, then hides the overlay and shows the ad. Closing the ad
     * or failing to load opens Start_Activity without animation and finishes this screen.
     */
    private void showAdmobInterstitial() {
        try {
            this.adLoader_AdMob_Interstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            this.adLoader_AdMob_Interstitial.setAdUnitId(adConfigs.get(0).getAdMobAppId());
            this.adLoader_AdMob_Interstitial.loadAd(new AdRequest.Builder().build());
            this.adLoader_AdMob_Interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    Splash_Screen_Activity.this.showingAd.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Splash_Screen_Activity.this.showingAd.setVisibility(View.GONE);
                            Splash_Screen_Activity.this.adLoader_AdMob_Interstitial.show();
                        }
                    }, 2000L);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Intent intent = new Intent(Splash_Screen_Activity.this, Start_Activity.class);
                    // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition into Start_Activity;
                    // every exit path in this class builds the same intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Splash_Screen_Activity.this.startActivity(intent);
                    Splash_Screen_Activity.this.finish();
                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(Splash_Screen_Activity.this, Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Splash_Screen_Activity.this.startActivity(intent);
                    Splash_Screen_Activity.this.finish();
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
        } catch (Exception e) {
        }
    }

    private void showFacebookInterstitial() {
        // The same id field of the first config is passed as the Facebook placement id.
        this.adLoader_Facebook_Interstitial = new InterstitialAd(this, adConfigs.get(0).getAdMobAppId());
        this.adLoader_Facebook_Interstitial.loadAd();
        try {
            this.adLoader_Facebook_Interstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Same overlay handoff as the AdMob path, but with a 1 second delay instead of
                    // 2.
                    Splash_Screen_Activity.this.showingAd.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Splash_Screen_Activity.this.showingAd.setVisibility(View.GONE);
                            Splash_Screen_Activity.this.adLoader_Facebook_Interstitial.show();
                        }
                    }, 1000L);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Intent intent = new Intent(Splash_Screen_Activity.this, Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Splash_Screen_Activity.this.startActivity(intent);
                    Splash_Screen_Activity.this.finish();
                    Splash_Screen_Activity.this.adLoader_Facebook_Interstitial = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // The error code is shown as a toast, and then the flow goes on to
                    // Start_Activity just as it does on dismissal.
                    Toast.makeText(Splash_Screen_Activity.this.getApplicationContext(), "" + adError.getErrorCode(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Splash_Screen_Activity.this, Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    Splash_Screen_Activity.this.startActivity(intent);
                    Splash_Screen_Activity.this.finish();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });
        } catch (Exception e) {
        }
    }

    // Record permission alone is enough; otherwise both storage and audio settings are needed.
    private boolean hasAudioPermissions() {
        // For example, RECORD_AUDIO denied with both other permissions granted returns true;
        // RECORD_AUDIO and MODIFY_AUDIO_SETTINGS both denied returns false.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED || !(ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, "android.permission.MODIFY_AUDIO_SETTINGS") != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Posts the package name to the config endpoint, which comes from a system property with a
     * built-in default. A failed request, a success code other than 1, an empty data array or a
     * JSONException all leave the splash timer running. In each of those cases Start_Activity
     * opens after 7 seconds with no ad.
     */
    private void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", "com.playmusic.download");
        this.client.post(System.getProperty("adservice.config_url", "http://203.0.113.10/random_adservice/get_adconfig.php"), params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    Splash_Screen_Activity.this.success = jsonObject.getInt("success");
                    if (Splash_Screen_Activity.this.success == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Cleared only once success is 1 and the data array has been read, so a
                        // response missing data keeps any earlier entries.
                        Splash_Screen_Activity.adConfigs.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject myJsonObject = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + myJsonObject);
                            // Every key below is required; one missing key throws JSONException
                            // and abandons the remaining entries, while those already added stay
                            // in the list.
                            String AdmobAppID = myJsonObject.getString("admob_appid");
                            String splash_ad = myJsonObject.getString("splash_inter");
                            String app_open_ad = myJsonObject.getString("start_inter");
                            String tap_to_start_ad = myJsonObject.getString("taptostart_inter");
                            String app_open_native_ad = myJsonObject.getString("start_nativ");
                            String tap_to_start_native_ad = myJsonObject.getString("taptostart_nativ");
                            String lyrics_ad = myJsonObject.getString("lirycsinter");
                            String lyrics_native_ad = myJsonObject.getString("lirycsnativ");
                            SplashAdConfig adConfig = new SplashAdConfig();
                            adConfig.setAdMobAppId(AdmobAppID);
                            adConfig.setSplashInter(splash_ad);
                            adConfig.setStartInter(app_open_ad);
                            adConfig.setTapToStartInter(tap_to_start_ad);
                            adConfig.setStartNative(app_open_native_ad);
                            adConfig.setTapToStartNative(tap_to_start_native_ad);
                            adConfig.setLyricsInter(lyrics_ad);
                            adConfig.setLyricsNative(lyrics_native_ad);
                            Splash_Screen_Activity.adConfigs.add(adConfig);
                        }
                        // Only the first config entry takes part in the ad decision.
                        if (Splash_Screen_Activity.adConfigs != null && Splash_Screen_Activity.adConfigs.size() > 0) {
                            // AdMob ids contain "ca-app-"; anything else is shown as a Facebook placement.
                            if (!Splash_Screen_Activity.adConfigs.get(0).adMobAppId.contains("ca-app-")) {
                                // The timer is stopped before the ad starts so the 7 second
                                // fallback cannot open Start_Activity while the ad loads or shows.
                                // If the timer has already fired, cancel has no effect and
                                // timerFinished is true, so the ad is skipped.
                                if (Splash_Screen_Activity.this.splashTimer != null) {
                                    Splash_Screen_Activity.this.splashTimer.cancel();
                                    Splash_Screen_Activity.this.splashTimer.purge();
                                }
                                if (!Splash_Screen_Activity.this.timerFinished) {
                                    Splash_Screen_Activity.this.showFacebookInterstitial();
                                }
                            } else {
                                if (Splash_Screen_Activity.this.splashTimer != null) {
                                    Splash_Screen_Activity.this.splashTimer.cancel();
                                    Splash_Screen_Activity.this.splashTimer.purge();
                                }
                                if (!Splash_Screen_Activity.this.timerFinished) {
                                    Splash_Screen_Activity.this.showAdmobInterstitial();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }
        });
    }

    /**
     * Request code 1 is the value that onRequestPermissionsResult checks for.
     */
    private void requestAudioPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.MODIFY_AUDIO_SETTINGS"}, 1);
    }

    // Moves on to the start screen if no ad config arrived within 7 seconds.
    public void startSplashTimer() {
        // java.util.Timer runs this task on its own background thread, not on the main thread.
        TimerTask splashCloseTask = new TimerTask() {
            @Override
            public void run() {
                // Set before navigating so that a config response arriving later does not start an
                // ad.
                Splash_Screen_Activity.this.timerFinished = true;
                Intent intent = new Intent(Splash_Screen_Activity.this, Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Splash_Screen_Activity.this.startActivity(intent);
                Splash_Screen_Activity.this.finish();
            }
        };
        this.splashTimer = new Timer();
        this.splashTimer.schedule(splashCloseTask, 7000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace__screen);
        this.showingAd = findViewById(R.id.showingAd);
        this.context = this;
        this.timerFinished = false;
        try {
            // Runtime permissions are checked only above API 21; older versions start the config
            // request and the timer directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (hasAudioPermissions()) {
                    fetchAdConfig();
                    startSplashTimer();
                } else {
                    requestAudioPermissions();
                }
            } else {
                fetchAdConfig();
                startSplashTimer();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result arrays are ignored, and hasAudioPermissions is checked again, so its
        // either-or rule decides. On denial, or on another request code, the splash finishes
        // without opening Start_Activity.
        if (requestCode == 1 && hasAudioPermissions()) {
            fetchAdConfig();
            startSplashTimer();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume, so the flag records only a timer firing after the latest resume.
        this.timerFinished = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the 7 second task from opening Start_Activity after this screen is
        // destroyed.
        if (this.splashTimer != null) {
            this.splashTimer.cancel();
        }
    }
}
