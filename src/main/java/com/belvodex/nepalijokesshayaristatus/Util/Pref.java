/*
 * Reads and writes the private preferences file "pref". A missing key gives "", 0 or an empty set,
 * and writes use apply, so they reach disk in the background.
 */
package com.belvodex.nepalijokesshayaristatus.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

public class Pref {
    private final SharedPreferences preferences;

    public Pref(Context context) {
        preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public String getString(String key) { return preferences.getString(key, ""); }
    public int getInt(String key) { return preferences.getInt(key, 0); }
    /**
     * Copied into a sorted TreeSet, since the stored set must not be changed; callers edit the
     * copy and save it with putSet.
     */
    public Set<String> getSet(String key) { return new TreeSet<>(preferences.getStringSet(key, new TreeSet<String>())); }
    public void putString(String key, String s) { preferences.edit().putString(key, s).apply(); }
    public void putInt(String key, int i) { preferences.edit().putInt(key, i).apply(); }
    public void putSet(String key, Set<String> set) { preferences.edit().putStringSet(key, set).apply(); }
}
