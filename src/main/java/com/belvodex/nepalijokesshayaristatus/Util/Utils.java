/*
 * Static helpers that open a fresh Pref on each call: screen width in pixels, the sound setting,
 * and saving a string.
 */
package com.belvodex.nepalijokesshayaristatus.Util;

import android.content.Context;

public class Utils {
    public static int getscreenwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isSoundOn(Context context) {
        // Only "1" counts as on; a missing key gives "", and so off.
        return "1".equals(new Pref(context).getString(Constant.soundsavvalue));
    }

    public static void save(Context context, String key, String value) {
        new Pref(context).putString(key, value);
    }
}
