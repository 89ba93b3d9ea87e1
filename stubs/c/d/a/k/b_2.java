// Stand-in for the storage chooser's dialog (obfuscated name c.d.a.k.b_2): lists the folders under
// the "path" argument, or under external storage without one; picking one passes its absolute path
// to c.d.a.f_2.e.
package c.d.a.k;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;

import c.d.a.f_2;

import java.io.File;
import java.util.Arrays;

public class b_2 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String path = getArguments() != null ? getArguments().getString("path")
                : Environment.getExternalStorageDirectory().getAbsolutePath();
        File[] found = new File(path).listFiles(File::isDirectory);
        File[] folders = found != null ? found : new File[0];
        Arrays.sort(folders);
        String[] names = new String[folders.length];
        for (int n = 0; n < folders.length; n++) names[n] = folders[n].getName();
        return new AlertDialog.Builder(getActivity())
                .setTitle(path)
                .setItems(names, (dialog, which) -> {
                    f_2.h = path;
                    if (f_2.e != null) f_2.e.a(folders[which].getAbsolutePath());
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (f_2.f != null) f_2.f.a();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (f_2.g != null) f_2.g.a();
    }
}
