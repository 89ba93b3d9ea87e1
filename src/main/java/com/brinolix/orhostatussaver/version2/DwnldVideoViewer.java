/*
 * Plays one downloaded video full screen, picked by position from the list passed in the intent,
 * with a banner ad below it. onCreate sets up the VideoView once from that list and position. The
 * prev/next controller buttons, the delete dialog and the share item all act on the list through
 * the activity. onPause pauses playback and onResume restarts it, while back suspends the player
 * before the default handling runs. Without the list extra no player is built, and the share and
 * delete menu items are removed.
 */
package com.brinolix.orhostatussaver.version2;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

import app.ui.listeners.NextVideoClickListener;
import app.ui.listeners.CloseViewerClickListener;
import app.ui.listeners.DeleteVideoClickListener;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.PreviousVideoClickListener;
import app.model.media.DownloadItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.brinolix.orhostatussaver.R;
import com.brinolix.orhostatussaver.SettingsActivity;

import java.io.File;
import java.util.ArrayList;

public class DwnldVideoViewer extends AppCompatActivity {
    /**
     * Position used when key_position is missing, so the first item plays.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Index into videoList of the playing item; share reads it, and it starts out as key_position.
     */
    public int currentPosition;
    public VideoView videoView;
    public ArrayList<? extends DownloadItem> videoList;
    public MediaController mediaController;
    public AdView bannerAd;

    @Override
    public void onBackPressed() {
        // suspend releases the player before leaving. The press then goes to the dispatcher, so
        // registered callbacks and the default finishing still run.
        if (videoView != null) videoView.suspend();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dwnldvideoviewer);
        // The no-limits flag lets the window extend under the system bars, and the navigation bar
        // is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        bannerAd = new AdView(this, getResources().getString(R.string.videoview_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        linearLayout.addView(bannerAd);
        bannerAd.loadAd();

        // Initialize the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new CloseViewerClickListener(DwnldVideoViewer.this));
        }
        // The list is read only when the "com.brinolix.orhostatussaver.messagekey" extra is present.
        // Without it, none of the player setup below runs, and back, onPause and the menu check
        // for that.
        if (!(getIntent() == null || getIntent().getSerializableExtra("com.brinolix.orhostatussaver.messagekey") == null)) {
            videoList = getIntent().getParcelableArrayListExtra("com.brinolix.orhostatussaver.messagekey");
            currentPosition = getIntent().getIntExtra("key_position", DEFAULT_VALUE);
            videoView = findViewById(R.id.videoView);
            MediaController controller = new MediaController(this);
            mediaController = controller;
            videoView.setMediaController(controller);

            // thumbnailUrl is used here as the video source and later as a file path when sharing,
            // so it has to be a local path.
            videoView.setVideoURI(Uri.parse(videoList.get(currentPosition).thumbnailUrl));
            Log.e("MYTAG", "onCreate: " + videoList.get(currentPosition).thumbnailUrl);


            videoView.requestFocus();
            // Playback starts only after preparation. At that point the spinner is hidden, the
            // controller is reattached and shown for 5000 ms, and the video starts.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    DwnldVideoViewer.this.findViewById(R.id.videoProgress).setVisibility(View.GONE);
                    videoView.setMediaController(mediaController);
                    mediaController.show(5000);
                    videoView.start();
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Keeps the player paused at the end; because isPlaying is then false,
                    // onResume restarts it.
                    videoView.pause();
                }
            });
            // The first argument is the next-button listener and the second the previous-button
            // listener, which is the order MediaController.setPrevNextListeners takes them in.
            mediaController.setPrevNextListeners(new NextVideoClickListener(this), new PreviousVideoClickListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_share) {
            videoView.pause();
            Uri videoUri;
            if ((Build.VERSION.SDK_INT > 23)) {

                videoUri = FileProvider.getUriForFile(
                        DwnldVideoViewer.this,
                        "com.brinolix.orhostatussaver.provider",
                        new File(videoList.get(currentPosition).thumbnailUrl));
            } else {

                videoUri = Uri.fromFile(new File(videoList.get(currentPosition).thumbnailUrl));
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share video to.."));
        } else if (itemId == R.id.menu_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.custom_delete_dialog, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialogView.findViewById(R.id.btn_delete).setOnClickListener(new DeleteVideoClickListener(this, dialog));
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(dialog));
            // This second call wins, so back presses and outside touches do not close the dialog;
            // only its two buttons do.
            dialog.setCancelable(false);
            dialog.show();
        } else if (itemId == R.id.menu_shareapp) {
            try {
                String message = "Save any Video and Status From Facebook, Instagram, WhatsApp an more.\n\nLet me recommend you this " + getResources().getString(R.string.app_name) + " application\n\n";
                String shareText = message + "https://play.google.com/store/apps/details?id=com.brinolix.orhostatussaver\n\n";
                Intent appShareIntent = new Intent();
                appShareIntent.setAction("android.intent.action.SEND");
                appShareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                appShareIntent.putExtra("android.intent.extra.TEXT", shareText);
                appShareIntent.setType("text/plain");
                // Any failure while building or starting the share chooser is ignored.
                startActivity(Intent.createChooser(appShareIntent, "Select"));
            } catch (Exception e) {
            }
        } else if (itemId == R.id.menu_rateus) {
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            Intent rateIntent = new Intent("android.intent.action.VIEW", marketUri);
            // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as its own task.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (itemId == R.id.menu_setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        // super runs after every branch; up navigation is handled by the toolbar listener instead.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dwnldvideoviewer, menu);
        // Without a list there is no video to share or delete.
        if (videoList == null) {
            menu.removeItem(R.id.menu_share);
            menu.removeItem(R.id.menu_delete);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        AdView adView = bannerAd;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            // A set videoView means mediaController was set too, since onCreate creates both
            // together.
            mediaController.hide();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        VideoView view = videoView;
        // show(0) keeps the controls up until hide() is called, which onPause does. On the first
        // resume the video is not prepared yet; VideoView keeps the start request and begins
        // playback once preparation finishes.
        if (view != null && !view.isPlaying()) {
            mediaController.show(0);
            videoView.start();
        }
        super.onResume();
    }
}
