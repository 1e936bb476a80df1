/*
 * Callbacks for list item actions, clicks, removals and toggles, identified by position, view or
 * string.
 */
package engine.app.listener;

import android.view.View;

public interface RecyclerViewClickListener {
    void onItemAction(View view, String str);

    void onItemClick(int i, View view);

    void onItemRemoved(int i);

    void onToggle(Boolean bool);
}
