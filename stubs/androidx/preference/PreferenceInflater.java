// Stand-in for AndroidX PreferenceInflater: inflate(parser, parent) builds the preference tree of a
// preferences XML (PreferenceScreen, PreferenceCategory, Preference tags).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Every tag other than PreferenceScreen and PreferenceCategory yields a plain Preference, where
 * AndroidX builds the named class. The PreferenceManager argument is ignored, so the tree gets a
 * manager only when it is inflated into a parent that already has one.
 */
public class PreferenceInflater {
    public final Context mContext;

    public PreferenceInflater(Context context, PreferenceManager preferenceManager) {
        this.mContext = context;
    }

    public Preference inflate(XmlPullParser parser, PreferenceGroup parent) {
        try {
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Preference root = create(parser.getName(), attrs);
            if (parent != null) parent.addPreference(root);
            children(parser, root, attrs);
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e);
        }
    }

    private void children(XmlPullParser parser, Preference parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() > depth)) {
            if (type != XmlPullParser.START_TAG) continue;
            Preference child = create(parser.getName(), attrs);
            ((PreferenceGroup) parent).addPreference(child);
            children(parser, child, attrs);
        }
    }

    private Preference create(String tag, AttributeSet attrs) {
        switch (tag) {
            case "PreferenceScreen":
                return new PreferenceScreen(mContext, attrs);
            case "PreferenceCategory":
                return new PreferenceGroup(mContext, attrs);
            default:
                return new Preference(mContext, attrs);
        }
    }
}
