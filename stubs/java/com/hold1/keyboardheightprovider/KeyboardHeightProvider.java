// Stand-in for com.hold1.keyboardheightprovider.KeyboardHeightProvider (not served by a reachable registry): tells
// listeners the soft keyboard's height, measured as the part of the window that the visible frame leaves out.
package com.hold1.keyboardheightprovider;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHeightProvider {
    public interface KeyboardListener {
        void onHeightChanged(int height);
    }

    private final List<KeyboardListener> listeners = new ArrayList<>();

    public KeyboardHeightProvider(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight() - visible.bottom;
            for (KeyboardListener listener : listeners) listener.onHeightChanged(height);
        });
    }

    public void addKeyboardListener(KeyboardListener listener) {
        listeners.add(listener);
    }
}
