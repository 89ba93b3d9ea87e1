/*
 * Checks the Dashboard screen: its tiles and what they launch, the app-link buttons, the native
 * banner and the exit dialog. It also checks the rate prompt, whose rules live in the RateThisApp
 * preferences, and the update prompt driven by Firebase Remote Config. Each test seeds state
 * before launch(). Preferences are written with commit() so they are stored when the activity
 * reads them, and config values are put straight into the Remote Config caches. launch() clears
 * the recorded dialogs so that dialog(title) sees only the latest launch. Most tests set
 * rta_opt_out first so the rate prompt stays out of the way.
 */
package com.brinolix.orhostatussaver.version2;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinolix.orhostatussaver.MainActivity;
import com.brinolix.orhostatussaver.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Store page opened by the exit dialog's rate-us button and by the positive buttons of the
     * rate and update dialogs.
     */
    private static final String MARKET = "market://details?id=com.brinolix.orhostatussaver";

    /**
     * The preference file where the rate prompt keeps its launch count, install date, "later" date
     * and opt-out.
     */
    private SharedPreferences rta() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    private ActivityController<Dashboard> controller;

    private Dashboard launch() {
        // Clearing the recorded dialogs keeps one launch's dialogs from being found after the next
        // launch.
        ShadowDialog.reset();
        controller = Robolectric.buildActivity(Dashboard.class).setup();
        idle();
        return controller.get();
    }

    /** The last shown dialog with this title, or null. */
    private AlertDialog dialog(String title) {
        // found is overwritten on each match, so the last matching dialog wins when several were
        // shown.
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) found = (AlertDialog) d;
        }
        return found;
    }

    private void store(ConfigCacheClient cache, String minVersion) throws Exception {
        // Replaces the cache content with a container dated now that holds only
        // min_version_of_app.
        cache.put(new ConfigContainer(new JSONObject().put("min_version_of_app", minVersion), new Date(), null, null));
    }

    /** Job 2: tiles open their screens, bottom navigation, the native banner, the exit dialog. */
    @Test
    public void tilesNavigationAdAndExit() {
        // Opting out first keeps the rate prompt from covering the screen.
        rta().edit().putBoolean("rta_opt_out", true).commit();
        Dashboard dashboard = launch();
        ViewGroup tiles = dashboard.findViewById(R.id.recyclerview);
        // There are eight tiles. The last one (index 7) starts below the visible area and is shown
        // only after two upward swipes.
        assertEquals(8, tiles.getChildCount());
        assertEquals("Vimeo", ((TextView) tiles.getChildAt(7).findViewById(R.id.tv_name)).getText().toString());
        assertFalse(onScreen(tiles.getChildAt(7)));
        swipeUp(dashboard, tiles, 2);
        assertTrue(onScreen(tiles.getChildAt(7)));

        // Tile 1 opens MainActivity and tile 3 opens Downloader; each passes its title on as
        // key_title.
        tiles.getChildAt(1).findViewById(R.id.relativelayout).performClick();
        Intent it = started(dashboard);
        assertEquals(MainActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("Business", it.getStringExtra("key_title"));
        tiles.getChildAt(3).findViewById(R.id.relativelayout).performClick();
        it = started(dashboard);
        assertEquals(Downloader.class.getName(), it.getComponent().getClassName());
        assertEquals("Tiktok", it.getStringExtra("key_title"));

        assertAppLinks(dashboard, id -> dashboard.findViewById(id).performClick());

        ViewGroup ad = dashboard.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, ad.getChildCount());
        assertNotNull(ad.findViewById(R.id.native_ad_call_to_action));

        // Back shows the exit dialog. Rate-us dismisses it and opens the store, and a second back
        // followed by OK finishes the activity.
        dashboard.onBackPressed();
        assertTrue(dashboard.exitDialog.isShowing());
        dashboard.exitDialog.findViewById(R.id.btn_rateus).performClick();
        assertFalse(dashboard.exitDialog.isShowing());
        assertEquals(MARKET, started(dashboard).getDataString());
        dashboard.onBackPressed();
        dashboard.exitDialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dashboard.isFinishing());

        // Destroyed: the native banner is released and its views take no more clicks
        View cta = ad.findViewById(R.id.native_ad_call_to_action);
        // Checked before destroy, so the later assertFalse proves that destroy removed the
        // listener, not that it was never set.
        assertTrue(cta.hasOnClickListeners());
        controller.pause().stop().destroy();
        assertFalse(cta.hasOnClickListeners());
    }

    /**
     * Seeds the rate state relative to now and reports whether a launch shows the rate dialog. A
     * negative laterDaysAgo stores 0, meaning "later" was never chosen. For example, (0, 8, 2,
     * false) stores an install date eight days back and a "later" date two days back.
     */
    private boolean rateShown(int launches, int installDaysAgo, int laterDaysAgo, boolean optOut) {
        long now = System.currentTimeMillis();
        rta().edit().putInt("rta_launch_times", launches)
                .putLong("rta_install_date", now - TimeUnit.DAYS.toMillis(installDaysAgo))
                .putLong("rta_ask_later_date", laterDaysAgo < 0 ? 0 : now - TimeUnit.DAYS.toMillis(laterDaysAgo))
                .putBoolean("rta_opt_out", optOut).commit();
        launch();
        return dialog("Rate this app") != null;
    }

    /** Rule: 10 launches, or 7 days since install and since "later"; an opt-out always wins. */
    @Test
    public void rateRule() {
        // 8 stored launches plus this one make 9, below the 10 needed, and the install is one day
        // old, so no dialog appears and the count is stored as 9.
        assertFalse(rateShown(8, 1, -1, false));
        assertEquals(9, rta().getInt("rta_launch_times", 0));
        assertTrue(rateShown(9, 1, -1, false));
        // Zero launches with an install eight days old shows the dialog. The same with "later"
        // chosen two days ago does not, because both 7-day spans are needed.
        assertTrue(rateShown(0, 8, -1, false));
        assertFalse(rateShown(0, 8, 2, false));
        // Opt-out blocks the dialog even at 20 launches and 30 days.
        assertFalse(rateShown(20, 30, -1, true));
    }

    /** Job 3: the rate dialog's choices are remembered. */
    @Test
    public void rateDialogChoices() {
        assertTrue(rateShown(9, 1, -1, false));
        // Neutral is "later". It stores a date within a minute of now, so the next launch stays
        // quiet.
        click(dialog("Rate this app"), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(System.currentTimeMillis() - rta().getLong("rta_ask_later_date", 0) < 60_000);
        launch();
        assertNull(dialog("Rate this app"));

        // Back on the dialog starts the count again too
        assertTrue(rateShown(9, 1, 30, false));
        dialog("Rate this app").onBackPressed();
        idle();
        launch();
        assertNull(dialog("Rate this app"));

        assertTrue(rateShown(9, 1, -1, false));
        click(dialog("Rate this app"), AlertDialog.BUTTON_POSITIVE);
        // The store intent is read from the application's record of started activities.
        assertEquals(MARKET, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(rta().getBoolean("rta_opt_out", false));
        launch();
        assertNull(dialog("Rate this app"));

        assertTrue(rateShown(9, 1, -1, false));
        click(dialog("Rate this app"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(rta().getBoolean("rta_opt_out", false));
    }

    /** Job 4: an active min_version_of_app other than the installed one asks for the update. */
    @Test
    public void versionCheckAsksForUpdate() throws Exception {
        rta().edit().putBoolean("rta_opt_out", true).commit();
        store(FirebaseRemoteConfig.getInstance().activatedConfigsCache, "2.0");
        Dashboard dashboard = launch();
        AlertDialog update = dialog("New version available");
        // The update dialog cannot be cancelled, so back cannot skip it, and its positive button
        // opens the store.
        assertFalse(shadowOf(update).isCancelable());
        click(update, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MARKET, started(dashboard).getDataString());
    }

    /** Rule: the active value comes before the defaults; only an installed version below it asks. */
    @Test
    public void versionRule() throws Exception {
        rta().edit().putBoolean("rta_opt_out", true).commit();
        launch();
        // With nothing stored in either cache, no update is asked for.
        assertNull(dialog("New version available"));
        // A default of 2.0 alone triggers the dialog when no value is active.
        store(FirebaseRemoteConfig.getInstance().defaultConfigsCache, "2.0");
        launch();
        assertNotNull(dialog("New version available"));
        // An active 1.0 overrides the default 2.0, which shows that the active value is read
        // first.
        store(FirebaseRemoteConfig.getInstance().activatedConfigsCache, "1.0");
        launch();
        assertNull(dialog("New version available"));
        // A lower value, "1" (which must compare equal to 1.0) and an empty value all stay quiet.
        for (String met : new String[]{"0.9", "1", ""}) {
            store(FirebaseRemoteConfig.getInstance().activatedConfigsCache, met);
            launch();
            assertNull(met, dialog("New version available"));
        }
        // 1.10 does ask, so it ranks above the installed version.
        store(FirebaseRemoteConfig.getInstance().activatedConfigsCache, "1.10");
        launch();
        assertNotNull(dialog("New version available"));
    }
}
