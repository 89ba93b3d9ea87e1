// Stand-in for the storage chooser's default close listener (obfuscated name c.d.a.e_2): logs it.
package c.d.a;

import android.util.Log;

public class e_2 implements f_2.a_2 {
    public e_2(f_2 chooser) { }

    @Override
    public void a() { Log.i("StorageChooser", "closed"); }
}
