// Stand-in for AndroidX PreferenceInflater (obfuscated name b.r.i): c(parser, parent) builds the
// preference tree of a preferences XML (PreferenceScreen, PreferenceCategory, Preference tags).
package b.r;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class i {
    public final Context a;

    public i(Context context, j manager) {
        this.a = context;
    }

    public Preference c(XmlPullParser parser, PreferenceGroup parent) {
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
                return new PreferenceScreen(a, attrs);
            case "PreferenceCategory":
                return new PreferenceGroup(a, attrs);
            default:
                return new Preference(a, attrs);
        }
    }
}
