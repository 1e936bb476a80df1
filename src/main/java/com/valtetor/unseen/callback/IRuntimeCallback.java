package com.valtetor.unseen.callback;

/**
 * Receives permission results forwarded by BaseActivity, with the original request code.
 */
public interface IRuntimeCallback {
    void onPermissionResult(int requestCode, int[] grantResults);

}
