// Stand-in for AndroidX AppCompat's AlertController; only its nested params class b_2 (AlertParams)
// is used: d title, f message, g/h positive text/listener, i/j negative text/listener, m cancelable,
// n cancel listener, q items, s items' click listener.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class b_2 {
        public final Context context;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean m = true;
        public DialogInterface.OnCancelListener n;
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
        public View view;

        public b_2(Context context) {
            this.context = context;
        }

        public <T extends AlertDialog> T apply(T dialog) {
            if (d != null) dialog.setTitle(d);
            if (f != null) dialog.setMessage(f);
            if (g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            if (i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            if (q != null) dialog.setItems(q, s);
            if (view != null) dialog.setView(view);
            dialog.setCancelable(m);
            dialog.setOnCancelListener(n);
            return dialog;
        }
    }
}
