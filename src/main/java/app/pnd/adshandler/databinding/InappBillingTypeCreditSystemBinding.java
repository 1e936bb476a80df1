package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pnd.adshandler.R;

/**
 * View binding of layout inapp_billing_type_credit_system (billing page theme 3 with its credit packs).
 */
public final class InappBillingTypeCreditSystemBinding {
    public final LinearLayout root;
    public final TextView tvCoinBeginner;
    public final TextView tvCoinPopular;
    public final TextView tvCoinPro;
    public final TextView tvBeginnerSubtext;
    public final TextView tvPopularSubtext;
    public final TextView tvProSubtext;
    public final TextView tvBuyCoinBeginner;
    public final TextView tvBuyCoinPopular;
    public final TextView tvBuyCoinPro;
    public final ImageView ivPurchasedIconBeginner;
    public final ImageView ivPurchasedIconPopular;
    public final ImageView ivPurchasedIconPro;
    public final View rlBeginnerContainer;
    public final View rlPopularContainer;
    public final View rlProContainer;

    private InappBillingTypeCreditSystemBinding(LinearLayout root) {
        this.root = root;
        this.tvCoinBeginner = root.findViewById(R.id.tvCoinBeginner);
        this.tvCoinPopular = root.findViewById(R.id.tvCoinPopular);
        this.tvCoinPro = root.findViewById(R.id.tvCoinPro);
        this.tvBeginnerSubtext = root.findViewById(R.id.tvBeginnerSubtext);
        this.tvPopularSubtext = root.findViewById(R.id.tvPopularSubtext);
        this.tvProSubtext = root.findViewById(R.id.tvProSubtext);
        this.tvBuyCoinBeginner = root.findViewById(R.id.tvBuyCoinBeginner);
        this.tvBuyCoinPopular = root.findViewById(R.id.tvBuyCoinPopular);
        this.tvBuyCoinPro = root.findViewById(R.id.tvBuyCoinPro);
        this.ivPurchasedIconBeginner = root.findViewById(R.id.ivPurchasedIconBeginner);
        this.ivPurchasedIconPopular = root.findViewById(R.id.ivPurchasedIconPopular);
        this.ivPurchasedIconPro = root.findViewById(R.id.ivPurchasedIconPro);
        this.rlBeginnerContainer = root.findViewById(R.id.rlBeginnerContainer);
        this.rlPopularContainer = root.findViewById(R.id.rlPopularContainer);
        this.rlProContainer = root.findViewById(R.id.rlProContainer);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InappBillingTypeCreditSystemBinding inflate(LayoutInflater inflater) {
        return new InappBillingTypeCreditSystemBinding(
                (LinearLayout) inflater.inflate(R.layout.inapp_billing_type_credit_system, null, false));
    }
}
