/*
 * Click handler that sends the PrivacyPolicy screen's back control through onBackPressed, like the
 * system back key.
 */
package app.status;

import android.view.View;

import com.brinolix.orhostatussaver.PrivacyPolicy;

public final class PrivacyBackListener implements View.OnClickListener {
    public final PrivacyPolicy activity;

    public PrivacyBackListener(PrivacyPolicy activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
