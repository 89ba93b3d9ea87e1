/*
 * Turns the Downloader's current platform into a help link and hands it to openInYoutubeApp.
 * Twitter, Instagram, Facebook and Vimeo each map to their own string resource, which is parsed as
 * a Uri. Any other platform, Tiktok included, returns without acting.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.version2.Downloader;

/**
 * Opens the download help link for the current platform.
 */
public final class OpenPageClickListener implements View.OnClickListener {
    public final Downloader downloader;
    public OpenPageClickListener(Downloader downloader) { this.downloader = downloader; }

    @Override
    public final void onClick(View v) {
        String platformString;
        Resources resources;
        // Matching is exact and case-sensitive, so platform must be spelled as in these case
        // labels.
        switch (downloader.platform) {
            case "Twitter":
                resources = downloader.getResources();
                platformString =  resources.getString(R.string.twit_download_video);
                break;
            case "Instagram":
                resources = downloader.getResources();
                platformString =  resources.getString(R.string.insta_download_video);
                break;
            case "Facebook":
                resources = downloader.getResources();
                platformString =  resources.getString(R.string.fb_download_video);
                break;
            case "Vimeo":
                resources = downloader.getResources();
                platformString =  resources.getString(R.string.vimeo_download_video);
                break;
            default:
                return;
        }
        // Reached only after one of the four cases has set platformString.
        downloader.openInYoutubeApp(Uri.parse(platformString));
    }
}
