package com.valtetor.unseen.whatsappstatus.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

/**
 * One saved status file (or gallery row) of the status screens: its path, name, date (epoch ms as text), the gallery's
 * id, key and tag, the file, and whether it is checked in a multi-selection. Parcelable for one item in an intent,
 * Serializable for a list in a Bundle.
 */
public class MediaData implements Parcelable, Serializable {
    private String path;
    private String name;
    private String date;
    private String id;
    private String tag;
    private int key_id;
    private File mFile;
    private boolean checked;

    public MediaData() {
    }

    protected MediaData(Parcel in) {
        path = in.readString();
        name = in.readString();
        date = in.readString();
        id = in.readString();
        tag = in.readString();
        key_id = in.readInt();
        String file = in.readString();
        mFile = file == null ? null : new File(file);
        checked = in.readInt() != 0;
    }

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public File getmFile() {
        return mFile;
    }

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(id);
        dest.writeString(tag);
        dest.writeInt(key_id);
        dest.writeString(mFile == null ? null : mFile.getPath());
        dest.writeInt(checked ? 1 : 0);
    }
}
