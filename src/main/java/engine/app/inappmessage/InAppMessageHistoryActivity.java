/*
 * Shows a screen of saved in-app message cards. The cards come from
 * SlavePrefs.INSTANCE.getInappHistoryCards(), newest first. The resulting list
 * decides whether the recycler list or the empty-state text is visible. When there are cards, the
 * list adapter is also given a ThunkFunction built over the same recycler and empty views.
 */
package engine.app.inappmessage;

import app.actions.ClickHandler;
import app.actions.ThunkFunction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pnd.adshandler.R;

import engine.app.inappmessage.response.NotificationCard;
import engine.app.server.v2.SlavePrefs;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InAppMessageHistoryActivity extends Activity {
    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.engine_inapp_message_history);

        ImageView back = findViewById(R.id.inapp_history_back);
        // The back button's click behaviour comes entirely from ClickHandler, built with this
        // activity and the selector 0.
        back.setOnClickListener(new ClickHandler(this, 0));

        RecyclerView recyclerView = findViewById(R.id.inapp_history_recycler);
        TextView emptyView = findViewById(R.id.inapp_history_empty);

        List<NotificationCard> cards = SlavePrefs.INSTANCE.getInappHistoryCards();
        // Newest first: the history keeps cards in the order they were shown.
        List<NotificationCard> sorted = CollectionsKt.reversed(cards);

        // Exactly one of the two views is made visible, so the list and the empty text never show
        // together.
        if (sorted.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // RecyclerView lays out no items without a layout manager, so one is set before the
            // adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new InAppMessageHistoryAdapter(
                    this, sorted, new ThunkFunction(0, recyclerView, emptyView)));
        }
    }
}
