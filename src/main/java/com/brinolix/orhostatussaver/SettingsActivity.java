/*
 * Settings screen: a toolbar, a banner ad, and SettingsFragment placed into R.id.settings by a
 * fragment transaction. It inflates root_preferences through PreferenceInflater and, when rootKey is
 * given, narrows to the matching sub-screen. It installs the result as the manager's root and then
 * attaches click listeners to the preferences found by key. The savedfolder entry also receives
 * StatusFileUtils.getStatusDirectory().
 */
package com.brinolix.orhostatussaver;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.status.FeedbackPreferenceListener;
import app.status.OpenAboutClickListener;
import app.status.PreferenceNoopListener;
import app.status.PrivacyPreferenceListener;
import app.status.SettingsBackClickListener;
import app.status.StorageChooserClickListener;
import app.media.StatusFileUtils;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class SettingsActivity extends AppCompatActivity {
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new SettingsBackClickListener(SettingsActivity.this));
        }


        // The placement id comes from R.string.setting_banner; the view is destroyed in onDestroy.
        bannerAd = new AdView(SettingsActivity.this, getResources().getString( R.string.setting_banner ), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAd);
        bannerAd.loadAd();

        FragmentManager fragmentManager = SettingsActivity.this.getSupportFragmentManager();
        // The transaction targets the R.id.settings container in the layout just set.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.replace(R.id.settings, new SettingsFragment());
        transaction.commit();
    }

    @Override
    public void onDestroy( ) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * rootKey selects a nested PreferenceScreen to show; null keeps the whole inflated tree.
         */
        @Override
        public void onCreatePreferences( Bundle savedInstanceState, String rootKey ) {

            PreferenceManager preferenceManager = this.mPreferenceManager;
            // mPreferenceManager must exist, or the method throws with the message shown rather than
            // inflating.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            } else {
                // Inflate the preference screen from XML
                Context context = this.getContext();
                // The flag mNoCommit is set only for the span of inflation, and is cleared after
                // any pending edits in mEditor have been applied.
                preferenceManager.mNoCommit = true;
                PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
                XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);

                Preference preference;
                try {
                    // The parser is closed in finally, so it is released even when inflation
                    // throws.
                    preference = inflater.inflate(parser, null);
                } finally {
                    parser.close();
                }

                ((PreferenceScreen)preference).onAttachedToHierarchy(preferenceManager);
                SharedPreferences.Editor editor = preferenceManager.mEditor;
                if (editor != null) {
                    editor.apply();
                }

                preferenceManager.mNoCommit = false;
                // The key must name a PreferenceScreen; for example, a key naming a plain
                // preference, or one that is not found, throws IllegalArgumentException.
                if (rootKey != null) {
                    Preference root = ((PreferenceScreen)preference).findPreference(rootKey);
                    if (!(root instanceof PreferenceScreen)) {
                        throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                    }

                    preference = root;
                }

                // Install the new root screen
                PreferenceScreen newRoot = (PreferenceScreen) preference;
                PreferenceManager currentManager = this.mPreferenceManager;
                PreferenceGroup oldRoot = currentManager.mPreferenceScreen;
                // result is true only when the new root differs from the current one; the old root
                // gets onDetached() before it is replaced, and an identical root changes nothing.
                boolean result = newRoot != oldRoot;
                if (result) {
                    if (oldRoot != null) {
                        oldRoot.onDetached();
                    }

                    currentManager.mPreferenceScreen = newRoot;
                }

                if (result && newRoot != null) {
                    this.mHavePrefs = true;
                    // Message 1 is posted only when mInitDone is set and none is already queued, so
                    // repeated installs queue at most one.
                    if (this.mInitDone && !this.mHandler.hasMessages(1)) {
                        this.mHandler.obtainMessage(1).sendToTarget();
                    }
                }


                // Each lookup is null-checked, so a key missing from the XML just leaves that
                // preference without a listener.
                Preference savedfolder = this.findPreference("savedfolder");
                if (savedfolder != null) {
                    savedfolder.setSummary( StatusFileUtils.getStatusDirectory());
                    savedfolder.mOnClickListener = new StorageChooserClickListener(SettingsFragment.this, savedfolder);
                }

                Preference feedback = this.findPreference("feedback");
                if (feedback != null) {
                    feedback.mOnClickListener = new FeedbackPreferenceListener(SettingsFragment.this);
                }

                Preference privacy = this.findPreference("privacy");
                if (privacy != null) {
                    privacy.mOnClickListener = new PrivacyPreferenceListener(SettingsFragment.this);
                }

                Preference faque = this.findPreference("faq");
                if (faque != null) {
                    // The faq entry gets the shared PreferenceNoopListener.INSTANCE rather than a
                    // new listener object.
                    faque.mOnClickListener = PreferenceNoopListener.INSTANCE;
                }




                Preference policy = this.findPreference("aboutapp");
                if (policy != null) {
                    policy.mOnClickListener = new OpenAboutClickListener(SettingsFragment.this);
                }
            }
        }
    }
}
