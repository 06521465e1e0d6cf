/*
 * Base for the app's activities. onCreate gives each activity a Pref and a Retrofit client for the
 * ad-settings endpoint, so neither exists before super.onCreate has run. Interstitials are paced
 * by the static shownAt map: UnityAdsListener fills it when an ad starts, and showAppoInterAds
 * compares it against a timer read from Pref. An activity must register that listener with
 * UnityAds, or no ad is ever held back. Banners are put into a container one at a time.
 */
package com.belvodex.nepalijokesshayaristatus.Base;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;

import com.belvodex.nepalijokesshayaristatus.Util.Constant;
import com.belvodex.nepalijokesshayaristatus.Util.Pref;
import com.belvodex.nepalijokesshayaristatus.model.AdResponse;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class BaseActivity extends Activity {
    // When each interstitial placement last started.
    private static final Map<String, Long> shownAt = new HashMap<>();

    public Pref pref;
    public RequestAPI requestAPI;

    public interface RequestAPI {
        @GET("ads")
        Call<AdResponse> getAdsData(@Query("user") String user, @Query("key") String key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new Pref(this);
        requestAPI = new Retrofit.Builder()
                // The ad-settings server: the system property ads.url, else the stand-in on this machine.
                .baseUrl(System.getProperty("ads.url", "http://localhost:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Replies come on the main thread, as on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(RequestAPI.class);
    }

    public boolean checkConnection() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** An interstitial unless the same placement started within its timer (false: Unity's, true: the second). */
    public void showAppoInterAds(boolean second) {
        String placement = pref.getString(second ? Constant.APPODEALINTERID2 : Constant.UNITYINTERID);
        // The timer is stored in seconds, so 30 gives 30000 ms; the long factor keeps large values
        // from overflowing int. A missing key gives 0, so that placement is never held back.
        long timer = pref.getInt(second ? Constant.APPODEALADTIMER2 : Constant.UNITYTIMER) * 1000L;
        Long last = shownAt.get(placement);
        // Suppose an ad started at 10000 ms and the timer is 30000. A call at 25000 sees 15000 and
        // shows nothing; a call at 40000 shows the ad.
        if ((last == null || SystemClock.elapsedRealtime() - last >= timer) && UnityAds.isReady(placement)) {
            UnityAds.show(this, placement);
        }
    }

    /** A new banner in the container, in place of the one before. */
    public void loadBannerAds(LinearLayout container) {
        UnityAds.BannerView banner = new UnityAds.BannerView(this, pref.getString(Constant.UNITYBANNERID));
        // Clearing first keeps a single banner however often this runs.
        container.removeAllViews();
        container.addView(banner);
        banner.load();
    }

    public class UnityAdsListener implements UnityAds.Listener {
        @Override
        public void onUnityAdsStart(String placementId) {
            shownAt.put(placementId, SystemClock.elapsedRealtime());
        }
    }
}
