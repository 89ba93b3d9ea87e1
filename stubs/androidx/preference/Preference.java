// Stand-in for AndroidX Preference (androidx.preference.Preference): a keyed entry with title and
// summary shown as one row; mOnClickListener is its click listener, mPreferenceManager its manager.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Preference {
    public OnPreferenceClickListener mOnClickListener;
    public PreferenceManager mPreferenceManager;
    String key;
    CharSequence title, summary;
    private TextView summaryView;

    // Reads android:key, android:title and android:summary (ids in ascending order).
    public Preference(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.title, android.R.attr.key, android.R.attr.summary});
        title = a.getText(0);
        key = a.getString(1);
        summary = a.getText(2);
        a.recycle();
    }

    // setSummary: also updates the shown row
    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) showSummary();
    }

    // The storage this preference is kept in.
    public SharedPreferences getSharedPreferences() {
        return mPreferenceManager.getSharedPreferences();
    }

    // Attaches this preference to its manager.
    public void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        mPreferenceManager = preferenceManager;
    }

    // A row with the title and summary; a click on it goes to the listener.
    public View getView(ViewGroup parent) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(title);
        summaryView = row.findViewById(android.R.id.text2);
        showSummary();
        row.setOnClickListener(v -> {
            if (mOnClickListener != null) mOnClickListener.onPreferenceClick(this);
        });
        return row;
    }

    void detach() {
        summaryView = null;
    }

    private void showSummary() {
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
