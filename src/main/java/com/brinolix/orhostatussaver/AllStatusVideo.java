/*
 * Shows video statuses in a three-column grid, read from the status directory or from
 * StatusFileUtils.currentPath depending on the fragType extra, and lets the user download, share
 * or delete a selection. onStart launches LoadVideosTask, which scans on a worker thread, keeps
 * .mp4 files in NewestFirstVideoComparator order and marks those already in the status directory.
 * On the UI thread it then replaces the static videos list and gives it to the adapter. Downloads
 * go through DownloadVideosTask, which saves items one at a time and ends with refreshList.
 * onDestroy resets the static videos and selectionMode; onStop cancels both tasks.
 */
package com.brinolix.orhostatussaver;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.CancelVideoDeleteClickListener;
import app.status.DeleteVideosClickListener;
import app.status.NewestFirstVideoComparator;
import app.status.StatusVideoActionListener;
import app.status.VideoBackClickListener;
import app.status.VideoRefreshRunnable;
import app.media.StatusFileUtils;
import app.status.ui.list.VideoAdapter;
import app.adapter.model.DownloadItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.filefilter.FileFileFilter;

public class AllStatusVideo extends AppCompatActivity {

    /**
     * Closed and nulled by LoadVideosTask.onPostExecute after a load, if one is showing.
     */
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public VideoAdapter adapter;
    public Vibrator vibrator;
    /**
     * Stored so onStop can cancel the current load and download.
     */
    public AsyncTask loadTask, downloadTask;
    /**
     * Static and shared across instances. setupToolbar, exitSelectionMode and onDestroy clear it,
     * and onBackPressed branches on it.
     */
    public static boolean selectionMode;
    public AlertDialog deleteDialog;
    /**
     * Download and share treat each item's saved flag as "selected". Each load assigns a new list
     * here rather than refilling the old one, so the adapter learns of it through replaceItems.
     */
    public static ArrayList<DownloadItem> videos = new ArrayList<>();
    public AdView adView;
    /**
     * Equal to the saved fragtype string, LoadVideosTask scans the status directory; otherwise it
     * scans StatusFileUtils.currentPath. The adapter gets it too.
     */
    public String fragType;

    @Override
    public void onBackPressed() {
        // A back press during selection only clears the selection; another press leaves the
        // screen.
        if (selectionMode) {
            exitSelectionMode();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allstatus_video);
        // Assigned only when the extra exists, otherwise fragType keeps its default.
        if (getIntent() != null && getIntent().getStringExtra("com.brinolix.orhostatussaver.messagekey")!=null)
            fragType = getIntent().getStringExtra("com.brinolix.orhostatussaver.messagekey");
        toolbar = findViewById(R.id.toolbar);
        // toolbar must be found first, since setupToolbar fills its menu and makes it the action
        // bar.
        setupToolbar();

        // 50dp banner whose placement id is a string resource; released in onDestroy.
        adView = new AdView(this, getResources().getString(R.string.allvideo_banner),
                AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        recyclerView = findViewById(R.id.recyclerview_video);
        recyclerView.setHasFixedSize(true);
        // Up to 20 item views scrolled just off screen stay bound and are reused without
        // rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Receives the list videos refers to at this moment; each later load reaches the adapter
        // through replaceItems.
        adapter = new VideoAdapter(videos, new StatusVideoActionListener(this), this,fragType);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        ArrayList<DownloadItem> toDownload = new ArrayList<>();
        ArrayList<Uri> toShare = new ArrayList<>();
        if (id == R.id.menu_delete) {
            // The dialog is created in onStart, before this menu can be used.
            deleteDialog.show();
        } else if (id == R.id.menu_download) {
            // Gathers the videos whose saved flag is set. An empty selection gives the task an
            // empty array, so it only refreshes.
            for (DownloadItem d : videos) {
                if (d.saved) toDownload.add(d);
            }
            StatusFileUtils.checkDownloadLimit(AllStatusVideo.this,toDownload.size());
            // Hands over an array snapshot, so the worker does not read the static list while the
            // UI thread replaces it.
            downloadTask = new DownloadVideosTask(this).execute(toDownload.toArray(new DownloadItem[0]));

        } else if (id == R.id.menu_share) {

            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).saved) {
                    Uri uri;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(this, "com.brinolix.orhostatussaver.provider", new File(videos.get(i).path));
                    } else {
                        uri = Uri.fromFile(new File(videos.get(i).path));
                    }
                    toShare.add(uri);
                }
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, toShare);
            intent.setType("video/*");
            startActivity(Intent.createChooser(intent, "Share video to.."));
        } else if (id == R.id.menu_shareapp) {
            try {
                String applicationnname = getResources().getString(R.string.app_name);
                // A pitch line, the app name from resources and a store link, joined with blank
                // lines.
                String MsgaBody= "Save any Video and Status From Facebook, Instagram, WhatsApp an more." + "\n\nLet me recommend you this "+applicationnname+" application" + "\n\n";

                MsgaBody=MsgaBody + "https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver\n\n";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,MsgaBody);
                intent.setType("text/plain");
                // Any exception from building or starting the chooser is swallowed, leaving the
                // tap with no effect.
                startActivity(Intent.createChooser(intent, "Select"));
            } catch(Exception e)
            {}
        } else if (id == R.id.menu_rateus) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY drops the store page from the back stack; NEW_DOCUMENT plus MULTIPLE_TASK
            // gives it its own task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Falls back to the web listing when no app handles the market scheme.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }else if(id==R.id.menu_setting){
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

        }
        // Reached by every branch; the superclass result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unsets saved on every video, ending the selection that download and share read. It then
     * rebuilds the toolbar and rebinds the grid.
     */
    public final void exitSelectionMode() {
        selectionMode = false;
        for (int i = 0; i < videos.size(); i++)
            videos.get(i).saved = false;
        setupToolbar(); // setup toolbar backs to the default one
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same menu as the toolbar receives in setupToolbar; true makes it visible.
        getMenuInflater().inflate(R.menu.main_status, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static selection and list so they do not carry into the next instance, then
        // releases the banner.
        selectionMode = false;
        videos.clear();
        if (adView != null) {
            adView.destroy();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        loadTask = new LoadVideosTask(AllStatusVideo.this).execute();
        createDeleteDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A cancelled LoadVideosTask skips onPostExecute, so a stopped screen gets no list swap.
        if (loadTask != null) loadTask.cancel(true);
        if (downloadTask != null) downloadTask.cancel(true);
    }

    /**
     * Inflates the custom delete layout and gives its delete and cancel buttons listeners holding
     * this activity.
     */
    public final void createDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_delete_dialog, null);
        builder.setView(dialogView);
        deleteDialog = builder.create();
        deleteDialog.setCancelable(true);
        dialogView.findViewById(R.id.btn_delete).setOnClickListener(new DeleteVideosClickListener(this));
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new CancelVideoDeleteClickListener(this));
        // Overrides the earlier setCancelable(true): back and outside taps no longer dismiss the
        // dialog, only its buttons.
        deleteDialog.setCancelable(false);
    }


    /**
     * Forces selectionMode off on every call, including after each load. The menu is cleared
     * before inflating so items are not doubled.
     */
    public final void setupToolbar() {
        selectionMode = false;
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.main_status);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back));
            getSupportActionBar().setTitle(getResources().getString(R.string.allVideos));
            // The arrow's click listener is attached only if an action bar is present.
            toolbar.setNavigationOnClickListener(new VideoBackClickListener(this));
        }
    }

    /**
     * Each video's save result goes into visible, and its saved (selected) flag is cleared, on the
     * item itself: the worker never reads videos, which the UI thread may replace or clear. The
     * activity is held weakly so the task does not keep it in memory.
     */
    public static class DownloadVideosTask extends AsyncTask<DownloadItem, Integer, Void> {

        public WeakReference<AllStatusVideo> activityRef;

        public DownloadVideosTask(AllStatusVideo activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(DownloadItem... downloadItems) {
            // Re-reads the weak reference per video and returns early once the activity is gone.
            for (DownloadItem downloadItem : downloadItems) {
                AllStatusVideo activity = activityRef.get();
                // Once the screen is collected there is nothing left to save for.
                if (activity == null) return null;
                boolean saved = StatusFileUtils.saveStatus(downloadItem, activity);
                downloadItem.visible = saved;
                downloadItem.saved = false;
            }
            AllStatusVideo activity = activityRef.get();
            // Called once after the loop, from the worker; refreshList moves the redraw to the UI
            // thread.
            if (activity != null) activity.refreshList();
            return null;
        }

    }

    /**
     * Keeps the activity behind a WeakReference so a scan in progress does not pin a finished
     * screen.
     */
    public static class LoadVideosTask extends AsyncTask<Void, Integer, ArrayList<DownloadItem>> {
        public WeakReference<AllStatusVideo> activityRef;

        public LoadVideosTask(AllStatusVideo activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public ArrayList<DownloadItem> doInBackground(Void... voids) {
            // Built apart from the static videos, which stay as they are until onPostExecute.
            ArrayList<DownloadItem> videos = new ArrayList<>();

            String path = activityRef.get().fragType.equals("com.brinolix.orhostatussaver.fragtype.saved") ?
                    StatusFileUtils.getStatusDirectory() : StatusFileUtils.currentPath;

            File file = new File(path);
            if (file.exists()) {
                // Only regular files pass FileFileFilter; a path that cannot be listed yields
                // null.
                File[] files = file.listFiles((FileFilter) FileFileFilter.INSTANCE);
                if (files != null && files.length > 0) {
                    // Sorting comes first, so the kept videos follow the comparator's order.
                    Arrays.sort(files, NewestFirstVideoComparator.INSTANCE);
                    // One try covers the loop: an IOException from getCanonicalPath ends the scan
                    // and returns what was gathered.
                    try {
                        for (File videos1 : files) {
                            // Case-sensitive and matches anywhere in the name: "clip.mp4.part" is
                            // kept and "clip.MP4" is skipped.
                            if (videos1.getName().contains(".mp4")) {
                                String name = videos1.getName();
                                String canonicalPath = videos1.getCanonicalPath();
                                Long lastModified = videos1.lastModified();

                                // outside the saved view, an item counts as saved if a file with its name is in the status directory
                                boolean isSaved;
                                // Re-lists the status directory per video. For example, 10 videos
                                // and 50 saved files cost 10 listings and at most 500 comparisons.
                                if (!activityRef.get().fragType.equals("com.brinolix.orhostatussaver.fragtype.saved")) {
                                    String dirPath = StatusFileUtils.getStatusDirectory();
                                    File dir = new File(dirPath);
                                    File[] savedFiles = dir.listFiles((FileFilter) FileFileFilter.INSTANCE);
                                    boolean isExist = false;
                                    if (savedFiles != null && savedFiles.length > 0) {
                                        for (File savedFile : savedFiles) {
                                            // Only the file name is compared, never size or
                                            // content.
                                            if (videos1.getName().equals(savedFile.getName())) {
                                                isExist = true;
                                                break;
                                            }
                                        }
                                    }
                                    isSaved = isExist;
                                } else {
                                    // In the saved view, each file listed already sits in the
                                    // status directory.
                                    isSaved = true;
                                }

                                DownloadItem downloadItem = new DownloadItem(name, canonicalPath, lastModified, isSaved, "com.brinolix.orhostatussaver.statustype.Video",false);
                                videos.add(downloadItem);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Empty if the folder is absent, unreadable or holds no .mp4 names.
            return videos;
        }

        @Override
        public void onPostExecute(ArrayList<DownloadItem> downloadItems) {
            super.onPostExecute(downloadItems);
            AllStatusVideo activity = activityRef.get();
            if (activity.adapter != null) {
                // Empties the old list object, then points videos at a copy of the result and
                // hands it to the adapter.
                videos.clear();
                videos = new ArrayList<>(downloadItems);
                activity.adapter.replaceItems(videos);

            }
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
            // Leaves selection mode and rebuilds the toolbar after each load.
            activity.setupToolbar();
        }
    }

    /**
     * Runs VideoRefreshRunnable directly on the UI thread or posts it there, so DownloadVideosTask
     * can trigger a redraw from its worker.
     */
    public final void refreshList() {
        runOnUiThread(new VideoRefreshRunnable(this));
    }
}
