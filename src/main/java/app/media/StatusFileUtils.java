/*
 * Helpers for saving statuses: copying a status file into the app folder under Pictures, picking
 * the subfolder from the source in currentPath, counting downloads to decide when an interstitial
 * is due, and checking network access. saveStatus depends on getStatusDirectory, so currentPath
 * must hold the matching source path before a save for the file to land in the right subfolder.
 * checkDownloadLimit shares its preference key with DownloadDialogDismissRunnable, which may
 * overwrite the count written here.
 */
package app.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;

import app.adapter.model.DownloadItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StatusFileUtils {
    /**
     * Both source paths are built once at class load from the external storage root;
     * getStatusDirectory compares currentPath to them with equals, so the strings must match
     * exactly.
     */
    public static final String whatsAppStatusPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";
    public static final String businessStatusPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses";
    /**
     * Set by MainActivity; until then (Settings opened from the Dashboard) it is empty, and
     * getStatusDirectory gives the MediaKeep root.
     */
    public static String currentPath = "";

    /**
     * Copies the file at item.path into getStatusDirectory() under item.title, overwriting any
     * file of that name, then asks the media scanner to index it. Returns false on any
     * IOException, including a missing target folder when the output stream opens, and true
     * otherwise.
     */
    public static boolean saveStatus(DownloadItem item, Activity activity) {
        String exactPath = getStatusDirectory() + "/" + item.title;
        File newFile = new File(exactPath);
        InputStream in = null;
        OutputStream out = null;
        try {
            File oldfile = new File(item.path);
            in = new FileInputStream(oldfile);
            out = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read returns -1 at end of file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            // write the output file
            out.close();
            // The MIME type is chosen from item.url: the image type marker gives image/jpeg and
            // any other value gives video/mp4. The scan result only reaches the logging listener.
            MediaScannerConnection.scanFile(activity, new String[]{newFile.getAbsolutePath()},
                    new String[]{item.url.equals("com.brinolix.orhostatussaver.statustype.Image") ? "image/jpeg" : "video/mp4"}, MediaScanCompletedListener.INSTANCE
            );
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes what a failure left open; closing a closed stream does nothing.
            try { if (in != null) in.close(); } catch (IOException ignored) { }
            try { if (out != null) out.close(); } catch (IOException ignored) { }
        }
        return true;
    }

    /**
     * Reads the stored count and, when it plus count reaches 9, shows a non-cancellable wait
     * dialog, schedules DownloadDialogDismissRunnable for 1.5 seconds later, resets the count to 1
     * and returns true; otherwise it stores the old count plus one and returns false. count only
     * takes part in the threshold test. Example: stored 8 with count 1 gives 9, so the dialog path
     * runs; stored 3 leaves 4 stored.
     */
    public static boolean checkDownloadLimit(Context context, int count) {
        boolean isInterstitialAd = false;
        int downloadcount = PreferenceManager.getDefaultSharedPreferences(context).getInt("com.brinolix.orhostatussaver.keydownloadcount", 0);
        if (downloadcount + count >= 9) { // show an interstitial once the count reaches 9
            ProgressDialog localProgressDialog = new ProgressDialog(context);
            localProgressDialog.setCancelable(false);
            localProgressDialog.setMessage("Please Wait..");
            localProgressDialog.show();
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the UI thread, and context must be able to host a dialog.
            new Handler().postDelayed(new DownloadDialogDismissRunnable(localProgressDialog, context), 1500);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("com.brinolix.orhostatussaver.keydownloadcount", 1).apply();
            isInterstitialAd = true;
        } else
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("com.brinolix.orhostatussaver.keydownloadcount", downloadcount + 1).apply();
        return isInterstitialAd;
    }

    /**
     * Maps the source in currentPath to its subfolder under the app folder; the third fixed path
     * gets its own subfolder, and an empty or unknown value falls back to the app folder root.
     */
    public static String getStatusDirectory() {
        if (currentPath.equals(whatsAppStatusPath))
            return Environment.getExternalStorageDirectory().toString() + "/Pictures/MediaKeep/WA_Status";
        else if (currentPath.equals(businessStatusPath))
            return Environment.getExternalStorageDirectory().toString() + "/Pictures/MediaKeep/BWA_Status";
        else if (currentPath.equals("/storage/emulated/999/WhatsApp/Media/.Statuses"))
            return Environment.getExternalStorageDirectory().toString() + "/Pictures/MediaKeep/DWA_Status";
        else
            return Environment.getExternalStorageDirectory().toString() + "/Pictures/MediaKeep";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports connected; getActiveNetworkInfo is
        // queried once for each test.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
