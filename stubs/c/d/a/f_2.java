// Stand-in for the storage chooser (obfuscated name c.d.a.f_2): holds the activity (b) and, in
// statics, the dialog (c), the config (d), the listeners told of a picked folder (e), of a cancel (f)
// and of the chooser closing (g), and the last folder listed (h).
package c.d.a;

import android.app.Activity;
import android.app.Dialog;

public class f_2 {
    public static Dialog c;
    public static c.d.a.l.a_2 d;
    public static d_2 e;
    public static a_2 f;
    public static a_2 g;
    public static String h;

    public final Activity b;

    public f_2(Activity activity, c.d.a.l.a_2 config) {
        b = activity;
        d = config;
    }

    /** Told the absolute path of the picked folder. */
    public interface d_2 {
        void a(String path);
    }

    /** Told of a chooser event (cancel, close). */
    public interface a_2 {
        void a();
    }
}
