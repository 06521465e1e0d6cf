/*
 * Stand-in for the Unity Ads SDK, which can't be had here: what the app calls, and no network.
 * Placements are ready once initialize() got a game id; a banner is a plain grey box.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public interface Listener {
        void onUnityAdsStart(String placementId);

        default void onUnityAdsFinish(String placementId) {}

        default void onUnityAdsError(String message) {}
    }

    private static final List<Listener> listeners = new ArrayList<>();
    private static boolean initialized;

    public static void addListener(Listener listener) { listeners.add(listener); }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = !gameId.isEmpty();
    }

    public static boolean isReady(String placementId) {
        return initialized && !placementId.isEmpty();
    }

    /**
     * Calls start then finish on each listener at once, with nothing displayed; the Unity Ads SDK
     * reports them as its ad actually plays.
     */
    public static void show(Activity activity, String placementId) {
        boolean ready = isReady(placementId);
        for (Listener listener : listeners) {
            if (ready) {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId);
            } else {
                listener.onUnityAdsError("not ready: " + placementId);
            }
        }
    }

    public static class BannerView extends TextView {
        public BannerView(Activity activity, String placementId) {
            super(activity);
            setText("Ad " + placementId);
        }

        public void load() {
            setBackgroundColor(0xFFCCCCCC);
            setPadding(20, 20, 20, 20);
        }
    }
}
