// Stand-in for AndroidX PreferenceFragmentCompat: onCreate makes the manager mPreferenceManager and
// calls onCreatePreferences; the view is a scrolling list of the root screen's rows, bound when the
// view is made (if mHavePrefs, preferences present) and on mHandler's message 1 once mInitDone (view
// made) is set. findPreference(key) finds a preference.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs;
    public boolean mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) bind();
        }
    };
    private LinearLayout list;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(getContext());
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (mHavePrefs) bind();
        mInitDone = true;
        return scroll;
    }

    public Preference findPreference(CharSequence key) {
        return mPreferenceManager.mPreferenceScreen.findPreference(key);
    }

    private void bind() {
        list.removeAllViews();
        if (mPreferenceManager.mPreferenceScreen != null) addRows(mPreferenceManager.mPreferenceScreen);
    }

    private void addRows(PreferenceGroup group) {
        for (int n = 0; n < group.getPreferenceCount(); n++) {
            Preference preference = group.getPreference(n);
            if (preference instanceof PreferenceGroup) addRows((PreferenceGroup) preference);
            else list.addView(preference.getView(list));
        }
    }
}
