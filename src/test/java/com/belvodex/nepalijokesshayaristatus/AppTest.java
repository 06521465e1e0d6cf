/*
 * Runs the activities under Robolectric against a MockWebServer that answers the ad-settings
 * request. The splash helper points ads.url at the server, starts SplashActivity and steps the
 * main looper until the splash finishes, then checks that it opened MainActivity. The test's own
 * Pref reads the same file the app wrote.
 */
package com.belvodex.nepalijokesshayaristatus;

import static com.belvodex.nepalijokesshayaristatus.Util.Constant.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.belvodex.nepalijokesshayaristatus.Util.Pref;
import com.unity3d.ads.UnityAds;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Pref pref = new Pref(app);
    private final MockWebServer server = new MockWebServer();

    private static void idle(long ms) {
        // Advances the fake clock, which SystemClock.elapsedRealtime also reads, and runs the
        // tasks that fall due; the pacing test depends on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next(Activity activity, Class<?> opened) {
        // Takes the intent off the queue, so the next call sees the following start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MockResponse adSettings() throws Exception {
        return new MockResponse().setBody(new String(Files.readAllBytes(Paths.get("stubs/ads.json"))));
    }

    /** What the splash opens, once gone, after this reply. */
    private Intent splash(MockResponse reply) throws Exception {
        server.enqueue(reply);
        // Set before the activity starts, since BaseActivity.onCreate reads it when building its
        // client.
        System.setProperty("ads.url", server.url("/").toString());
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // The sleep gives the HTTP thread real time to get the reply. Idling then runs the
        // callback posted to the main looper and any splash delay, for up to 500 rounds.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            idle(1000);
        }
        assertTrue(splash.isFinishing());
        return next(splash, MainActivity.class);
    }

    @Test
    public void splashSavesAdSettingsThenOpensHomeInFreshTask() throws Exception {
        Intent home = splash(adSettings());
        // The first recorded request: the ads path with its user and key.
        assertEquals("/ads?user=API_USER_PLACEHOLDER&key=API_KEY_PLACEHOLDER", server.takeRequest().getPath());
        // Nine values the app saved from ads.json, in order: two links, two timers, the game id
        // and four placements.
        assertEquals("more privacy 30 60 game inter banner video inter2",
                String.join(" ", more_app, privacy_policy, "" + pref.getInt(UNITYTIMER), "" + pref.getInt(APPODEALADTIMER2),
                        pref.getString(UNITYID), pref.getString(UNITYINTERID), pref.getString(UNITYBANNERID),
                        pref.getString(UNITYVIDEOID), pref.getString(APPODEALINTERID2)));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void splashKeepsSettingsOnErrorAndSkipsRequestOffline() throws Exception {
        pref.putString(UNITYID, "old");
        splash(new MockResponse().setResponseCode(500));
        assertEquals("old", pref.getString(UNITYID));
        // With no network the second splash makes no request but still opens home, so the count
        // stays at 1.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash(new MockResponse());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void homeShowsCategoriesInTwoColumnsAndOpensThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle(0);
        RecyclerView list = main.findViewById(R.id.homeList);
        assertEquals(14, list.getAdapter().getItemCount());
        // Nothing is scrolled, so child 3 is adapter position 3. An x beyond 5 shows it sits in
        // the second column of row two.
        TextView item = (TextView) list.getChildAt(3);
        assertEquals("Shayari", item.getText().toString());
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        assertTrue(x > 5);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 9 ms after the down, well within the long-press timeout, so the detector
        // reports a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
        Intent quotes = next(main, quotes_activity.class);
        assertEquals(3, quotes.getIntExtra("cat_position", -1));
        assertEquals("Shayari", quotes.getStringExtra("cat_title"));
        main.findViewById(R.id.like_img).performClick();
        assertEquals("Favorites", next(main, favourite_activity.class).getStringExtra("cat_title"));
    }

    @Test
    public void settingsDialogSharesRatesAndSavesSound() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View more = main.findViewById(R.id.more_setting);
        String id = "details?id=" + main.getPackageName();
        more.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_linear).performClick();
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + id));
        shadowOf(app).checkActivities(true);
        for (String page : new String[]{"https://play.google.com/store/apps/" + id, "market://" + id}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
            more.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rate_linear).performClick();
            assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());
        }
        // The box starts unchecked; checking it saves "1" and unchecking it saves "0".
        for (String saved : new String[]{"1", "0"}) {
            more.performClick();
            CheckBox sound = ShadowDialog.getLatestDialog().findViewById(R.id.sound_txt);
            assertEquals(saved.equals("0"), sound.isChecked());
            sound.performClick();
            assertEquals(saved, pref.getString(soundsavvalue));
        }
    }

    @Test
    public void markedQuotesAreListedAsFavouritesUntilUnmarked() {
        Intent intent = new Intent(app, quotes_activity.class).putExtra("cat_position", 2).putExtra("cat_title", "Timepass");
        Activity quotes = Robolectric.buildActivity(quotes_activity.class, intent).setup().get();
        assertEquals("Timepass", ((TextView) quotes.findViewById(R.id.quotes_title)).getText().toString());
        String quote = quotes.getResources().getStringArray(R.array.cat2)[1];
        ListView list = quotes.findViewById(R.id.quotes_list);
        assertEquals(quote, list.getItemAtPosition(1));
        // The click flips the check and so marks the quote.
        list.performItemClick(null, 1, 0);
        list = Robolectric.setupActivity(favourite_activity.class).findViewById(R.id.quotes_list);
        assertEquals(1, list.getCount());
        assertEquals(quote, list.getItemAtPosition(0));
        assertTrue(list.isItemChecked(0));
        list.performItemClick(null, 0, 0);
        assertEquals(0, list.getCount());
        // The stored set ends up empty, not just the list.
        assertEquals(Collections.emptySet(), pref.getSet(FAVOURITES));
    }

    @Test
    public void interstitialsArePacedByTheirTimersAndBannerIsReplaced() throws Exception {
        // Home is opened with the splash's intent, after the ad settings are saved.
        var controller = Robolectric.buildActivity(MainActivity.class, splash(adSettings())).setup();
        List<String> shown = new ArrayList<>();
        MainActivity main = controller.get();
        UnityAds.addListener(shown::add);
        // The timers are 30 and 60 s. inter and inter2 show, and the second inter falls within its
        // 30 s. After 30 s inter shows again, but inter2 still waits.
        main.showAppoInterAds(false);
        main.showAppoInterAds(true);
        main.showAppoInterAds(false);
        idle(30000);
        main.showAppoInterAds(false);
        main.showAppoInterAds(true);
        assertEquals(Arrays.asList("inter", "inter2", "inter"), shown);
        // After pause and resume the container holds one banner, not two.
        controller.pause().resume();
        idle(500);
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.banner_container)).getChildCount());
    }
}
