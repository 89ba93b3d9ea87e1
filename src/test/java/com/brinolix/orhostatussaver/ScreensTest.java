/*
 * Opens three simple screens, PrivacyPolicy, AboutApp and Faque, with Robolectric and checks what
 * each one shows. For PrivacyPolicy and Faque it also checks that the toolbar's up button finishes
 * the screen.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Clicks the toolbar's navigation (up) button and checks that it closes the screen.
    private static void upFinishes(Activity activity) {
        // Checked first, so the assertion after the click shows that the click itself finished the
        // screen.
        assertFalse(activity.isFinishing());
        up(activity).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyShowsPolicyAndUpCloses() {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy),
                ((TextView) activity.findViewById(R.id.privacy_text)).getText().toString());
        upFinishes(activity);
    }

    @Test
    public void aboutAppShowsInstalledVersion() {
        // Sets the version name that the package manager reports for this app before AboutApp
        // reads it, so the expected text is known.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.5";
        AboutApp activity = Robolectric.buildActivity(AboutApp.class).setup().get();
        assertEquals("Version 2.5", ((TextView) activity.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void faqueOpensAndUpCloses() {
        Faque activity = Robolectric.buildActivity(Faque.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The FAQ list has no rows after setup.
        assertEquals(0, list.getChildCount());
        upFinishes(activity);
    }
}
