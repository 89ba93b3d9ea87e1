// Stand-in for the storage chooser's folder opener (obfuscated name c.d.a.m.a_2).
package c.d.a.m;

import android.os.Bundle;

import c.d.a.k.b_2;

public class a_2 {
    /** Shows the chooser listing the folders under path. */
    public static void b(String path, c.d.a.l.a_2 config) {
        b_2 dialog = new b_2();
        Bundle args = new Bundle();
        args.putString("path", path);
        dialog.setArguments(args);
        dialog.show(config.a, "storagechooser_dialog");
    }
}
