// Stand-in for AndroidX PreferenceFragmentCompat (obfuscated name b.r.f_2): onCreate (K) makes the
// manager W and calls x0 (onCreatePreferences); the view is a scrolling list of the root screen's
// rows, bound when the view is made (if Y, preferences present) and on handler b0's message 1 once
// Z (view made) is set. b(key) finds a preference.
package b.r;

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
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public abstract class f_2 extends Fragment {
    public j W;
    public boolean Y;
    public boolean Z;
    public final Handler b0 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) bind();
        }
    };
    private LinearLayout list;

    public abstract void x0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W = new j(getContext());
        x0(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (Y) bind();
        Z = true;
        return scroll;
    }

    // findPreference
    public Preference b(CharSequence key) {
        return W.g.K(key);
    }

    private void bind() {
        list.removeAllViews();
        if (W.g != null) addRows(W.g);
    }

    private void addRows(PreferenceGroup group) {
        for (int n = 0; n < group.getPreferenceCount(); n++) {
            Preference preference = group.getPreference(n);
            if (preference instanceof PreferenceGroup) addRows((PreferenceGroup) preference);
            else list.addView(preference.getView(list));
        }
    }
}
