/*
 * Click handler that sends MainActivity's back control through onBackPressed, like the system back
 * key.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.MainActivity;

public final class MainBackListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
