/*
 * Shows the newest saved images and videos from the status directory in two three-column grids.
 * onAttach keeps the context, onCreateView binds the views, onActivityCreated builds empty
 * adapters wired to the listeners, and each onResume starts LoadSavedFilesTask, which onPause
 * cancels. The task scans the directory off the main thread and keeps up to six files of each
 * kind. Its onPostExecute then fills the adapters, toggles the labels and view-all buttons, and
 * publishes the lists in the static savedFiles, which the listeners read when they open a viewer.
 */
package app.status.saved;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.StatusFileUtils;
import app.status.ui.list.ImageAdapter;
import app.status.ui.list.VideoAdapter;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.R;

import org.apache.commons.io.filefilter.FileFileFilter;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedStatusFragment extends Fragment {

    /**
     * Set by a Delete action in ActionDialogListener and cleared by
     * LoadSavedFilesTask.onPostExecute once the reload finishes.
     */
    public ProgressDialog progressDialog;
    /**
     * Static, so it is shared across instances and read by the image and video listeners. Each
     * load replaces it with a two-element list, even when both inner lists are empty, so get(0)
     * and get(1) are valid after any completed load.
     */
    public static ArrayList<ArrayList<DownloadItem>> savedFiles = new ArrayList<>(); // (0) images (1) videos
    public RecyclerView imageRecycler, videoRecycler;
    public VideoAdapter videoAdapter;
    public ImageAdapter imageAdapter;
    public TextView imagesLabel, videosLabel, noStatusLabel, viewAllImagesButton, viewAllVideosButton;
    public Context context;
    public AsyncTask loadTask;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onPostExecute uses the view fields bound here without null checks, so a load must not
        // finish before this method has run.
        View rootView = inflater.inflate(R.layout.fragment_saved, container, false);

        imageRecycler = rootView.findViewById(R.id.recyclerview_images);
        videoRecycler = rootView.findViewById(R.id.recyclerview_video);

        viewAllImagesButton = rootView.findViewById(R.id.viewAllImages);
        viewAllImagesButton.setOnClickListener(new ViewAllSavedImagesListener(this));

        viewAllVideosButton = rootView.findViewById(R.id.viewAllVideo);
        viewAllVideosButton.setOnClickListener(new ViewAllSavedVideosListener(this));

        imagesLabel = rootView.findViewById(R.id.txtimg);
        videosLabel = rootView.findViewById(R.id.txtvdo);

        noStatusLabel = rootView.findViewById(R.id.txtNostatus);

        return rootView;
    }

    /**
     * Builds the long-press dialog by writing the builder's parameter fields directly. The item
     * order fixes the which values that ActionDialogListener switches on: 0 is Share, 1 is Delete
     * and 2 is Cancel. The click listener and the cancel listener get the same position and
     * isImage, so either path redraws the same cell.
     */
    public static void showActionDialog(SavedStatusFragment fragment, DownloadItem file, int position, boolean isImage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.P.mTitle = "Action";
        CharSequence[] items = new CharSequence[]{"Share", "Delete", "Cancel"};
        ActionDialogListener listener = new ActionDialogListener(fragment, file, isImage, position);
        builder.P.mItems = items;
        builder.P.mOnClickListener = listener;
        builder.P.mCancelable = true;
        builder.P.mOnCancelListener = new CancelActionListener(fragment, isImage, position);
        builder.create().show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;

        // Both adapters start with empty lists and are filled by the load that onResume starts,
        // which comes after this callback.
        imageAdapter = new ImageAdapter(new ArrayList<>(), new SavedImageListener(this), context, "com.brinolix.orhostatussaver.fragtype.saved");
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        imageRecycler.setAdapter(imageAdapter);

        videoAdapter = new VideoAdapter(new ArrayList<>(), new SavedVideoListener(this), context, "com.brinolix.orhostatussaver.fragtype.saved");
        videoRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        videoRecycler.setAdapter(videoAdapter);

    }

    @Override
    public void onResume() {
        mCalled = true;
        // Reloads on every resume, so files added or removed while the fragment was paused show
        // up.
        loadSavedFiles();
    }

    @Override
    public void onPause() {
        mCalled = true;
        loadTask.cancel(true);
    }

    public void loadSavedFiles() {
        // Each call starts a new task and stores it in loadTask, replacing the reference to any
        // earlier one.
        loadTask = new LoadSavedFilesTask(this).execute();
    }

    public static class LoadSavedFilesTask extends AsyncTask<Void, Void, ArrayList<ArrayList<DownloadItem>>> {
        public SavedStatusFragment fragment;

        public LoadSavedFilesTask(SavedStatusFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public ArrayList<ArrayList<DownloadItem>> doInBackground(Void... params) {
            ArrayList<ArrayList<DownloadItem>> allFiles = new ArrayList<>();
            ArrayList<DownloadItem> imageList = new ArrayList<>();
            ArrayList<DownloadItem> videoList = new ArrayList<>();
            // FileFileFilter accepts only regular files, so subdirectories are skipped. listFiles
            // returns null if the directory is missing or unreadable, and both lists then stay
            // empty.
            File[] files = new File(StatusFileUtils.getStatusDirectory())
                    .listFiles((FileFilter) FileFileFilter.INSTANCE);

            if (files != null) {
                try {
                    if (files.length > 0) {
                        // Sorting newest first makes the first six matches of each kind the six
                        // most recent. For example, 8 jpg files and 2 mp4 files give the 6 newest
                        // images and both videos.
                        Arrays.sort(files, NewestFirstComparator.instance);
                        for (File file : files) {
                            // The loop stops early only once both lists hold six; otherwise it
                            // keeps scanning and skips any file whose kind is already full.
                            if (imageList.size() == 6 && videoList.size() == 6) break;
                            // The test looks for a substring of the name, and the image branch
                            // runs first, so a name containing both .jpg and .mp4 counts as an
                            // image.
                            if (file.getName().contains(".jpg") && imageList.size() < 6) {

                                imageList.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified(),
                                        true, "com.brinolix.orhostatussaver.statustype.Image", false));

                            } else if (file.getName().contains(".mp4") && videoList.size() < 6) {
                                videoList.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified(),
                                        true, "com.brinolix.orhostatussaver.statustype.Video", false));
                            }
                        }
                    }
                } catch (IOException ignored) {
                    // getCanonicalPath can throw; the exception ends the scan, and whatever was
                    // added before it is still returned.
                    ignored.printStackTrace();
                }
            }
            // Index 0 holds images and index 1 holds videos, the layout that savedFiles and the
            // listeners rely on.
            allFiles.add(imageList);
            allFiles.add(videoList);
            return allFiles;
        }

        @Override
        public void onPostExecute(ArrayList<ArrayList<DownloadItem>> list) {
            super.onPostExecute(list);
            if (list != null) {
                // Only when both lists are empty are the labels and buttons hidden, the adapters
                // and the shared lists emptied and the no-status text shown.
                if (list.get(0) != null && list.get(0).isEmpty() && list.get(1) != null && list.get(1).isEmpty()) {
                    savedFiles = new ArrayList<>(list);
                    if (fragment.imageAdapter != null) fragment.imageAdapter.replaceItems(new ArrayList<>());
                    if (fragment.videoAdapter != null) fragment.videoAdapter.replaceItems(new ArrayList<>());
                    fragment.imagesLabel.setVisibility(View.GONE);
                    fragment.videosLabel.setVisibility(View.GONE);
                    fragment.viewAllImagesButton.setVisibility(View.GONE);
                    fragment.viewAllVideosButton.setVisibility(View.GONE);
                    fragment.noStatusLabel.setVisibility(View.VISIBLE);
                } else {
                    fragment.viewAllImagesButton.setVisibility(View.VISIBLE);
                    fragment.viewAllVideosButton.setVisibility(View.VISIBLE);
                    fragment.noStatusLabel.setVisibility(View.GONE);
                    savedFiles.clear();
                    savedFiles = new ArrayList<>(list);

                    if (fragment.imageAdapter != null) {
                        fragment.viewAllImagesButton.setVisibility(savedFiles.get(0).size() < 6 ? View.GONE : View.VISIBLE);
                        fragment.imagesLabel.setVisibility(savedFiles.get(0).isEmpty() ? View.GONE : View.VISIBLE);
                        // The adapter gets its own copy, so later changes to savedFiles do not
                        // change what the grid holds.
                        ArrayList<DownloadItem> images = new ArrayList<>(savedFiles.get(0));
                        fragment.imageAdapter.items.clear();
                        fragment.imageAdapter.items.addAll(images);
                        fragment.imageAdapter.mObservable.notifyChanged(); // notify that the data set changed
                    }
                    if (fragment.videoAdapter != null) {
                        fragment.viewAllVideosButton.setVisibility(savedFiles.get(1).size() < 6 ? View.GONE : View.VISIBLE);
                        fragment.videosLabel.setVisibility(savedFiles.get(1).isEmpty() ? View.GONE : View.VISIBLE);
                        ArrayList<DownloadItem> videos = new ArrayList<>(savedFiles.get(1));
                        fragment.videoAdapter.items.clear();
                        fragment.videoAdapter.items.addAll(videos);
                        fragment.videoAdapter.mObservable.notifyChanged(); // notify that the data set changed
                    }
                }
                // Runs on both branches and closes the spinner that a Delete opened; a plain
                // resume finds the field null and skips this.
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.dismiss();
                    fragment.progressDialog = null;
                }
            }
        }
    }

}
