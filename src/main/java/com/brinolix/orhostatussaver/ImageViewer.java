/*
 * Shows a full-screen swipe gallery of the DownloadItem list passed in the intent, opening at the
 * requested position. Each item's path is wrapped in an ImagePathHolder inside a MediaInfo, and
 * the entries are fed to a ScrollGalleryView that is set up field by field. The options menu acts
 * on the item at currentIndex. Download starts SaveImageTask, which records the result in the
 * item's visible flag and refreshes the menu on the UI thread. Share sends the file, and delete
 * shows a dialog. Both dialogs are rebuilt in every onStart, the banner ad is destroyed in
 * onDestroy and a running save is cancelled in onStop.
 */
package com.brinolix.orhostatussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.status.ImageDeleteListener;
import app.status.ImagePathHolder;
import app.status.ImageViewerBackListener;
import app.status.ImageViewerCloseListener;
import app.status.ImageViewerDismissClickListener;
import app.status.ImageViewerMenuClickListener;
import app.status.ImageViewerPageListener;
import app.status.ImageViewerRefreshRunnable;
import app.media.StatusFileUtils;
import app.adapter.model.DownloadItem;


import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.veinhorn.scrollgalleryview.GalleryPageChangeListener;
import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScreenSlidePagerAdapter;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageViewer extends AppCompatActivity {

    // Toolbar
    public Toolbar toolbar;
    // List of images
    public ArrayList<? extends DownloadItem> mediaItems;

    /**
     * Keeps the most recently started save so that onStop can cancel it.
     */
    public AsyncTask saveTask;
    public ScrollGalleryView galleryView;
    /**
     * Index into mediaItems used by the menu, share and save code; it also picks which flag
     * SaveImageTask updates.
     */
    public int currentIndex;
    // Delete Dialog
    public AlertDialog deleteDialog, savedDialog;
    public AdView bannerAd;
    /**
     * Set to true when the download limit check passes for a single item.
     */
    public boolean downloadRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        //Make Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Hides the navigation bar, which together with the layout flag gives an edge-to-edge
        // display.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The placement id comes from R.string.videoview_banner; the view is destroyed in
        // onDestroy.
        bannerAd = new AdView(ImageViewer.this, getResources().getString( R.string.videoview_banner ), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container);
        bannerAdContainer.addView(bannerAd);
        bannerAd.loadAd();


        // Setup Toolbar
        toolbar = findViewById(R.id.toolbar);
        // A single space keeps the toolbar from showing any title text.
        toolbar.setTitle(" ");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ImageViewerBackListener(ImageViewer.this));
        }

        if (getIntent() != null) {
            // The caller must supply this list: the loop below iterates it without checking for
            // null.
            mediaItems = getIntent().getParcelableArrayListExtra( "com.brinolix.orhostatussaver.messagekey" );
            // The start page defaults to 0 when the extra is absent.
            final int viewPosition = getIntent().getIntExtra( "key_position", 0);

            final ArrayList<MediaInfo> listImages = new ArrayList<>();

            // Builds one gallery entry per item in the same order, so a page index equals an index
            // into mediaItems.
            for (DownloadItem fileModel : mediaItems) {
                String imagePath = fileModel.path;


                ImagePathHolder _path = new ImagePathHolder(ImageViewer.this, imagePath);
                MediaInfo galleryImage = new MediaInfo();
                galleryImage.mLoader = _path;

                listImages.add(galleryImage);
            }

            ScrollGalleryView view = findViewById(R.id.scroll_gallery_view);
            ArrayList<MediaInfo> mediaList = new ArrayList<>();
            FragmentManager fragmentManager = getSupportFragmentManager();
            mediaList.addAll(listImages);
            ImageViewerPageListener pageListener = new ImageViewerPageListener(ImageViewer.this);

            // Configure the gallery and its pager
            view.thumbnailSize = 100;
            view.zoomEnabled = true;
            view.onImageClickListener = null;
            view.onImageLongClickListener = null;
            view.fragmentManager = fragmentManager;
            view.viewPager = view.findViewById(R.id.viewPager);
            view.pagerAdapter = new ScreenSlidePagerAdapter(view.fragmentManager, view.mListOfMedia, view.zoomEnabled, view.innerOnImageClickListener, view.innerOnImageLongClickListener);
            view.viewPager.setAdapter(view.pagerAdapter);
            view.viewPager.addOnPageChangeListener(view.viewPagerChangeListener);
            List<ViewPager.OnPageChangeListener> pageListeners = view.viewPager.mOnPageChangeListeners;
            // The list is emptied, then a GalleryPageChangeListener round ImageViewerPageListener is
            // added, so page changes reach that listener.
            if (pageListeners != null) {
                pageListeners.clear();
            }
            view.viewPager.addOnPageChangeListener(new GalleryPageChangeListener(view, pageListener));
            // The media list is added only after the adapter is attached to the pager.
            view.addMedia(mediaList);
            galleryView = view;

            // Set ViewPager to the specified position
            view.getViewPager().setCurrentItem(viewPosition);

            // Overwrite the default overscroll mode
            galleryView.getViewPager().setOverScrollMode(View.OVER_SCROLL_NEVER);

            galleryView.hideThumbnails();

        }


    }

    // Inflate Menu Item
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If the current item's visible flag is true, the download entry is hidden.
        getMenuInflater().inflate(R.menu.menu_viewer, menu);
        menu.findItem(R.id.menu_download)
                .setVisible(!mediaItems.get(currentIndex).visible);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_download) {

            // Checks the limit for one item before the save is started.
            if (StatusFileUtils.checkDownloadLimit(ImageViewer.this, 1)) {
                downloadRequested = true;
            }

            // The save runs off the UI thread; the task is kept in saveTask so that onStop can
            // cancel it.
            saveTask = new ImageViewer.SaveImageTask(ImageViewer.this, mediaItems.get(galleryView.getViewPager().getCurrentItem()), currentIndex)
                    .execute();

        } else if (id == R.id.menu_share) {

            // An empty or missing list skips sharing entirely rather than indexing into it.
            if (mediaItems != null && !mediaItems.isEmpty()) {
                DownloadItem item1 = mediaItems.get(currentIndex);
                // Create File Object.
                File sharedFile = new File(item1.path);
                // A content Uri from the app's provider, which other apps may read.
                Uri sharedFileUri = FileProvider.getUriForFile(this, "com.brinolix.orhostatussaver.provider", sharedFile);
                // Create Intent with the action ACTION_SEND.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                // Sends the item's Uri as the shared stream with an image type.
                shareIntent.putExtra(Intent.EXTRA_STREAM, sharedFileUri);
                shareIntent.setType("image/*");
                // Start the activity.
                startActivity(Intent.createChooser(shareIntent, "Share images to.."));
            }


        } else if (id == R.id.menu_delete) {
            // The dialog is built in onStart, so before the first onStart it is null and the tap
            // does nothing.
            if (deleteDialog != null) {
                deleteDialog.show();
            }
        } else if (id == R.id.menu_shareapp) {
            try {
                // The share text is the recommendation line, the app name from resources and the
                // store link, separated by blank lines.
                String body = "Save any Video and Status From Facebook, Instagram, WhatsApp an more.\n\n" +
                        "Let me recommend you this " + getResources().getString(R.string.app_name) + " application" + "\n\n";

                body = body + "https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver" + "\n\n";
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                sharingIntent.setType("text/plain");

                startActivity(Intent.createChooser(sharingIntent, "Select"));
            } catch (Exception ex) {
            }
        } else if (id == R.id.menu_rateus) {

            rateApp();

        } else if (id == R.id.menu_setting) {
            startActivity(new Intent(ImageViewer.this, SettingsActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Setup Delete Choose Dialog
        showDeleteDialog();
        // Both dialogs are rebuilt on every onStart and replace the earlier instances; this method
        // builds them but does not show them.
        showSavedDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (saveTask != null) {
            // cancel(true) also requests that a running doInBackground be interrupted.
            saveTask.cancel(true);
        }
    }

    /**
     * Static and holding the activity only through a WeakReference, so a pending save does not
     * keep a finished ImageViewer alive.
     */
    public static class SaveImageTask extends AsyncTask<Void, Void, Void> {

        public final WeakReference<ImageViewer> viewerRef;
        public final DownloadItem mediaItem;

        public final int position;

        public SaveImageTask(ImageViewer context, DownloadItem mediaItem, int position) {
            this.viewerRef = new WeakReference<>(context);
            this.mediaItem = mediaItem;
            this.position = position;

        }


        @Override
        public Void doInBackground(Void[] params) {

            ImageViewer viewer = viewerRef.get();
            // A viewer already closed and collected has nothing left to save for.
            if (viewer == null) return null;
            // saveStatus returns whether the item was saved; that result becomes the item's
            // visible flag at position, which hides the download entry once the save succeeds.
            boolean saved = StatusFileUtils.saveStatus(mediaItem, viewer);
            // If item saved, flag it to remove the save menu item
            viewer.mediaItems.get(position).visible = saved;

            // Refresh the menu
            // The menu may only be changed on the UI thread, so the refresh is posted there from
            // the background thread.
            viewer.runOnUiThread(new ImageViewerRefreshRunnable(viewer));

            return null;
        }
    }

    // Setup Delete Dialog
    public final void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_delete_dialog, null);
        builder.setView(dialogView);
        deleteDialog = builder.create();
        deleteDialog.setCancelable(true);

        View btnTry = dialogView.findViewById(R.id.btn_delete);
        btnTry.setOnClickListener(new ImageDeleteListener(ImageViewer.this));

        View btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new ImageViewerDismissClickListener(ImageViewer.this));

        // The earlier setCancelable(true) is overridden here, so only the dialog's buttons can
        // close it.
        deleteDialog.setCancelable(false);
    }
    /**
     * Built like the delete dialog: the rate-us button gets ImageViewerCloseListener, the OK
     * button gets ImageViewerMenuClickListener, and the dialog ends up not cancelable.
     */
    public final void showSavedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_saved_dialog, null);
        builder.setView(dialogView);
        savedDialog = builder.create();
        savedDialog.setCancelable(true);

        View btnTry = dialogView.findViewById(R.id.btn_rateus);
        btnTry.setOnClickListener(new ImageViewerCloseListener(ImageViewer.this));

        View btn_cancel = dialogView.findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(new ImageViewerMenuClickListener(ImageViewer.this));

        savedDialog.setCancelable(false);
    }

    /**
     * Tries the market: scheme first; if no app can handle it, ActivityNotFoundException triggers
     * the web store page instead.
     */
    public final void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
