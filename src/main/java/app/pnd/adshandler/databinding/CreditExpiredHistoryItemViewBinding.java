package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.pnd.adshandler.R;

/**
 * View binding of layout credit_expired_history_item_view (a row of the credit history).
 */
public final class CreditExpiredHistoryItemViewBinding {
    public final TextView root;

    private CreditExpiredHistoryItemViewBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static CreditExpiredHistoryItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CreditExpiredHistoryItemViewBinding((TextView) inflater.inflate(R.layout.credit_expired_history_item_view, parent, attachToParent));
    }
}
