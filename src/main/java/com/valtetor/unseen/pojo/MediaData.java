/*
 * Holds one media item's name, path, date string and integer key, and can travel between Android
 * components in a Parcel. The Parcel constructor reads fields in the same order that writeToParcel
 * writes them: name, path, date, then key.
 */
package com.valtetor.unseen.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaData implements Parcelable {

    private String mName;

    private String mPath;

    private String mDate;

    private int key;


    public MediaData() {
    }

    /**
     * The read order must mirror writeToParcel exactly; reordering either side would shift strings
     * into the wrong fields.
     */
    public MediaData(Parcel in) {
        mName = in.readString();
        mPath = in.readString();
        mDate = in.readString();
        key = in.readInt();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    public String getDate() {
        return mDate;
    }

    public int getKey() {
        return key;
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPath(String path) {
        mPath = path;
    }


    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPath);
        dest.writeString(mDate);
        dest.writeInt(key);
    }
}
