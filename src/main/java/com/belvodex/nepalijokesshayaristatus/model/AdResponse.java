/*
 * Gson fills this tree from the ad-settings reply. app holds the more-apps and privacy links plus
 * ads, which splits into google (a timer and four AdMob ids) and google1 (a timer and one
 * interstitial id).
 */
package com.belvodex.nepalijokesshayaristatus.model;

public class AdResponse {
    /**
     * Field names are the JSON keys; a key absent from the reply leaves null or 0.
     */
    private App app;

    public App getApp() { return app; }

    /**
     * Static nested classes let Gson build them without an outer instance.
     */
    public static class App {
        private String moreApp, privacyPolicyURL;
        private Ads ads;

        public String getMoreApp() { return moreApp; }
        public String getPrivacyPolicyURL() { return privacyPolicyURL; }
        public Ads getAds() { return ads; }
    }

    public static class Ads {
        private Google google;
        private Google1 google1;

        public Google getGoogle() { return google; }
        public Google1 getGoogle1() { return google1; }
    }

    public static class Google {
        private int googleTimer;
        private String adMobNativeId, adMobInterstitialId, adMobBannerId, adMobRewardId;

        public int getGoogleTimer() { return googleTimer; }
        public String getAdMobNativeId() { return adMobNativeId; }
        public String getAdMobInterstitialId() { return adMobInterstitialId; }
        public String getAdMobBannerId() { return adMobBannerId; }
        public String getAdMobRewardId() { return adMobRewardId; }
    }

    public static class Google1 {
        private int google1Timer;
        private String adMob1InterstitialId;

        public int getGoogle1Timer() { return google1Timer; }
        public String getAdMob1InterstitialId() { return adMob1InterstitialId; }
    }
}
