/*
 * Holds one downloaded media entry and lets Android move it between components either serialized
 * or through a Parcel, where writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package app.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DownloadItem implements Serializable, Parcelable {

    public String title;
    public String path;
    public String url;
    public boolean visible;
    public boolean saved;
    public Long timestamp;

    /**
     * The thumbnailUrl argument is stored in path, and the argument order here differs from the
     * order used in the Parcel.
     */
    public DownloadItem(String title, String thumbnailUrl, Long timestamp, boolean visible, String url, boolean saved) {
        this.title = title;
        this.path = thumbnailUrl;
        this.timestamp = timestamp;
        this.visible = visible;
        this.url = url;
        this.saved = saved;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; each boolean arrives as one
     * byte, and any nonzero byte is true.
     */
    public DownloadItem(Parcel in) {
        title = in.readString();
        path = in.readString();
        timestamp = in.readLong();
        visible = in.readByte() != 0;
        url = in.readString();
        saved = in.readByte() != 0;
    }

    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel in) {
            return new DownloadItem(in);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(path);
        // timestamp is a Long that is unboxed here, so a null timestamp makes this call throw a
        // NullPointerException.
        dest.writeLong(timestamp);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(url);
        dest.writeByte((byte) (saved ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || DownloadItem.class != o.getClass()) {
            return false;
        } else {
            DownloadItem other = (DownloadItem) o;
            // visible and saved take no part in equality, and title, path, timestamp and url must
            // be non-null on this object or the comparison throws.
            return title.equals(other.title)
                    && path.equals(other.path)
                    && timestamp.equals(other.timestamp)
                    && url.equals(other.url);
        }
    }
}
