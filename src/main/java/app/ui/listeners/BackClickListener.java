/*
 * Forwards a click to the Downloader's onBackPressed, so the button behaves exactly like the
 * system back key on that screen.
 */
package app.ui.listeners;

import android.view.View;

import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Triggers the onBackPressed event on the hosting activity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Downloader downloader;
    public BackClickListener(Downloader downloader) { this.downloader = downloader; }
    @Override
    public final void onClick(View v) {
        downloader.onBackPressed();
    }
}
