/*
 * Application subclass that enables multidex and downloads a list of promoted apps from an ad
 * service into a static list. setListenerAndLoad stores an AdsListener and then calls loadAds,
 * which empties adItems and posts the package name. The async handler fills adItems with AdItem
 * entries and then reports onLoaded. It reports onFailed on an HTTP failure, a success code other
 * than 1, or malformed JSON. adItems is static, so it is shared across the process.
 */
package example.com.refresh.Ads;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    /**
     * Receives the outcome of loadAds; it is optional, and every call site skips it when it is
     * null.
     */
    public interface AdsListener {
        void onFailed();

        void onLoaded();
    }

    /**
     * Static, so entries survive across calls; loadAds clears it first, so it holds only the
     * latest response.
     */
    public static ArrayList<AdItem> adItems = new ArrayList<>();
    private AdsListener mListener;
    AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Holds the last success code read from the service; only the value 1 counts as a good
     * response.
     */
    private int success = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void loadAds() {
        // Cleared synchronously before the request is sent, so readers see an empty list until the
        // response has been parsed.
        adItems.clear();
        RequestParams params = new RequestParams();
        params.put("packagename", "com.playmusic.download");
        // The endpoint comes from a system property and falls back to the built-in address when
        // the property is unset.
        this.client.post(System.getProperty("adservice.ads_url", "http://adservice.example/prank_adservice/getalladsnew.php"), params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                if (MyApplication.this.mListener != null) {
                    MyApplication.this.mListener.onFailed();
                }
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // The response is serialised and parsed again, which gives a separate
                    // JSONObject to read from.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    MyApplication.this.success = jsonObject.getInt("success");
                    if (MyApplication.this.success == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Items are added as they are parsed. A JSONException on element 3 leaves
                        // elements 0 to 2 in adItems while the listener still gets onFailed. An
                        // empty data array with success 1 still ends in onLoaded with no items.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject myJsonObject = jsonArray.getJSONObject(i);
                            String appName = myJsonObject.getString("app_name");
                            String packageName = myJsonObject.getString("package_name");
                            String appIcon = myJsonObject.getString("app_icon");
                            String privacyPolicy = myJsonObject.getString("privacypolicy");
                            String moreApps = myJsonObject.getString("moreapps");
                            // Read only so that a missing key fails the whole response.
                            myJsonObject.getString("admob_inter");
                            myJsonObject.getString("admob_banner");
                            myJsonObject.getString("admob_native");
                            myJsonObject.getString("admob_appid");
                            // Only five fields are copied; privacyPolicy and moreApps stay null
                            // unless these setters run.
                            AdItem adItem = new AdItem();
                            adItem.setAppName(appName);
                            adItem.setPackageName(packageName);
                            adItem.setAppIcon(appIcon);
                            adItem.setPrivacyPolicy(privacyPolicy);
                            adItem.setMoreApps(moreApps);
                            MyApplication.adItems.add(adItem);
                        }
                        if (MyApplication.this.mListener != null) {
                            MyApplication.this.mListener.onLoaded();
                        }
                    } else if (MyApplication.this.mListener != null) {
                        MyApplication.this.mListener.onFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (MyApplication.this.mListener != null) {
                        MyApplication.this.mListener.onFailed();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                if (MyApplication.this.mListener != null) {
                    MyApplication.this.mListener.onFailed();
                }
            }
        });
    }

    public void setListenerAndLoad(AdsListener listener) {
        // The listener is stored before loading starts so the asynchronous callbacks find it. A
        // second call replaces the listener and restarts the load.
        this.mListener = listener;
        loadAds();
    }

    public static class AdItem {
        String appIcon;
        String appName;
        String moreApps;
        String packageName;
        String privacyPolicy;

        /**
         * appName, packageName and appIcon start as empty strings, while privacyPolicy and
         * moreApps stay null until they are set.
         */
        public AdItem() {
            this.appName = "";
            this.packageName = "";
            this.appIcon = "";
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getAppName() {
            return this.appName;
        }

        public String getAppIcon() {
            return this.appIcon;
        }

        public String getPrivacyPolicy() {
            return this.privacyPolicy;
        }

        public String getMoreApps() {
            return this.moreApps;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public void setMoreApps(String moreApps) {
            this.moreApps = moreApps;
        }
    }
}
