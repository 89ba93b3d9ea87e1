// Stand-in for the storage chooser's default select listener (obfuscated name c.d.a.c_2): logs the
// path.
package c.d.a;

import android.util.Log;

public class c_2 implements f_2.d_2 {
    public c_2(f_2 chooser) { }

    @Override
    public void a(String path) { Log.i("StorageChooser", "selected path: " + path); }
}
