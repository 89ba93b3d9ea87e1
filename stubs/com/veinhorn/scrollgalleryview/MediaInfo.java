// Stand-in for ScrollGalleryView's MediaInfo (com.veinhorn.scrollgalleryview.MediaInfo): one
// gallery entry, shown through its loader mLoader.
package com.veinhorn.scrollgalleryview;

import com.veinhorn.scrollgalleryview.loader.MediaLoader;

public class MediaInfo {
    public MediaLoader mLoader;
}
