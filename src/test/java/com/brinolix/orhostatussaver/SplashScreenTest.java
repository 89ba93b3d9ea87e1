/*
 * Checks SplashScreen's storage permission flow under Robolectric. launchAndAnswer launches the
 * screen, checks that it asked for both storage permissions and sends the answer back through
 * onRequestPermissionsResult. The granted case also checks the app's start work and the move of a
 * legacy folder; the denied case checks the settings dialog and a second launch after a rationale.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import com.brinolix.orhostatussaver.version2.Dashboard;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Launches the splash screen and answers its request for both storage permissions as the user would. */
    static SplashScreen launchAndAnswer(boolean allow) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Robolectric records the permission request as a started intent whose action ends in
        // REQUEST_PERMISSIONS; reading it here also takes it off the queue before later started()
        // checks.
        assertTrue(started(splash).getAction().endsWith("REQUEST_PERMISSIONS"));
        // On allow, the permissions are also granted in the shadow application, not only reported
        // in the result array.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Both permissions get the same answer.
        splash.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{answer, answer});
        return splash;
    }

    static void assertOpensDashboard(SplashScreen splash) {
        idle();
        // Nothing starts right away; the Dashboard intent appears only after 200 ms of looper
        // time, and the splash then finishes.
        assertNull(started(splash));
        idle(200);
        assertEquals(Dashboard.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Job 1: the app's start (channel, config defaults, fetch chain), then the granted launch. */
    @Test
    public void grantedStartMovesLegacyFolderAndOpensDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs whatever the application's start posted to the main looper before its effects are
        // checked.
        idle();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("StatusSaverChannel"));
        // The default value comes from Remote Config's defaults cache.
        assertEquals("1.0", FirebaseRemoteConfig.getInstance().defaultConfigsCache.getBlocking().configsJson.getString("min_version_of_app"));
        // A log line under tag "TAG" shows that the config fetch chain ran.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("Config params updated")));

        File root = Environment.getExternalStorageDirectory();
        // A legacy folder holding one file: after the grant it is gone, its file is under
        // MediaKeep/WA_Status, and BWA_Status and DWA_Status exist too.
        File legacy = new File(root, "Pictures/StatusSaver");
        legacy.mkdirs();
        new File(legacy, "old.jpg").createNewFile();
        SplashScreen splash = launchAndAnswer(true);

        assertFalse(legacy.exists());
        assertTrue(new File(root, "Pictures/MediaKeep/WA_Status/old.jpg").exists());
        assertTrue(new File(root, "Pictures/MediaKeep/BWA_Status").isDirectory());
        assertTrue(new File(root, "Pictures/MediaKeep/DWA_Status").isDirectory());
        assertOpensDashboard(splash);
    }

    /**
     * Job 1, denied for good: "Need Permissions"; Cancel dismisses, GOTO SETTINGS opens the app's
     * details page. Denied once (rationale due): the next launch asks again, and Allow goes on.
     */
    @Test
    public void deniedShowsSettingsDialogAndRationaleAsksAgain() {
        SplashScreen splash = launchAndAnswer(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        // Even after 1000 ms, nothing is started while the dialog is showing.
        idle(1000);
        assertNull(started(splash));

        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(started(splash));

        // Shown again so that the positive button can be tested on the same dialog.
        dialog.show();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent settings = started(splash);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data Uri is "package:" followed by the app's own package name.
        assertEquals("package:" + splash.getPackageName(), settings.getData().toString());
        assertFalse(dialog.isShowing());

        // With a rationale due for both permissions, a fresh launch runs the request again.
        for (String p : STORAGE) shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        assertOpensDashboard(launchAndAnswer(true));
    }
}
