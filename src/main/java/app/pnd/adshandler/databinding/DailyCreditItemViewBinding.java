package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.pnd.adshandler.R;

/**
 * View binding of layout daily_credit_item_view (one card of the daily credit screen).
 */
public final class DailyCreditItemViewBinding {
    public final LinearLayout root;
    public final TextView tvNextAvaible;
    public final TextView tvClaimClick;
    public final AppCompatTextView tvRemainingCount;
    public final TextView tvDailyCoin;
    public final TextView tvSubtext;

    private DailyCreditItemViewBinding(LinearLayout root) {
        this.root = root;
        this.tvNextAvaible = root.findViewById(R.id.tvNextAvaible);
        this.tvClaimClick = root.findViewById(R.id.tvClaimClick);
        this.tvRemainingCount = root.findViewById(R.id.tvRemainingCount);
        this.tvDailyCoin = root.findViewById(R.id.tvDailyCoin);
        this.tvSubtext = root.findViewById(R.id.tvSubtext);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DailyCreditItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DailyCreditItemViewBinding((LinearLayout) inflater.inflate(R.layout.daily_credit_item_view, parent, attachToParent));
    }
}
