/*
 * Declares an empty MIME_TYPE annotation that is kept in source only, not at runtime.
 */
package com.valtetor.unseen.whatsappstatus.pojo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DataHolder {
    @Retention(RetentionPolicy.SOURCE)

    public @interface MIME_TYPE {
    }
}
