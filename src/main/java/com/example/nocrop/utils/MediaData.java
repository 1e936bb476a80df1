package com.example.nocrop.utils;

/**
 * One saved edit in the photo editor tab's list: its file and the file's date (epoch milliseconds as text).
 */
public class MediaData {
    private int key_id;
    private String id;
    private String name;
    private String path;
    private String date;
    private String tag;

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
