/*
 * Plays one video from a list of download items handed over in the launching intent. The user can
 * step through the list and save, share or delete the current video, with a banner ad below it.
 * onCreate reads the list and start index, loads that item into the VideoView and passes this
 * activity to the prepared, completion, next and previous listeners; its public fields (list,
 * index, view, dialogs, save task) are the state those listeners are given. A download runs in
 * SaveVideoTask off the UI thread, stores the outcome on the item and posts a runnable that shows
 * the saved dialog. Dialogs are rebuilt on every onStart, and onStop cancels the latest save.
 */
package com.brinolix.orhostatussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.status.DeleteViewerVideoClickListener;
import app.status.NextVideoClickListener;
import app.status.PreviousVideoClickListener;
import app.status.ShowViewerDialogRunnable;
import app.status.VideoCompletionListener;
import app.status.VideoPreparedListener;
import app.status.ViewerBackClickListener;
import app.status.ViewerDismissClickListener;
import app.status.ViewerHideClickListener;
import app.status.ViewerMenuClickListener;
import app.adapter.model.DownloadItem;
import app.media.StatusFileUtils;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoViewer extends AppCompatActivity {

    /**
     * Items read from the intent; it stays null when the intent carries no list, which is the case
     * onCreateOptionsMenu checks for.
     */
    public ArrayList<? extends DownloadItem> videoList;
    /**
     * Index of the video on screen, taken from the "key_position" extra (0 when absent); it must
     * lie inside videoList, since onCreate and the menu methods call get with it directly.
     */
    public int currentPosition;
    public VideoView videoView;
    public Toolbar toolbar;
    /**
     * Both dialogs are created anew on each onStart and are null until the first onStart.
     */
    public AlertDialog deleteDialog;
    public AlertDialog savedDialog;
    public AdView adView;
    /**
     * Only the most recent save is held, so a second download started before the first ends
     * replaces the task that onStop would cancel.
     */
    public AsyncTask saveTask;
    /**
     * Set to true only when a download passes checkDownloadLimit and playback is paused for it.
     */
    public boolean pausedForDownload;

    @Override
    public void onBackPressed() {
        // Stopping playback before the back dispatcher runs lets the player release the video instead
        // of only pausing it.
        if (videoView != null) videoView.stopPlayback();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);
        // Drawing without layout limits lets the window extend under the system bars, and hiding
        // the navigation bar gives the video the full screen until the user touches it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        //Init Adv
        adView = new AdView(this, getResources().getString(R.string.videoview_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        toolbar = findViewById(R.id.toolbar);
        // A single space as title keeps any title text out of the toolbar.
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow goes to ViewerBackClickListener, and only when an action bar was set
            // up.
            toolbar.setNavigationOnClickListener(new ViewerBackClickListener(this));
        }
        if (getIntent() != null) {
            // With no list extra, creation ends here and videoList and videoView stay null.
            // onResume, onPause, back and the menu check for this case.
            if (getIntent().getSerializableExtra("com.brinolix.orhostatussaver.messagekey") == null)
                return;
            // Read under the same key that was just checked, but as a parcelable list.
            videoList = getIntent().getParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey");
            currentPosition = getIntent().getIntExtra("key_position", 0);
            videoView = findViewById(R.id.videoView);
            MediaController mediaController = new MediaController(this);
            videoView.setMediaController(mediaController);
            // Only the item at currentPosition is loaded here; the next and previous listeners
            // receive this activity for moving elsewhere in the list.
            videoView.setVideoURI(Uri.parse(videoList.get(currentPosition).path));
            videoView.requestFocus();
            videoView.setOnPreparedListener(new VideoPreparedListener(this, mediaController));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
            // MediaController takes the next listener first and the previous listener second, the
            // order used here.
            mediaController.setPrevNextListeners(new NextVideoClickListener(this), new PreviousVideoClickListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_viewer, menu);
        // Without a list there is no video to download, share or delete.
        if (videoList == null) {
            menu.removeItem(R.id.menu_download);
            menu.removeItem(R.id.menu_share);
            menu.removeItem(R.id.menu_delete);
            return true;
        }
        // The download item is hidden once the current video is saved; refreshMenu applies the
        // same rule to the toolbar's menu.
        menu.findItem(R.id.menu_download).setVisible(!videoList.get(currentPosition).saved);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_download:
                // Playback pauses only when checkDownloadLimit(this, 1) returns true, yet the save
                // task below starts in either case.
                if (StatusFileUtils.checkDownloadLimit(this, 1)) {
                    pausedForDownload = true;
                    videoView.pause();
                }
                // Keeping the task lets onStop cancel it if the screen is left mid-save.
                saveTask = new SaveVideoTask(this, videoList.get(currentPosition)).execute();
                break;
            case R.id.menu_delete:
                // deleteDialog is null until the first onStart has called createDeleteDialog.
                if (deleteDialog != null) {
                    deleteDialog.show();
                }
                break;
            case R.id.menu_share:
                videoView.pause();
                // FileProvider maps the file to a content URI under this authority; getUriForFile
                // throws IllegalArgumentException when the path lies outside the directories the
                // provider exposes.
                Uri res = FileProvider.getUriForFile(this, "com.brinolix.orhostatussaver.provider", new File(videoList.get(currentPosition).path));
                Intent statusIntent = new Intent();
                statusIntent.setAction(Intent.ACTION_SEND);
                statusIntent.putExtra(Intent.EXTRA_STREAM, res);
                statusIntent.setType("video/*");
                String as = "Share video to..";
                startActivity(Intent.createChooser(statusIntent, as));
                break;

            case R.id.menu_shareapp:
                // Any failure while building or starting the chooser is caught and ignored, so the
                // tap then does nothing.
                try {
                    String shareBody = "Save any Video and Status From Facebook, Instagram, WhatsApp an more.\n\n";
                    shareBody += "Let me recommend you this " + getResources().getString(R.string.app_name) + " application\n\n";
                    shareBody += "https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver\n\n";
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    shareIntent.setType("text/plain");
                    String s = "Select";
                    startActivity(Intent.createChooser(shareIntent, s));
                } catch (Exception e) {

                }
                break;

            case R.id.menu_rateus:
                rateApp();
                break;
            case R.id.menu_setting:
                startActivity(new Intent(VideoViewer.this, SettingsActivity.class));
                break;

        }
        // Every case falls through to here, so the return value is always the superclass's,
        // whether the item was handled or not.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Clears and re-inflates the toolbar menu, then reapplies the saved-state rule for the
     * download item; unlike onCreateOptionsMenu it does not check for a null list, so it must only
     * run when a list was loaded.
     */
    public final void refreshMenu() {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_viewer);
        toolbar.getMenu().findItem(R.id.menu_download).setVisible(!videoList.get(currentPosition).saved);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing rather than stopping keeps the position, so onResume can carry on from the same
        // point.
        if (videoView != null) videoView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (videoView != null) {
            // This also runs on the first resume, so the video starts as soon as the screen opens
            // with no separate start call, and it starts again after returning from another
            // screen.
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on each start, replacing both dialog fields with new instances.
        createDeleteDialog();
        createSavedDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (saveTask != null) {
            // cancel(true) lets AsyncTask interrupt the background thread while the save is
            // running; a task that already finished is unaffected.
            saveTask.cancel(true);
        }
    }

    /**
     * Builds the delete confirmation from a custom layout and gives its delete and cancel buttons
     * listeners that receive this activity.
     */
    public final void createDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.custom_delete_dialog, null);
        builder.setView(convertView);
        deleteDialog = builder.create();
        deleteDialog.setCancelable(true);
        convertView.findViewById(R.id.btn_delete).setOnClickListener(new DeleteViewerVideoClickListener(this));
        convertView.findViewById(R.id.btn_cancel).setOnClickListener(new ViewerHideClickListener(this));
        // This later call wins, so back presses and outside taps do not dismiss the dialog.
        deleteDialog.setCancelable(false);
    }

    public final void createSavedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View convertView = getLayoutInflater().inflate(R.layout.custom_saved_dialog, null);
        builder.setView(convertView);
        savedDialog = builder.create();
        savedDialog.setCancelable(true);
        convertView.findViewById(R.id.btn_rateus).setOnClickListener(new ViewerDismissClickListener(this));
        convertView.findViewById(R.id.btn_ok).setOnClickListener(new ViewerMenuClickListener(this));
        // As with the delete dialog, the final setCancelable(false) is the one that holds.
        savedDialog.setCancelable(false);
    }

    public final void rateApp() {
        // Opens the store app through the market scheme; when no activity handles that, the
        // ActivityNotFoundException leads to the store's web page instead.
        Uri intent = Uri.parse("market://details?id=" + getPackageName());
        Intent gotoPlay = new Intent(Intent.ACTION_VIEW, intent);
        // NO_HISTORY drops the store screen from the back stack once it is left, and NEW_DOCUMENT
        // with MULTIPLE_TASK open it as its own task.
        gotoPlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(gotoPlay);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public static class SaveVideoTask extends AsyncTask<Void, Void, Void> {

        public DownloadItem video;
        /**
         * A weak reference keeps a queued or running task from holding a closed activity in
         * memory.
         */
        public WeakReference<VideoViewer> viewerRef;

        public SaveVideoTask(VideoViewer viewer, DownloadItem video) {
            viewerRef = new WeakReference<>(viewer);
            this.video = video;
        }

        @Override
        public Void doInBackground(Void... voids) {
            VideoViewer viewer = viewerRef.get();
            // A viewer already closed and collected has nothing left to save for.
            if (viewer == null) return null;
            boolean success = StatusFileUtils.saveStatus(video, viewer);
            // The saved video's flag takes the outcome of the save, so a failed save leaves the
            // download item visible; the dialog posted below publishes it to the UI thread.
            video.saved = success;
            // Dialogs must be shown on the UI thread, so the result is handed over through
            // runOnUiThread.
            viewer.runOnUiThread(new ShowViewerDialogRunnable(viewer));
            return null;
        }
    }
}
