/*
 * The two answers of an engine dialog: go on, or cancel.
 */
package engine.app.listener;

public interface DialogEventListner {
    void onDialogContinue();

    void onDialogCancel();
}
