// Stand-in for Google's User Messaging Platform (UMP consent SDK), which no registry serves: only the members the
// project calls. With no consent server, consent is "not required" and no form is shown.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
