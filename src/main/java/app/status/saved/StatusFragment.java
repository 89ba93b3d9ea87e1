/*
 * Shows the files in the directory at StatusFileUtils.currentPath as two three-column grids
 * holding at most six images and six videos. onResume starts FetchStatusTask, which lists and
 * sorts the files off the main thread and passes an image list and a video list to
 * onFetchDataFinished on the UI thread. That method stores both lists in the static statusLists,
 * sets the labels and view-all buttons, and refills the adapters. CheckSavedTask saves one status
 * in the background, records the result on the matching entry of statusLists and posts an adapter
 * refresh back to the UI thread. onPause cancels the running tasks so that no late result reaches
 * the views.
 */
package app.status.saved;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinolix.orhostatussaver.R;
import app.media.StatusFileUtils;
import app.status.ui.list.ImageAdapter;
import app.status.ui.list.VideoAdapter;
import app.adapter.model.DownloadItem;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.filefilter.FileFileFilter;

public class StatusFragment extends Fragment {

    public RecyclerView imageRecycler;
    public RecyclerView videoRecycler;

    /**
     * Set in onAttach and used later to build the adapters, the grid layout managers and the
     * options dialog.
     */
    public Context context;

    public ImageAdapter imageAdapter;
    public VideoAdapter videoAdapter;
    /**
     * Holds the fetch started by fetchStatuses so that onPause can cancel it.
     */
    public AsyncTask statusTask;
    /**
     * onPause cancels this only when it is non-null.
     */
    public AsyncTask pendingTask;
    /**
     * Dismissed and set back to null at the end of onFetchDataFinished once the lists are shown.
     */
    public ProgressDialog progressDialog;

    public TextView viewAllImagesButton;
    public TextView viewAllVideosButton;

    public TextView imagesLabel;
    public TextView videosLabel;
    public TextView noStatusLabel;

    /**
     * Index 0 holds the image items and index 1 the video items. The adapters get copies of these
     * inner lists, but the copies refer to the same DownloadItem objects. A flag that
     * CheckSavedTask sets on an entry here is therefore seen by the adapter on its next bind.
     * Positions passed in from the adapters index straight into these lists, so they must match
     * the order the adapters show.
     */
    public static ArrayList<ArrayList<DownloadItem>> statusLists = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_status, container, false);

        imageRecycler = v.findViewById(R.id.recyclerview_images);
        videoRecycler = v.findViewById(R.id.recyclerview_video);

        viewAllImagesButton = v.findViewById(R.id.viewAllImages);
        // The view-all listeners are given the fragment itself rather than a single view, so they
        // can reach its fields.
        viewAllImagesButton.setOnClickListener(new ViewAllStatusImagesListener(this));

        viewAllVideosButton = v.findViewById(R.id.viewAllVideo);
        viewAllVideosButton.setOnClickListener(new ViewAllStatusVideosListener(this));

        imagesLabel = v.findViewById(R.id.txtimg);
        videosLabel = v.findViewById(R.id.txtvdo);

        noStatusLabel = v.findViewById(R.id.txtNostatus);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both adapters start empty and get their items through replaceItems when a fetch
        // finishes. The fragment-type string is not the saved-type string, so the adapters show
        // the download icon on each cell.
        imageAdapter = new ImageAdapter(new ArrayList<>(), new StatusImageListener(this), context, "com.brinolix.orhostatussaver.fragtype.status");
        // Three columns, so the six-item cap fills two rows.
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        imageRecycler.setAdapter(imageAdapter);

        videoAdapter = new VideoAdapter(new ArrayList<>(), new StatusVideoListener(this), context, "com.brinolix.orhostatussaver.fragtype.status");
        videoRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        videoRecycler.setAdapter(videoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new fetch runs on every resume, so files added or saved while the fragment was paused
        // show up when the user returns.
        fetchStatuses();
    }

    @Override
    public void onPause() {
        super.onPause();
        // An AsyncTask that is cancelled calls onCancelled instead of onPostExecute, so a fetch
        // still running at pause time never touches the views.
        statusTask.cancel(true);
        if (pendingTask != null) pendingTask.cancel(true);
    }

    /**
     * Lists the status directory on a background thread and builds the two item lists. Each item
     * records whether a file of the same name already exists in the save directory. The result
     * goes to the fragment through onPostExecute.
     */
    public static class FetchStatusTask extends AsyncTask<Void, Void, ArrayList<ArrayList<DownloadItem>>> {

        public static final int startIndex = 0;
        public StatusFragment fragment;

        public FetchStatusTask(StatusFragment fragment) {
            this.fragment = fragment;
            Log.d("TAG", "StatusFetchAsynkTask: ");
        }

        @Override
        public ArrayList<ArrayList<DownloadItem>> doInBackground(Void... voids) {

            ArrayList<ArrayList<DownloadItem>> dataLists = new ArrayList<>();


            ArrayList<DownloadItem> imagesList = new ArrayList<>();
            ArrayList<DownloadItem> videoList = new ArrayList<>();

            Log.d("TAG", "doInBackground: " + StatusFileUtils.currentPath);
            // When the directory is missing, the two empty lists are still returned, so the
            // fragment shows its no-status label.
            File directory = new File(StatusFileUtils.currentPath);
            if (directory.exists()) {

                // FileFileFilter keeps regular files only, so subdirectories are skipped. The cast
                // picks the FileFilter overload of listFiles because the filter also fits the
                // FilenameFilter overload.
                File[] files = directory.listFiles((FileFilter) FileFileFilter.INSTANCE);

                try {
                    if (files != null && files.length > 0) {
                        // Files are taken in the order set by this comparator, so the first six
                        // matches of each kind win.
                        Arrays.sort(files, StatusNewestFirstComparator.instance);
                        // Collect at most six images and six videos
                        for (File file : files) {

                            // This stops early only when both lists are full. With twenty images
                            // and two videos, the loop still walks every file looking for more
                            // videos.
                            if (imagesList.size() == 6
                                    && videoList.size() == 6) {
                                break;
                            }

                            // The test is a substring match, so ".jpg" anywhere in the name
                            // counts. A name that matches neither test, or whose kind is already
                            // full, is skipped.
                            if (file.getName().contains(".jpg") && imagesList.size() < 6) {
                                // getCanonicalPath can throw. The catch is outside the loop, so
                                // one failure ends the scan, and the lists keep whatever had been
                                // collected before it.
                                imagesList.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified(), hasSavedCopy(file), "com.brinolix.orhostatussaver.statustype.Image", false));
                            } else if (file.getName().contains(".mp4") && videoList.size() < 6) {
                                videoList.add(new DownloadItem(file.getName(), file.getCanonicalPath(), file.lastModified(), hasSavedCopy(file), "com.brinolix.orhostatussaver.statustype.Video", false));
                            }
                        }
                    }
                    Log.d("TAG", "doInBackground: ");
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }

            // The order matters: onFetchDataFinished and CheckSavedTask read images at index 0 and
            // videos at index 1.
            dataLists.add(imagesList);
            dataLists.add(videoList);

            return dataLists;
        }

        @Override
        public void onPostExecute(ArrayList<ArrayList<DownloadItem>> lists) {
            super.onPostExecute(lists);
            // onPostExecute runs on the UI thread, so the fragment can change its views directly.
            fragment.onFetchDataFinished(lists);
        }

        // True when the directory from getStatusDirectory() holds a file of the same name
        public final boolean hasSavedCopy(File file) {
            // The save directory is listed again for each matching file, up to twelve times per
            // fetch. Only names are compared, never contents.
            File[] statusDir = new File(StatusFileUtils.getStatusDirectory()).listFiles((FileFilter) FileFileFilter.INSTANCE);
            if (statusDir != null && statusDir.length > 0) {
                for (File savedFile : statusDir) {
                    if (file.getName().equals(savedFile.getName())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Null input leaves the screen unchanged. When both lists are empty, only the no-status label
     * shows, and the adapters are emptied.
     */
    private void onFetchDataFinished(ArrayList<ArrayList<DownloadItem>> _lists) {

        if (_lists == null) {
            return;
        }

        // If either list is non-empty, the else branch makes both view-all buttons visible. The
        // size checks below then hide whichever one is not needed.
        if (_lists.get(0) != null
                && _lists.get(0).isEmpty()
                && _lists.get(1) != null
                && _lists.get(1).isEmpty()) {

            imagesLabel.setVisibility(GONE);
            videosLabel.setVisibility(GONE);

            viewAllImagesButton.setVisibility(GONE);
            viewAllVideosButton.setVisibility(GONE);

            noStatusLabel.setVisibility(VISIBLE);
        } else {
            viewAllImagesButton.setVisibility(VISIBLE);
            viewAllVideosButton.setVisibility(VISIBLE);

            noStatusLabel.setVisibility(GONE);
        }

        statusLists.clear();
        // The old static list is emptied and replaced by a new copy of the result, so it never
        // shares its outer list with the task's result.
        statusLists = new ArrayList<>(_lists);

        if (imageAdapter != null) {
            // The button shows only when the list reached the cap of six, since only then can more
            // files exist. With four images it stays hidden; with six it shows.
            viewAllImagesButton.setVisibility(_lists.get(0).size() < 6 ? GONE : VISIBLE);
            imagesLabel.setVisibility(statusLists.get(0).isEmpty() ? GONE : VISIBLE);
            // A fresh copy is passed because replaceItems clears the adapter's own list before
            // refilling it.
            imageAdapter.replaceItems(new ArrayList<>(statusLists.get(0)));
        }

        if (videoAdapter != null) {
            viewAllVideosButton.setVisibility(statusLists.get(1).size() < 6 ? GONE : VISIBLE);
            videosLabel.setVisibility(statusLists.get(1).isEmpty() ? GONE : VISIBLE);
            videoAdapter.replaceItems(new ArrayList<>(statusLists.get(1)));
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * Saves one status on a background thread and stores the outcome in the visible flag of the
     * item at position, in the image or video list of statusLists. It then posts a runnable to the
     * UI thread to refresh that position in the adapter. The adapters draw a check icon for items
     * whose flag is true.
     */
    public static class CheckSavedTask extends AsyncTask<Void, Void, Void> {

        public final StatusFragment fragment;
        public final DownloadItem status;
        public final boolean isImage;
        public final int position;

        public CheckSavedTask(StatusFragment fragment, boolean isImage, DownloadItem status, int position) {
            this.fragment = fragment;
            this.status = status;
            this.isImage = isImage;
            this.position = position;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // getActivity returns null once the fragment is detached, and that value is passed to
            // saveStatus as it is.
            boolean saved = StatusFileUtils.saveStatus(status, fragment.getActivity());
            if (isImage) {
                statusLists.get(0).get(position).visible = saved;
                // The refresh is posted only while an activity is attached. Without one, the flag
                // is still set and shows on the next bind.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new AdapterRefreshImagesRunnable(fragment, position));
                }
            } else {
                statusLists.get(1).get(position).visible = saved;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new AdapterRefreshVideosRunnable(fragment, position));
                }
            }
            return null;
        }
    }

    public void fetchStatuses() {
        Log.d("TAG", "fetchData: ");
        // execute returns the task itself, and that reference is kept so that onPause can cancel
        // it.
        statusTask = new FetchStatusTask(this).execute();
    }

    /**
     * The chosen index (0 Save, 1 Share, 2 Delete, 3 Cancel) goes to StatusActionDialogListener. A
     * back press or an outside tap goes to StatusCancelListener instead, with the same item
     * position and kind.
     */
    public static void showOptionsDialog(StatusFragment fragment, DownloadItem media, int position, boolean isImage) {
        new AlertDialog.Builder(fragment.context)
                .setTitle("Action")
                .setItems(new CharSequence[]{"Save", "Share", "Delete", "Cancel"}, new StatusActionDialogListener(fragment, isImage, media, position))
                .setCancelable(true)
                .setOnCancelListener(new StatusCancelListener(fragment, isImage, position))
                .create()
                .show();
    }

}
