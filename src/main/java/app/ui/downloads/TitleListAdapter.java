/*
 * Shows a list of MediaInfo entries in a RecyclerView, one model_download row each, writing only
 * the entry's source field into the row's text view. The list is held by reference, so callers
 * that change it must notify the adapter themselves.
 */
package app.ui.downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.media.MediaInfo;

import com.brinolix.orhostatussaver.R;

import java.util.ArrayList;

public class TitleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final ArrayList<MediaInfo> titles;

    public TitleListAdapter(ArrayList<MediaInfo> linkDTOS) {
        this.titles = linkDTOS;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate the type value
        // directly.
        return R.layout.model_download;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(type, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaInfo mediaInfo = titles.get(position);
        ((TitleViewHolder) holder).titleView.setText(mediaInfo.source);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvtitle);
        }
    }
}
