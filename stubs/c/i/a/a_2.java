// Stand-in for ScrollGalleryView's page fragment (obfuscated package c.i.a): one ImageView filled by
// the entry's loader, with the gallery's click listeners.
package c.i.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class a_2 extends Fragment {
    public final b_2 a;
    public final View.OnClickListener b;
    public final View.OnLongClickListener c;

    public a_2(b_2 media, View.OnClickListener click, View.OnLongClickListener longClick) {
        a = media;
        b = click;
        c = longClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        a.a.a(getContext(), image);
        if (b != null) image.setOnClickListener(b);
        if (c != null) image.setOnLongClickListener(c);
        return image;
    }
}
