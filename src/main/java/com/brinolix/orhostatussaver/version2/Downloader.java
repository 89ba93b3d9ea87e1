/*
 * Shows one platform's downloads in two lists. The first lists downloads still in progress, kept
 * in a private SQLite table. The second is a two-column grid of finished .mp4 files found in that
 * platform's folder. saveDownloadRecord stores a new DownloadManager id, and reloadDownloads
 * rebuilds the in-progress list, dropping rows that DownloadManager no longer reports as pending,
 * running or paused. The completion receiver is registered only between onStart and onStop; it
 * updates the table when a download ends. ScanDownloadsTask then reads the folder off the main
 * thread, skipping names still in savedDownloads, so each scan here is started after a reload.
 */
package com.brinolix.orhostatussaver.version2;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.InterstitialAdHelper;
import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.NewestFirstComparator;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.DownloaderAdListener;
import app.ui.listeners.DownloaderRef;
import app.ui.listeners.OpenPageClickListener;
import app.ui.downloads.TitleListAdapter;
import app.ui.downloads.VideoAdapter;
import app.model.media.DownloadItem;
import app.model.media.MediaInfo;

import com.facebook.ads.NativeBannerAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brinolix.orhostatussaver.R;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.filefilter.FileFileFilter;

public class Downloader extends AppCompatActivity {

    public static final String TAG = Downloader.class.getSimpleName();
    /**
     * Holds the last scan result; onPostExecute replaces it with a fresh copy and fills the grid
     * adapter with the same items.
     */
    public ArrayList<DownloadItem> videoItems = new ArrayList<>();

    public RecyclerView downloadsView;
    public RecyclerView downloadedVideosView;
    public TitleListAdapter downloadListAdapter;
    public VideoAdapter downloadedVideosAdapter;
    public ProgressBar loadingProgress;
    public TextView noVideosText;
    public EditText urlEditText;
    public SQLiteDatabase database;
    public ImageView iconView;
    /**
     * Read by ScanDownloadsTask's worker: reloadDownloads only ever stores a list it has finished
     * filling, and never changes it afterwards.
     */
    public volatile ArrayList<MediaInfo> savedDownloads = new ArrayList<>();
    public String platform;
    /**
     * Kept so onStop can cancel the running scan; each new scan overwrites the reference.
     */
    public AsyncTask scanTask;
    /**
     * Cancelled in onStop together with scanTask; nothing in this file assigns it.
     */
    public AsyncTask pendingTask;
    /**
     * Dismissed by saveDownloadRecord and showToast, so a saved record or any toast closes it when
     * one is showing.
     */
    public ProgressDialog progressDialog;
    public NativeBannerAd nativeBannerAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader);

        // platform comes from the "key_title" extra. It picks the toolbar icon, the download
        // folder and which downloadfile rows are shown; without the extra it is "", which picks
        // none of them.
        if (getIntent() != null)
            platform = getIntent().getStringExtra("key_title");
        if (platform == null) platform = "";

        //Set SActionbar Title
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title falls back to a single space when platform is empty.
            getSupportActionBar().setTitle(platform != null && !platform.isEmpty() ? platform : " ");
            toolbar.setNavigationOnClickListener(new BackClickListener(Downloader.this));

        }


        //Add Banner Ad
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.downloader_native_banner));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new DownloaderAdListener(this))
                        .build());

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        collapsingToolbarLayout.setTitle(platform != null && !platform.isEmpty() ? platform : " ");
        iconView = findViewById(R.id.img_icon);
       // Names not listed here, including "", leave the layout's default image in iconView.
       switch (platform) {
            case "Instagram":
                iconView.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_instagram));
                break;

            case "Twitter":
                iconView.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_twitter));
                break;

            case "Facebook":
                iconView.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_facebook));
                break;

            case "Vimeo":
                iconView.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_vimeo));
                break;

            case "Tiktok":
                iconView.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_tiktok));
                break;

        }

        // Assign views from the XML layout to variables
        urlEditText = findViewById(R.id.edt_url);
        TextView btnDownload = findViewById(R.id.tv_download);

        //When Downding Button is Clicked
        btnDownload.setOnClickListener(new DownloadClickListener(this));

        //WAtch Action Text
        TextView txtWatch = findViewById(R.id.txt_watch);
        txtWatch.setOnClickListener(new OpenPageClickListener(this));

        noVideosText = findViewById(R.id.txtNoVideos);

        loadingProgress = findViewById(R.id.progress_circular);
        downloadedVideosView = findViewById(R.id.recyclerview_downloadedvideos);
        downloadedVideosView.setHasFixedSize(true);
        downloadedVideosView.setItemViewCacheSize(20);
        downloadedVideosView.setDrawingCacheEnabled(true);
        downloadedVideosView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        downloadsView = findViewById(R.id.recyclerview_download);
        downloadedVideosView.setHasFixedSize(true);

        // Opened once per screen and closed in onDestroy. The column order id, name, title, type
        // matters, because reloadDownloads reads the columns by index 0 to 3.
        database = openOrCreateDatabase("OrhoSaver", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS downloadfile (\n"
                + "    id long NOT NULL CONSTRAINT downloadfile_pk PRIMARY KEY,\n"
                + "    name varchar(200) NOT NULL,\n"
                + "    title varchar(1000) NOT NULL,\n"
                + "    type varchar(1000) NOT NULL\n"
                + "); ");

        // Initialize the adapter and set it to the RecyclerView
        downloadedVideosAdapter = new VideoAdapter(new ArrayList<DownloadItem>(), this,new DownloaderRef(this));
        downloadedVideosView.setLayoutManager(new GridLayoutManager(this, 2));
        downloadedVideosView.setAdapter(downloadedVideosAdapter);

        // Initialize the adapter and set it to the RecyclerView
        downloadListAdapter = new TitleListAdapter(new ArrayList<MediaInfo>());
        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        downloadsView.setLayoutManager(mLayoutManager);
        downloadsView.setAdapter(downloadListAdapter);

    }

    /**
     * Rebuilds the in-progress list from this platform's downloadfile rows. Each row is checked
     * against DownloadManager, and rows whose download is no longer pending, running or paused are
     * deleted, so the table only keeps active downloads.
     */
    public final void reloadDownloads() {

        ArrayList<MediaInfo> active = new ArrayList<>();

        // Only rows whose type equals the current platform are read, so rows saved under another
        // platform are never checked or deleted from this screen.
        Cursor cursor = database.rawQuery("SELECT * FROM downloadfile WHERE type=?", new String[]{platform});
        if (cursor != null) {

            if (cursor.moveToFirst()) {

                do {

                    MediaInfo mediaInfo = new MediaInfo();
                    // The id column, which is the DownloadManager id, goes into size, the name
                    // column into title and the URL into source. The status query and the delete
                    // use size as the id, and the scan compares title with file names.
                    mediaInfo.size = cursor.getLong(0);
                    mediaInfo.title = cursor.getString(1);
                    mediaInfo.source = cursor.getString(2);


                    cursor.getString(3);

                    // Each row costs one DownloadManager query filtered by that row's own id.
                    DownloadManager.Query query1 = new DownloadManager.Query();
                    query1.setFilterById(mediaInfo.size);
                    Cursor cursor1 = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).query(query1);
                    if (cursor1 != null) {

                        // -11 stays when DownloadManager has no row for this id. That is neither
                        // PENDING, RUNNING nor PAUSED, so the record is deleted.
                        int downloadStatus = -11;
                        if (cursor1.moveToFirst()) {
                            downloadStatus = cursor1.getInt(cursor1.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        }

                        Log.e(TAG, "showDownloadData: " + downloadStatus);

                        // Only pending, running or paused downloads stay in the list
                        if (downloadStatus != DownloadManager.STATUS_PENDING && downloadStatus != DownloadManager.STATUS_RUNNING && downloadStatus != DownloadManager.STATUS_PAUSED) {
                            database.execSQL("DELETE FROM downloadfile WHERE id = ?", new Long[]{mediaInfo.size});
                        } else {
                            active.add(mediaInfo);
                        }

                        cursor1.close();
                    }

                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        // savedDownloads is swapped in whole rather than changed in place. The adapter gets its
        // own copy, so later edits to its titles list never reach the list ScanDownloadsTask
        // reads.
        savedDownloads = active;
        ArrayList<MediaInfo> list = new ArrayList<>(savedDownloads);
        downloadListAdapter.titles.clear();
        downloadListAdapter.titles.addAll(list);
        downloadListAdapter.notifyDataSetChanged();
    }

    /**
     * Called with the DownloadManager id of a download, its file name and its URL. The file name
     * is stored as name, which the scan later compares with .mp4 file names, and the row is tagged
     * with the current platform. The reload shows the new row only if DownloadManager already
     * reports it pending, running or paused. A repeated id violates the primary key, so execSQL
     * throws and the reload does not run.
     */
    public void saveDownloadRecord(long id, String filename,String url) {

        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        // The interstitial is shown only when it has loaded and is not invalidated; otherwise this
        // step is skipped.
        if (InterstitialAdHelper.interstitialAd != null &&
                InterstitialAdHelper.interstitialAd.isAdLoaded() &&
                !InterstitialAdHelper.interstitialAd.isAdInvalidated()) {

            InterstitialAdHelper.interstitialAd.show();
        }
        urlEditText.setText("");
        database.execSQL("INSERT INTO downloadfile \n" +
                        "(id,name,title,type)\n" +
                        "VALUES \n" +
                        "(?, ?, ?, ?);",
                new String[]{String.valueOf(id), filename, url,platform});

        reloadDownloads();
    }

    /**
     * First tries the view intent with its package fixed. When no activity in that package handles
     * it, startActivity throws ActivityNotFoundException, and a plain view intent lets any app
     * open the uri. That fallback intent does not carry FLAG_ACTIVITY_NEW_TASK.
     */
    public final void openInYoutubeApp(Uri uri) {
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, uri);
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            videoIntent.setPackage("com.google.android.youtube");
        try {
            startActivity(videoIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id extra gives -1, which matches no download, so status stays -11 and the
            // broadcast is reported as a cancel.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Cursor c = manager.query(query);

            // -11 stays when the query finds no row for this id; the branch below reports that
            // case as a cancel.
            int status = -11;
            if (c.moveToFirst()) {
                status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            c.close();


            // Only a successful download starts a rescan of the folder.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                showToast("Video Download Complete");
                database.execSQL("DELETE FROM downloadfile WHERE id = ?", new Long[]{downloadId});
                // The scan skips names still in savedDownloads, so the list is refreshed first.
                reloadDownloads();
                scanTask = new ScanDownloadsTask(Downloader.this).execute(new String[]{getDownloadDirectory()});

            } else if (status == DownloadManager.STATUS_FAILED || status == -11) {
                showToast((status == -11) ? "Video Download Cancel" : "Video Download Failed");
                database.execSQL("DELETE FROM downloadfile WHERE id = ?", new Long[]{downloadId});

            }

            // Runs for every status, including the ones neither branch handles, so the list
            // matches the table after each broadcast.
            reloadDownloads();
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Registered here and unregistered in onStop, so completions that happen while the screen
        // is stopped are not seen by this receiver. The next reloadDownloads catches up by asking
        // DownloadManager for each row's status.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        try {
            // If the reload fails, the error is only logged and the scan below still starts.
            reloadDownloads();
        }catch (Exception e){
            Log.e(TAG, "onStart: "+e.getMessage());

        }

        // Rescans on every start, so files added or removed while the screen was hidden show up.
        // It starts after the reload, so it skips the downloads still in progress.
        scanTask = new ScanDownloadsTask(Downloader.this).execute(new String[]{getDownloadDirectory()});

    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel(true) may interrupt the worker. A cancelled AsyncTask calls onCancelled instead
        // of onPostExecute, so a stopped screen gets no late grid update.
        if (scanTask != null) scanTask.cancel(true);

        if (pendingTask != null) pendingTask.cancel(true);

        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onDestroy() {
        // The banner and the database handle opened in onCreate are released with the screen.
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        if (database != null) database.close();
        super.onDestroy();
    }


    /**
     * Maps platform to a folder on external storage. For example, "Twitter" gives <external
     * storage>/Pictures/OrhoSaver/Twit. An empty string, or any name not listed, keeps <external
     * storage>/Pictures/OrhoSaver itself.
     */
    public final String getDownloadDirectory() {

        File dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/OrhoSaver");

        switch (platform) {

            case "Instagram":
                dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/OrhoSaver/Insta");
                break;

            case "Twitter":
                dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/OrhoSaver/Twit");
                break;

            case "Facebook":
                dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/OrhoSaver/Fb");
                break;

            case "Vimeo":
                dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/OrhoSaver/Vimeo");
                break;

            case "Tiktok":
                dir = new File(Environment.getExternalStorageDirectory() + "/Pictures/OrhoSaver/Tiktok");
                break;
        }

        return dir.getPath();
    }


    /**
     * Any progress dialog is dismissed first, so every result message also closes it.
     */
    public void showToast(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(Downloader.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lists the platform folder on a worker thread and hands the videos found to the grid on the
     * main thread. The activity is held through a WeakReference, so a running scan does not keep
     * it reachable.
     */
    public static class ScanDownloadsTask extends AsyncTask {

        public static final int DEFAULT_CODE = 0;
        public WeakReference<Downloader> activityRef;

        public ScanDownloadsTask(Downloader context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public Object doInBackground(Object[] objects) {

            // execute is given a one-element String[], which arrives as objects; element 0 is the
            // folder path.
            String rootFilesDir = ((String[]) objects)[DEFAULT_CODE];
            ArrayList<DownloadItem> items = new ArrayList<>();
            File root = new File(rootFilesDir);
            // A missing or empty folder returns an empty list, which onPostExecute shows as the
            // no-videos text.
            if (root.exists()) {
                // FileFileFilter keeps regular files only, so subfolders are never scanned.
                File[] files = root.listFiles((FileFilter) FileFileFilter.INSTANCE);
                if (files != null && files.length > 0) {

                    // Sorting happens before filtering, so the grid keeps the comparator's order.
                    Arrays.sort(files, NewestFirstComparator.INSTANCE);

                    try {

                        for (File file : files) {
                            // Add the file to the list of videos
                            if (file.getName().contains(".mp4")) {
                                String name = file.getName();

                                boolean stillLoading = false;
                                // A file whose name equals the title of an in-progress download is
                                // left out, so a file still being written does not appear in the
                                // grid.
                                for (MediaInfo x : activityRef.get().savedDownloads) {
                                    if (x.title.equals(name)) {
                                        stillLoading = true;
                                        break;
                                    }
                                }

                                if (!stillLoading)
                                    items.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified()));
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return items;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            ArrayList<DownloadItem> items = (ArrayList<DownloadItem>) o;
            Downloader activity = activityRef.get();
            // Nothing changes unless the adapter exists; loadingProgress is hidden only once a
            // result arrives.
            if (activity.downloadedVideosAdapter != null && items != null) {
                activity.loadingProgress.setVisibility(View.GONE);
                activity.noVideosText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // videoItems gets its own copy, and the adapter's list is cleared and refilled
                // rather than replaced.
                activity.videoItems = new ArrayList<>(items);
                activity.downloadedVideosAdapter.items.clear();
                activity.downloadedVideosAdapter.items.addAll(activity.videoItems);
                activity.downloadedVideosAdapter.notifyDataSetChanged();
            }
        }
    }
}
