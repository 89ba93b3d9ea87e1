// Stand-in for the storage chooser's config (com.codekidlabs.storagechooser.models.Config). This
// plain chooser uses fragmentManager (the fragment manager it shows in), skipOverview (open external
// storage at once) and resumeSession (reopen the last folder, StorageChooser.LAST_SESSION_PATH); the
// other options are kept but not used.
package com.codekidlabs.storagechooser.models;

import android.app.FragmentManager;
import android.content.SharedPreferences;

public class Config {
    public FragmentManager fragmentManager;
    public boolean showMemoryBar, hideFreeSpaceLabel, actionSave, allowCustomPath, allowAddFolder,
            showHidden, skipOverview, applyThreshold, resumeSession, headingFromAssets, listFromAssets;
    public float memorybarHeight;
    public SharedPreferences preference;
    public String secondaryAction;
    public String content;
    public int[] scheme;
    public String singleFilter;
}
