/*
 * Fetches app and ad settings with a Retrofit call when a connection is available, copies them
 * into Constant's static fields and into pref, and then opens MainActivity two seconds later.
 * Every path ends in redirect: no connection, a failed call, a code other than 200, or success.
 * The ids written here are the ones MainActivity and the ad helpers read.
 */
package com.belvodex.nepalijokesshayaristatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.belvodex.nepalijokesshayaristatus.Base.BaseActivity;
import com.belvodex.nepalijokesshayaristatus.Util.Constant;
import com.belvodex.nepalijokesshayaristatus.model.AdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getAdsData();



    }

    private void getAdsData() {
        if (checkConnection()) {
            requestAPI.getAdsData("API_USER_PLACEHOLDER", "API_KEY_PLACEHOLDER").enqueue(new Callback<AdResponse>() {
                @Override
                public void onResponse(Call<AdResponse> call, Response<AdResponse> response) {
                    // Any code other than 200, including other 2xx codes, skips the writes, so
                    // values saved on an earlier run stay in pref.
                    if (response.code() != 200) {
                        redirect();
                    } else {
                        // These live in static fields, not pref, so they last only as long as the
                        // process.
                        Constant.more_app = response.body().getApp().getMoreApp();
                        Constant.privacy_policy = response.body().getApp().getPrivacyPolicyURL();

                        // The Google1 block's timer and interstitial id are stored under the
                        // APPODEAL keys.
                        pref.putInt(Constant.APPODEALADTIMER2, response.body().getApp().getAds().getGoogle1().getGoogle1Timer());
                        pref.putString(Constant.APPODEALINTERID2, response.body().getApp().getAds().getGoogle1().getAdMob1InterstitialId());

                       //Google
                        pref.putInt(Constant.UNITYTIMER, response.body().getApp().getAds().getGoogle().getGoogleTimer());
                        // The Google block's native id is stored under UNITYID, which MainActivity
                        // passes to UnityAds.initialize.
                        pref.putString(Constant.UNITYID, response.body().getApp().getAds().getGoogle().getAdMobNativeId());
                        pref.putString(Constant.UNITYINTERID, response.body().getApp().getAds().getGoogle().getAdMobInterstitialId());
                        pref.putString(Constant.UNITYBANNERID, response.body().getApp().getAds().getGoogle().getAdMobBannerId());
                        pref.putString(Constant.UNITYVIDEOID, response.body().getApp().getAds().getGoogle().getAdMobRewardId());


                        // Navigation is scheduled only after every value has been written.
                        redirect();
                    }
                }

                @Override
                public void onFailure(Call<AdResponse> call, Throwable t) {
                    redirect();
                }
            });
        } else {
            redirect();
        }
    }

    public void redirect() {


        // The 2000 ms delay starts when redirect is called, so on success the splash stays up for
        // the request time plus two seconds.
        new Handler().postDelayed(new Runnable() { public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, and finishAffinity
                // closes the splash, so Back from the home screen does not return here.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
                finishAffinity();
            }
        }, 2000);


    }
}
