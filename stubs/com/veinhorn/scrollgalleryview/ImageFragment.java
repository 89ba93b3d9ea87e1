// Stand-in for ScrollGalleryView's page fragment (com.veinhorn.scrollgalleryview.ImageFragment): one
// ImageView filled by the entry's loader, with the gallery's click listeners.
package com.veinhorn.scrollgalleryview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class ImageFragment extends Fragment {
    public final MediaInfo mediaInfo;
    public final View.OnClickListener onImageClickListener;
    public final View.OnLongClickListener onImageLongClickListener;

    public ImageFragment(MediaInfo media, View.OnClickListener click, View.OnLongClickListener longClick) {
        mediaInfo = media;
        onImageClickListener = click;
        onImageLongClickListener = longClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a plain ImageView in code with no zoom, where the library's page inflates its own
        // layout and can zoom.
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mediaInfo.mLoader.loadMedia(getContext(), image);
        if (onImageClickListener != null) image.setOnClickListener(onImageClickListener);
        if (onImageLongClickListener != null) image.setOnLongClickListener(onImageLongClickListener);
        return image;
    }
}
