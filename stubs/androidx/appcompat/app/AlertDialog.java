// Stand-in for AndroidX AppCompat's AlertDialog and its Builder (obfuscated names b.b.c.i, b.b.c.i.a_2):
// a framework android.app.AlertDialog filled from the builder's params (AlertController.b_2).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {
    private ListView list;

    public AlertDialog(Context context) {
        super(context);
    }

    // The framework builder's item list, built here: a click reports the index, then dismisses.
    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onClick(this, position);
            dismiss();
        });
        setView(list);
    }

    @Override
    public ListView getListView() {
        return list;
    }

    public static class Builder {
        public final AlertController.b_2 a;

        public Builder(Context context) {
            a = new AlertController.b_2(context);
        }

        public Builder setTitle(CharSequence title) {
            a.d = title;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a.q = items;
            a.s = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.m = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            a.n = listener;
            return this;
        }

        public Builder setView(View view) {
            a.view = view;
            return this;
        }

        public AlertDialog create() {
            return a.apply(new AlertDialog(a.context));
        }
    }
}
