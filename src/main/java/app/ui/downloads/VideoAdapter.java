/*
 * Fills a RecyclerView with thumbnails of downloaded videos, one model_download_video row per
 * DownloadItem. Each bind loads the item's thumbnailUrl with Glide as a bitmap and attaches fresh
 * tap and long-press listeners carrying the handler, the item and the bound position.
 * VideoActionListener declares no methods; the listeners cast the handler to DownloaderRef to
 * reach the screen.
 */
package app.ui.downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.media.DownloadItem;

import com.brinolix.orhostatussaver.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final ArrayList<DownloadItem> items;
    public final Context context;
    public final VideoActionListener handler;

    public VideoAdapter(ArrayList<DownloadItem> list, Context context,VideoActionListener handler) {
        this.items = list;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, which onCreateViewHolder inflates as it is.
        return R.layout.model_download_video;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(type, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadItem item = items.get(position);
        VideoViewHolder videoHolder = (VideoViewHolder) holder;

        Glide.with(context).asBitmap().load(item.thumbnailUrl).into(videoHolder.thumbnail);
        // Listeners are replaced on every bind, which also restores the click listener that a long
        // press removes. The position is captured at bind time.
        videoHolder.itemView.setOnClickListener(new DownloadClickListener(handler, item, position));
        videoHolder.itemView.setOnLongClickListener(new DownloadLongClickListener(handler, item, position));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgVideo);
        }
    }

    public interface VideoActionListener {}
}
