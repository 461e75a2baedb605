// Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos.models.album.entity; no registry
// serves the library): one taken or picked image, as returned under EasyPhotos.RESULT_PHOTOS.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A photo: its name, content uri, readable file path, MIME type, size in px and bytes, and time. */
public class Photo implements Parcelable {

    public String name;
    public Uri uri;
    public String path;
    public String type;
    public int width;
    public int height;
    public long size;
    /** Last modified, in seconds since 1970 (as MediaStore's DATE_MODIFIED); 0 when unknown. */
    public long time;

    public Photo(String name, Uri uri, String path, long time, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    protected Photo(Parcel in) {
        this(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong(),
                in.readInt(), in.readInt(), in.readLong(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(type);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) { return new Photo(in); }

        @Override
        public Photo[] newArray(int size) { return new Photo[size]; }
    };
}
