// Stand-in for AndroidX AppCompat's AlertDialog under its obfuscated name b.b.c.i, with its Builder
// a_2 (c(View) = setView, a() = create, d() = show); the behaviour is in androidx.appcompat.app.AlertDialog.
package b.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class i extends AlertDialog {
    public i(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 c(View view) {
            setView(view);
            return this;
        }

        public i a() {
            return a.apply(new i(a.context));
        }

        public i d() {
            i dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
