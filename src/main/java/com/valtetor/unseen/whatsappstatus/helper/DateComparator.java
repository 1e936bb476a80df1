/*
 * Orders MediaData items from oldest to newest by comparing their date strings as text.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import java.util.Comparator;

class DateComparator implements Comparator<MediaData> {
    @Override
    public int compare(MediaData lhs, MediaData rhs) {
        return lhs.getDate().compareTo(rhs.getDate());
    }
}
