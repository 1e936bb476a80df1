package app.pnd.adshandler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pnd.adshandler.R;

/**
 * View binding of layout offer_purchase_layout (the special-offer dialog).
 */
public final class OfferPurchaseLayoutBinding {
    public final LinearLayout root;
    public final View animationView;
    public final TextView offerTitle;
    public final TextView offerOldPrice;
    public final TextView offerNewPrice;
    public final TextView offerTimerText;
    public final TextView offerBuyButton;
    public final TextView offerCancelButton;

    private OfferPurchaseLayoutBinding(LinearLayout root) {
        this.root = root;
        this.animationView = root.findViewById(R.id.animationView);
        this.offerTitle = root.findViewById(R.id.offerTitle);
        this.offerOldPrice = root.findViewById(R.id.offerOldPrice);
        this.offerNewPrice = root.findViewById(R.id.offerNewPrice);
        this.offerTimerText = root.findViewById(R.id.offerTimerText);
        this.offerBuyButton = root.findViewById(R.id.offerBuyButton);
        this.offerCancelButton = root.findViewById(R.id.offerCancelButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OfferPurchaseLayoutBinding inflate(LayoutInflater inflater) {
        return new OfferPurchaseLayoutBinding((LinearLayout) inflater.inflate(R.layout.offer_purchase_layout, null, false));
    }
}
