/*
 * Preference keys for ad placement ids, ad timers in seconds, the sound flag and the favourite
 * set, all read and written through Pref.
 */
package com.belvodex.nepalijokesshayaristatus.Util;

public class Constant {
    // Keys in pref.
    public static final String UNITYID = "unity_id";
    public static final String UNITYTIMER = "unity_timer";
    public static final String UNITYINTERID = "unity_inter";
    public static final String UNITYBANNERID = "unity_banner";
    public static final String UNITYVIDEOID = "unity_video";
    public static final String APPODEALADTIMER2 = "timer2";
    public static final String APPODEALINTERID2 = "inter2";
    public static final String soundsavvalue = "sound";
    public static final String FAVOURITES = "favourites";

    /**
     * Kept in memory only, and null until assigned.
     */
    public static String more_app;
    public static String privacy_policy;
}
