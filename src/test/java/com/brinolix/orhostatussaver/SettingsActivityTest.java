/*
 * Tests SettingsActivity by finding preference rows by their shown title and reading their
 * summaries, then checks the save-folder chooser dialog and the intent that each entry starts.
 * open() sets currentPath first, since settings is reached after a source is chosen, and then runs
 * pending main-looper work so the rows exist before the tests look for them.
 */
package com.brinolix.orhostatussaver;

import static com.brinolix.orhostatussaver.TestScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.media.StatusFileUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    @Before
    public void open() {
        // Settings opened from the WhatsApp status screen, which sets the source folder first.
        StatusFileUtils.currentPath = StatusFileUtils.whatsAppStatusPath;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
    }

    // The shown row (title and summary) of the preference with this title.
    private View row(String title) {
        // Goes down two levels of first children under R.id.settings to reach the list of rows, so
        // this depends on that layout nesting; each row's title is read from android.R.id.text1.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.settings)).getChildAt(0)).getChildAt(0);
        for (int n = 0; n < list.getChildCount(); n++) {
            View row = list.getChildAt(n);
            if (title.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) return row;
        }
        // Fails the test when no row shows that title.
        throw new AssertionError("no row " + title);
    }

    private String summary(String title) {
        return ((TextView) row(title).findViewById(android.R.id.text2)).getText().toString();
    }

    @Test
    public void saveFolderChooserStoresAndShowsPickedFolder() throws Exception {
        File ext = Environment.getExternalStorageDirectory();
        // The default save folder, before any choice is made.
        assertEquals(ext + "/Pictures/MediaKeep/WA_Status", summary("Save Folder"));
        File picked = new File(ext, "Chosen");
        assertTrue(picked.mkdirs());
        // A plain file next to the folder, so the check below can show that the chooser offers
        // only directories.
        assertTrue(new File(ext, "note.txt").createNewFile());

        row("Save Folder").performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        // Only folders are offered: the file is left out.
        for (int n = 0; n < items.getCount(); n++) assertTrue(new File(ext, items.getItemAtPosition(n).toString()).isDirectory());
        int at = -1;
        for (int n = 0; n < items.getCount(); n++) if ("Chosen".equals(items.getItemAtPosition(n))) at = n;
        // at stays -1 if Chosen is not listed; the item click and the following idle store the
        // choice and refresh the summary.
        shadowOf(dialog).clickOnItem(at);
        idle();

        assertEquals(picked.getAbsolutePath(), summary("Save Folder"));
        // The choice is kept in default shared preferences as an absolute path.
        assertEquals(picked.getAbsolutePath(), PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("com.brinolix.orhostatussaver.savedfolder", null));
    }

    @Test
    public void entriesOpenMailPrivacyAndAbout() {
        row("Feedback").performClick();
        // started takes the next started intent off the queue, so each check sees only the intent
        // from its own click.
        Intent mail = started(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        row("Privacy Policy").performClick();
        assertEquals(PrivacyPolicy.class.getName(), started(activity).getComponent().getClassName());

        row("FAQ").performClick();
        // The FAQ row starts no activity.
        assertNull(started(activity));

        row("About App").performClick();
        assertEquals(AboutApp.class.getName(), started(activity).getComponent().getClassName());
    }
}
