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
    public final j b;

    public i(Context context, j manager) {
        this.a = context;
        this.b = manager;
    }

    public Preference c(XmlPullParser parser, PreferenceGroup parent) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) throw new InflateException("No start tag found");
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
            if (!(parent instanceof PreferenceGroup)) throw new InflateException(parent.getClass() + " cannot hold " + parser.getName());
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
            case "Preference":
                return new Preference(a, attrs);
            default:
                throw new InflateException("Unknown preference " + tag);
        }
    }
}
