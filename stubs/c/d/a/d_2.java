// Stand-in for the storage chooser's default cancel listener (obfuscated name c.d.a.d_2): logs it.
package c.d.a;

import android.util.Log;

public class d_2 implements f_2.a_2 {
    public d_2(f_2 chooser) { }

    @Override
    public void a() { Log.i("StorageChooser", "cancelled"); }
}
