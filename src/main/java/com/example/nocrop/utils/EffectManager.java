package com.example.nocrop.utils;

import java.io.File;
import java.util.Comparator;

public class EffectManager {

    /**
     * Newest file first, so that the files of one day stand together, today's at the top.
     */
    public static class Compare implements Comparator<File> {
        @Override
        public int compare(File first, File second) {
            return Long.compare(second.lastModified(), first.lastModified());
        }
    }
}
