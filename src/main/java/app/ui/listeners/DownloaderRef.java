/*
 * Wraps a Downloader as the VideoAdapter's action listener, exposing the Downloader through its
 * field.
 */
package app.ui.listeners;

import app.ui.downloads.VideoAdapter;

import com.brinolix.orhostatussaver.version2.Downloader;

public class DownloaderRef implements VideoAdapter.VideoActionListener {
    public final Downloader downloader;
    public DownloaderRef(Downloader downloader) { this.downloader = downloader; }
}
