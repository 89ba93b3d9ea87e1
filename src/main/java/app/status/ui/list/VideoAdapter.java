/*
 * Binds video items into grid cells for both the status screen and the saved screen, which
 * fragType tells apart. Each bind loads a still frame with Glide as the thumbnail and picks the
 * corner icon from item.visible. The checkbox and thumbnail inset come from item.saved. The bind
 * then attaches small listener objects that report the item and its position to one
 * VideoActionCallback. The static AllStatusVideo.selectionMode flag switches off tap-to-open and
 * shows every checkbox; replaceItems refills the adapter's own list in place.
 */
package app.status.ui.list;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.adapter.model.DownloadItem;

import com.brinolix.orhostatussaver.AllStatusVideo;
import com.brinolix.orhostatussaver.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to the constructor, which replaceItems changes in place.
     */
    public final ArrayList<DownloadItem>
            items;

    public final Context context;

    /**
     * Compared with the saved-type string; when it matches, the download icon is always hidden.
     */
    public final String
            fragType;

    public final VideoActionCallback callback;

    public VideoAdapter(ArrayList<DownloadItem> items,
                        VideoActionCallback callback, Context context, String fragType) {
        this.items = items;
        this.callback = callback;
        this.context = context;
        this.fragType = fragType;
    }

    public void replaceItems(ArrayList<DownloadItem> another) {
        // Passing this same list as the argument would leave it empty, because it is cleared
        // before addAll reads from it.
        items.clear();
        items.addAll(another);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return new VideoViewHolder(
                LayoutInflater.from(
                        parent.getContext()
                ).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {

        DownloadItem item = items.get(position);
        VideoViewHolder holder = (VideoViewHolder) _holder;

        // asBitmap makes Glide decode a still frame from the video file rather than play it.
        Glide.with(holder.getAdapter().context)
                .asBitmap()
                .load(item.path)
                .into(holder.thumbnail);

        // Holders are recycled, so the icon and progress bar are reset first. A spinner from a
        // download tap on another item would otherwise stay visible.
        holder.savedIcon.setVisibility(GONE);
        holder.progressBar.setVisibility(GONE);

        // The listeners capture the position at bind time. notifyDataSetChanged rebinds every cell
        // after a list change, so the positions stay current.
        holder.itemView.setOnClickListener(new VideoOpenClickListener(callback, item, position));
        holder.itemView.setOnLongClickListener(new VideoLongClickListener(callback, item, position));

        // A true visible flag draws the check icon; false draws the download icon.
        holder.savedIcon.setImageDrawable(AppCompatResources.getDrawable(
                holder.getAdapter().context,
                item.visible ? R.drawable.ic_check_circle : R.drawable.ic_file_download));
        holder.savedIcon.setVisibility(holder.getAdapter().fragType.equals("com.brinolix.orhostatussaver.fragtype.saved") ? GONE : VISIBLE);

        holder.savedIcon.setOnClickListener(new VideoDownloadClickListener(holder, item, callback, position));

        // Checked items get a ticked box and an inset thumbnail
        if (item.saved) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(true);
            holder.thumbnail.setPadding(42, 42, 42, 42);

            // A checked item not yet marked visible loses its download icon, so the cell shows
            // only the ticked box.
            if (!item.visible) holder.savedIcon.setVisibility(GONE);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(GONE);
            holder.thumbnail.setPadding(0, 0, 0, 0);
            holder.savedIcon.setVisibility(holder.getAdapter().fragType.equals("com.brinolix.orhostatussaver.fragtype.saved") ? GONE : VISIBLE);
        }

        // In selection mode a plain tap no longer opens the item
        if (AllStatusVideo.selectionMode) {
            holder.checkBox.setVisibility(VISIBLE);
            if (!item.visible) holder.savedIcon.setVisibility(GONE);
            // Only the tap listener is removed; a long press still reaches the callback.
            holder.itemView.setOnClickListener(null);
        }

        // Attached last, so the checkbox works both in and out of selection mode.
        holder.checkBox.setOnClickListener(new VideoSelectClickListener(holder, callback, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the same layout, and its id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.model_status_video;
    }

    /**
     * An inner class, so getAdapter can hand listeners the adapter's context and fragType through
     * the holder.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView
                thumbnail;
        public final ImageView
                savedIcon;
        public final ProgressBar
                progressBar;
        public final CheckBox
                checkBox;

        public VideoViewHolder(@NonNull View v) {
            super(v);
            thumbnail = v.findViewById(R.id.imgStatus);
            savedIcon = v.findViewById(R.id.imgSaved);
            progressBar = v.findViewById(R.id.progress_circular);
            checkBox = v.findViewById(R.id.checkbox);
        }

        public VideoAdapter getAdapter() {
            return VideoAdapter.this;
        }
    }

    public interface VideoActionCallback {
        void open(DownloadItem item, int position);

        /**
         * add is true when the item joins the selection and false when it leaves it.
         */
        void select(DownloadItem item, int position, boolean add);

        void download(DownloadItem item, int position);
    }
}
