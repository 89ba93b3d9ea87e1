// Stand-in for AndroidX AppCompat's AlertDialog and its Builder: a framework android.app.AlertDialog
// filled from the builder's params P (AlertController.AlertParams).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Extends the framework AlertDialog, where AppCompat's extends AppCompatDialog. The item list is a
 * ListView of select_dialog_item rows set as the dialog's custom view, so a view set after the
 * items replaces the list.
 */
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
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            P.mOnCancelListener = listener;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public AlertDialog create() {
            return P.apply(new AlertDialog(P.mContext));
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
