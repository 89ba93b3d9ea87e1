/*
 * A download record holding a file path, a thumbnail URL and a timestamp, which can move between
 * Android components either as a Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package app.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DownloadItem implements Parcelable, Serializable {

    public String path;
    public String thumbnailUrl;
    public Long timestamp;

    public static final Creator<DownloadItem> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new DownloadItem(parcel);
        }

        public Object[] newArray(int i) {
            return new DownloadItem[i];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them: path, thumbnailUrl, then timestamp.
     */
    public DownloadItem(Parcel parcel) {
        path = parcel.readString();
        thumbnailUrl = parcel.readString();
        timestamp = parcel.readLong();
    }

    public DownloadItem(String path, String thumbnailUrl, Long timestamp) {
        this.path = path;
        this.thumbnailUrl = thumbnailUrl;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeString(thumbnailUrl);
        parcel.writeLong(timestamp);
    }
}
