/*
 * Decides, for one ad point and page, whether the caller's action may go ahead, and how.
 * handleAdsEvent works out an event type and then takes one of four routes: it lets the caller
 * continue at once, hands off to an offer or deduction dialog, or builds a full-screen credit
 * dialog. That dialog shows free-limit or rewarded-ad progress, read from per-page counters in
 * GCMPreferences and from server values in Slave and SlavePrefs. It then applies the iap4 and
 * inhouse access counters and reports the event through AHandler. handlePremiumAdsEvent runs a
 * variant with its own layout for server-premium users and otherwise delegates to handleAdsEvent;
 * results reach the caller through RewardedContinueCallback.
 */
package engine.app.creditsystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.pnd.adshandler.R;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.inapp.BillingListActivitytheme4;
import engine.app.listener.DialogEventListner;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;
import engine.app.server.v2.SlavePrefs;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.Utils;
import engine.app.utils.EngineConstant;

/**
 * Holds one Activity and its GCMPreferences so that both event handlers read and raise the same
 * per-page counters; the static helpers need no instance and take their context as an argument.
 */
public class CreditSystemAdsEventUtils {
    /**
     * Every dialog, toast, resource lookup and ad call in the two handlers is made on this
     * Activity, so it needs a window whenever a handler builds and shows a dialog.
     */
    public final Activity activity;
    /**
     * Store for the per-page counters the handlers compare against limits: the limit counter, the
     * rewarded counter, and the iap4 and deeplink access counts keyed by the ad point path joined
     * with the page id.
     */
    public final GCMPreferences gcmPreferences;

    /**
     * The preferences are built from the same Activity, so both fields share one context for the
     * life of this object.
     */
    public CreditSystemAdsEventUtils(Activity activity) {
        this.activity = activity;
        this.gcmPreferences = new GCMPreferences(activity);

    }

    /**
     * Returns the parsed int, or -1 whenever parsing throws; for example "12" gives 12 while "abc"
     * and null give -1. A literal "-1" also gives -1, so it cannot be told apart from a failure.
     * isShowIAPPrompt and canShowRewardedAds read -1 as "not a number", while the backup-count
     * callers use the result directly as a count.
     */
    public static int parseIntOrMinusOne(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Decides whether handleAdsEvent should build its prompt at all. A purchase ends the check
     * with false. Otherwise it returns true when the path is rewarded with rewarded ads allowed,
     * parses as a number, or is one of limited, free, paid, inhouse, deduction or iap4. Any other
     * path gives false, and so does rewarded when rewarded ads are not allowed. Any exception also
     * gives false; the catch covers a null path, for example.
     */
    public static boolean isShowIAPPrompt(Context context, String path) {
        try {
            if (Slave.hasPurchased(context)) {
                return false;
            }

            System.out.println("RewardedUtils.isShowIAPPrompt " + path);

            // The cast only runs when the path is rewarded; a context that is not an Activity then
            // throws ClassCastException, which the catch below turns into false.
            if (path.equals("rewarded") && canShowRewardedAds((Activity) context)) {
                return true;
            }

            if (path.equals("limited")) return true;
            // A path that parses as an int other than -1 counts as a prompt path; neither handler
            // has a branch for it, so the dialog is shown with its layout as inflated.
            if (parseIntOrMinusOne(path) != -1) return true;
            if (path.equals("free")) return true;
            if (path.equals("paid")) return true;
            if (path.equals("inhouse")) return true;
            if (path.equals("deduction")) return true;
            if (path.equals("iap4")) return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when four things hold: nothing has been purchased, the server's rewarded video
     * status is the string "true", the value from Utils.getDaysDiff has reached the configured
     * start value, and the per-day limit parses as an int. For example, with a start value of "3",
     * a day difference of 2 keeps rewarded ads off and a difference of 3 turns them on.
     */
    public static boolean canShowRewardedAds(Activity activity) {
        if (Slave.hasPurchased(activity)) {
            return false;
        }

        SlavePrefs slavePrefs = SlavePrefs.INSTANCE;
        boolean canShow = false;

        try {
            if (slavePrefs.getRewardedVideoStatus().equals("true") && Utils.getDaysDiff(activity) >= Utils.getStringtoInt(slavePrefs.getRewardedVideoStartDate()) && parseIntOrMinusOne(slavePrefs.getRewardedVideoPerDayLimit()) != -1) {
                canShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return canShow;
        }

        return canShow;
    }

    /**
     * Opens the billing list screen. path is only logged; adPageID goes out as the Billing_PageId
     * extra, and FromSplash is set to false.
     */
    public static void showRemoveAdsDialog(Activity activity, String path, String adPageID) {
        System.out.println("CreditSystemAdsEventUtils.showRemoveAdsDialog" + path);
        Intent createInappBilling2 = new Intent(activity, BillingListActivitytheme4.class);
        int defaultValue = BillingListActivitytheme1.DEFAULT_VALUE;
        createInappBilling2.putExtra("FromSplash", false);
        createInappBilling2.putExtra("Billing_PageId", adPageID);
        activity.startActivity(createInappBilling2);
    }

    /**
     * Runs the credit-system gate for one ad point. The labeled block prompt shows the credit
     * dialog, hands off to another dialog, or calls the callback at once, and every break out of
     * it still reaches the iap4 and inhouse handling and the event report. The inner block
     * showDialog separates the cases. Non-rewarded types break out of it to skip the rewarded
     * setup, while rewarded with rewarded ads allowed falls through into that setup.
     */
    public final void handleAdsEvent(String adPointPath, String adPageID, final RewardedContinueCallback callback) {
        // The resolved type is what every branch below compares against. adPointPath and adPageID
        // stay separate because they form the counter keys, the in-app page key and the report
        // arguments.
        final String fullEventPath = Utils.getFullAdsEventType(adPointPath, adPageID);

        final String eventType = adPointPath;
        final String finalAdPageID = adPageID;

        final Activity activity = this.activity;
        final GCMPreferences gcmPreferences = this.gcmPreferences;

        // Leaving this block skips the dialog, the feature access handling below still runs.
        prompt:
        {
            // When no prompt applies, for instance after a purchase or for rewarded without
            // rewarded ads allowed, the else at the end of this block calls onContinue straight
            // away.
            if (isShowIAPPrompt(activity, fullEventPath)) {
                // Read once here. The limited branch and the rewarded progress step compare their
                // counters against this local value, while the inhouse and iap4 gates and the tail
                // read Slave.CREDIT_SYSTEM_LIMIT_COUNT again directly.
                int count = Slave.CREDIT_SYSTEM_LIMIT_COUNT;

                // These actions are wired to the dialog's controls through DialogClickListener at
                // the end of this block, so they run later on user input, not during this call.
                final CreditSystemAdsEventUtils.InAppDialog dialogListener = new CreditSystemAdsEventUtils.InAppDialog() {
                    @Override
                    public void onCloseClicked() {
                        // Closing grants access without continuing, so the caller sees
                        // onAccessGranted rather than onContinue.
                        callback.onAccessGranted();
                    }

                    @Override
                    public void onWatchAdsContinue() {
                        // Each continue from the limited dialog raises the page's limit counter by
                        // one before continuing. This is the value the limited branch compares
                        // against count: with count 3, the fourth entry finds 3 >= 3 and shows the
                        // exhausted state.
                        gcmPreferences.setRemainingLimitKey(finalAdPageID, gcmPreferences.getRemainingLimitKey(finalAdPageID) + 1);
                        callback.onContinue();
                    }

                    @Override
                    public void onWatchAdsClicked(Dialog dialogWatch) {
                        // Without a network no ad is requested; the dialog stays open behind the
                        // toast, so the user can try again.
                        if (Utils.isNetworkConnected(activity)) {
                            AHandler.getInstance().showRewardedAd(activity, new OnRewardedEarnedItem() {
                                @Override
                                public void onRewardedFailed(String errorMessage) {
                                    Log.d("RewardedUtils", "onRewardedFailed: " + errorMessage);
                                }

                                @Override
                                public void onRewardedDismiss() {
                                    Log.d("RewardedUtils", "onRewardedDismiss: ");
                                    // Only a dismissed ad closes the dialog and continues. A
                                    // failed ad just logs, leaving the dialog up.
                                    dialogWatch.dismiss();
                                    // Each watched ad raises the page's rewarded counter, which
                                    // the rewarded progress step later compares against count.
                                    gcmPreferences.setRemainingRewardedKey(finalAdPageID, gcmPreferences.getRemainingRewardedKey(finalAdPageID) + 1);
                                    callback.onContinue();
                                }

                                @Override
                                public void onRewardedLoaded() {
                                    Log.d("RewardedUtils", "onRewardedLoaded: ");
                                }

                                @Override
                                public void onUserEarnedReward() {
                                    Log.d("RewardedUtils", "onUserEarnedReward: ");
                                }
                            });
                        } else {
                            Utils.showToast(activity, activity.getResources().getString(R.string.check_internet_connections));
                        }
                    }

                    @Override
                    public void onPurchaseClicked() {
                        // The in-app page key joins the ad point path and the page id directly;
                        // for example, "limit" and "home" give "limithome".
                        AHandler.getInstance().showInAppPage(activity, eventType + finalAdPageID);
                    }
                };

                // The dialog is built before the type is known because most branches configure its
                // views. Branches that break out of prompt leave it unshown.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.inapp_binding_dialog_with_credit_system);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Not cancelable, so back presses and outside touches do not close it; it closes
                // through its own controls or a dismissed rewarded ad.
                dialog.setCancelable(false);

                final RelativeLayout rlWatchAds = dialog.findViewById(R.id.rlWatchAds);
                final View disableView = dialog.findViewById(R.id.disableView);
                final RelativeLayout rlContinue = dialog.findViewById(R.id.rlContinue);
                final LinearLayout rlPremium = dialog.findViewById(R.id.rlPremium);
                final LinearLayout llOr = dialog.findViewById(R.id.llOr);
                final ImageView ivCross = dialog.findViewById(R.id.cross_icon);
                final ImageView ivImage = dialog.findViewById(R.id.iv);
                final TextView tvSubText = dialog.findViewById(R.id.tv_subtext);
                final TextView tvProBtn = dialog.findViewById(R.id.tv_pro_btn);
                final TextView tvButton = dialog.findViewById(R.id.tvButton);
                final TextView tvButtonLimit = dialog.findViewById(R.id.tvButtonLimit);
                final ProgressBar pbLimit = dialog.findViewById(R.id.progress_bar);
                final ProgressBar pbLimitLimit = dialog.findViewById(R.id.progress_bar_limit);

                // app_icon is a resource id, so the test is on the id value itself. ivImage is
                // null-checked in case the layout has no view with that id.
                if (app.pnd.adshandler.R.drawable.app_icon != 0 && ivImage != null) {
                    ivImage.setImageDrawable(ContextCompat.getDrawable(activity, app.pnd.adshandler.R.drawable.app_icon));
                }

                LinearLayout adsLayout = dialog.findViewById(R.id.adsLayout);
                // Android allows a View only one parent, and addView throws if the child already
                // has one. So the returned ad view is detached from any current parent before it
                // goes into this dialog's ad slot.
                View source = AHandler.getInstance().getAdView(activity, "INAPP_PROMPT_");
                View adCall = source;
                if (adCall.getParent() != null) {
                    ((ViewGroup) adCall.getParent()).removeView(adCall);
                }

                adsLayout.removeAllViews();
                adsLayout.addView(adCall);

                // free continues immediately: the dialog was built but is dismissed without being
                // shown, and control then drops to the tail and the report.
                if (fullEventPath.equals("free")) {
                    callback.onContinue();
                    dialog.dismiss();
                } else {
                    // Breaking this label jumps to the listener wiring and dialog.show() after the
                    // block, skipping the rewarded setup. The rewarded case instead leaves the if
                    // below normally and runs that setup.
                    showDialog:
                    {
                        // isShowIAPPrompt already required rewarded ads to be allowed for a
                        // rewarded path, so in practice this condition selects every non-rewarded
                        // type.
                        if (!fullEventPath.equals("rewarded") || !canShowRewardedAds(activity)) {
                            // Free-limit mode: the watch-ads row is hidden, and the dialog shows
                            // either an exhausted state or progress toward count.
                            if (fullEventPath.equals("limited")) {
                                rlWatchAds.setVisibility(View.GONE);
                                // A count of 0 means there are no free uses at all, so the
                                // exhausted handling runs without reading the counter.
                                if (count == 0) {
                                    // This exhausted handling is repeated in several branches
                                    // below. If an offer is available, the credit-exhaust offer
                                    // flag is "true" and an offer billing item exists, the offer
                                    // dialog replaces this one. Otherwise the continue row and the
                                    // or-separator are hidden and the free-usage subtitle is set.
                                    if (Slave.isOfferAvailable()) {
                                        SlavePrefs slavePrefs = SlavePrefs.INSTANCE;

                                        if (slavePrefs.getCredit_exhaust_offer() != null && slavePrefs.getCredit_exhaust_offer().equals("true")) {
                                            Billing billing = Slave.getOfferBillingItem();

                                            if (billing != null) {
                                                String eventtype = Slave.getOfferProductType(billing);
                                                String product_price_temp = billing.getBilling_type();
                                                String product_price = billing.getProduct_price();
                                                String product_offer_price = Slave.getOfferProductPrice(billing);

                                                slavePrefs.setLimitAlreadyExpaire(true);

                                                // The offer dialog receives the billing type, the
                                                // product type, the regular and offer prices with
                                                // the percentage between them, and the cross-offer
                                                // end time. The IapOfferFunction int is different at
                                                // each of the ten offer call sites, from 0 to 9;
                                                // this site passes 3.
                                                EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 3));
                                                // Leaves prompt with the credit dialog never shown.
                                                // For limited, the tail does nothing either, so no
                                                // callback method is called by this method on this
                                                // route.
                                                break prompt;
                                            } else {
                                                llOr.setVisibility(View.GONE);
                                                rlContinue.setVisibility(View.GONE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            }
                                        } else {
                                            llOr.setVisibility(View.GONE);
                                            rlContinue.setVisibility(View.GONE);
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        }
                                    } else {
                                        llOr.setVisibility(View.GONE);
                                        rlContinue.setVisibility(View.GONE);
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                    }
                                } else {
                                    // The page's limit counter, raised by onWatchAdsContinue; once
                                    // it reaches count, the free uses are spent.
                                    if (gcmPreferences.getRemainingLimitKey(adPageID) >= count) {

                                        if (Slave.isOfferAvailable()) {
                                            SlavePrefs slavePrefs = SlavePrefs.INSTANCE;

                                            if (slavePrefs.getCredit_exhaust_offer() != null && slavePrefs.getCredit_exhaust_offer().equals("true")) {
                                                Billing billing = Slave.getOfferBillingItem();

                                                if (billing != null) {
                                                    String eventtype = Slave.getOfferProductType(billing);
                                                    String product_price_temp = billing.getBilling_type();
                                                    String product_price = billing.getProduct_price();
                                                    String product_offer_price = Slave.getOfferProductPrice(billing);

                                                    slavePrefs.setLimitAlreadyExpaire(true);

                                                    EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 4));
                                                    break prompt;
                                                } else {
                                                    llOr.setVisibility(View.GONE);
                                                    rlContinue.setVisibility(View.GONE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                }
                                            } else {
                                                llOr.setVisibility(View.GONE);
                                                rlContinue.setVisibility(View.GONE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            }
                                        } else {
                                            llOr.setVisibility(View.GONE);
                                            rlContinue.setVisibility(View.GONE);
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        }
                                    } else {
                                        // Under the limit, continue stays visible with progress:
                                        // count 5 and a counter of 2 give a bar at 2 of 5, the
                                        // label "2/5" and a subtitle formatted with 5.
                                        rlContinue.setVisibility(View.VISIBLE);
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, count));
                                        pbLimitLimit.setMax(count);
                                        pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                        tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + count);
                                    }
                                }
                                // Skips the rewarded setup and goes straight to wiring and showing
                                // the dialog.
                                break showDialog;
                            } else if (fullEventPath.equals("paid")) {
                                llOr.setVisibility(View.GONE);
                                rlContinue.setVisibility(View.GONE);
                                rlWatchAds.setVisibility(View.GONE);
                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                break showDialog;
                            } else if (fullEventPath.equals("inhouse")) {

                                // With no positive limit the gate is skipped and the caller
                                // continues. The tail then does nothing for inhouse either,
                                // because it needs the limit above 0.
                                if (Slave.CREDIT_SYSTEM_LIMIT_COUNT <= 0) {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }

                                // The backup rule needs both backup fields to be set and a
                                // non-empty backup event type. Without them the dialog is dropped
                                // and the caller continues, in the else further down.
                                if (Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE != null && Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT != null && !Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE.isEmpty()) {
                                    try {
                                        // An unparseable backup count becomes -1. Under limited,
                                        // any counter of 0 or more is then >= -1, so the exhausted
                                        // state is shown.
                                        int countBackup = parseIntOrMinusOne(Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT);
                                        String eventTypeBackup = Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE;

                                        // The backup type chooses the dialog state. free continues
                                        // at once. limited and paid set up the dialog as their own
                                        // branches do, but limited skips the offer step here.
                                        // deduction hands off to the deduction dialog. Any other
                                        // type reaches break showDialog and shows the dialog as
                                        // inflated.
                                        if (eventTypeBackup.equals("free")) {
                                            dialog.dismiss();
                                            callback.onContinue();
                                            break prompt;
                                        } else if (eventTypeBackup.equals("limited")) {
                                            rlWatchAds.setVisibility(View.GONE);

                                            if (countBackup == 0) {
                                                llOr.setVisibility(View.GONE);
                                                rlContinue.setVisibility(View.GONE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            } else {
                                                // The counter read is the same page limit counter as
                                                // in the limited branch, but it is compared against
                                                // countBackup rather than count.
                                                if (gcmPreferences.getRemainingLimitKey(adPageID) >= countBackup) {
                                                    llOr.setVisibility(View.GONE);
                                                    rlContinue.setVisibility(View.GONE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                } else {
                                                    rlContinue.setVisibility(View.VISIBLE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, countBackup));
                                                    pbLimitLimit.setMax(countBackup);
                                                    pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                                    tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + countBackup);
                                                }
                                            }
                                        } else if (eventTypeBackup.equals("paid")) {
                                            llOr.setVisibility(View.GONE);
                                            rlContinue.setVisibility(View.GONE);
                                            rlWatchAds.setVisibility(View.GONE);

                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));

                                        } else if (eventTypeBackup.equals("deduction")) {
                                            // Continue maps to onContinue and cancel to
                                            // onAccessGranted; the credit dialog is left unshown.
                                            EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                                @Override
                                                public void onDialogContinue() {
                                                    callback.onContinue();
                                                }

                                                @Override
                                                public void onDialogCancel() {
                                                    callback.onAccessGranted();
                                                }
                                            });

                                            break prompt;
                                        }
                                    } catch (Exception e) {
                                        // A failure anywhere in the backup handling falls back to
                                        // letting the caller continue without the dialog.
                                        dialog.dismiss();
                                        callback.onContinue();
                                        break prompt;
                                    }
                                } else {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }
                                // Reached after the limited or paid backup setup, or after an
                                // unknown backup type; the free and deduction cases have already
                                // left prompt.
                                break showDialog;

                            } else if (fullEventPath.equals("deduction")) {
                                // This branch has no break of its own. After the deduction dialog
                                // is requested, control runs past the else-if chain to the break
                                // prompt below, so the credit dialog is never shown.
                                EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                    @Override
                                    public void onDialogContinue() {
                                        callback.onContinue();
                                    }

                                    @Override
                                    public void onDialogCancel() {
                                        callback.onAccessGranted();
                                    }
                                });
                            } else if (fullEventPath.equals("iap4")) {
                                System.out.println("CreditSystemAdsEventUtils.showRemoveAdsDialog sfdgsdkljg" + gcmPreferences.getIap4FeatureAccessCount(eventType.concat(finalAdPageID)) + " " + fullEventPath + " " + Slave.CREDIT_SYSTEM_LIMIT_COUNT);

                                // Same gate and backup rule as the inhouse branch; for iap4 only
                                // the log line above and the tail after prompt differ.
                                if (Slave.CREDIT_SYSTEM_LIMIT_COUNT <= 0) {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }

                                if (Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE != null && Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT != null && !Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE.isEmpty()) {
                                    try {
                                        int countBackup = parseIntOrMinusOne(Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT);
                                        String eventTypeBackup = Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE;

                                        if (eventTypeBackup.equals("free")) {
                                            dialog.dismiss();
                                            callback.onContinue();
                                            break prompt;
                                        } else if (eventTypeBackup.equals("limited")) {
                                            rlWatchAds.setVisibility(View.GONE);

                                            if (countBackup == 0) {
                                                llOr.setVisibility(View.GONE);
                                                rlContinue.setVisibility(View.GONE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            } else {
                                                if (gcmPreferences.getRemainingLimitKey(adPageID) >= countBackup) {
                                                    llOr.setVisibility(View.GONE);
                                                    rlContinue.setVisibility(View.GONE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                } else {
                                                    rlContinue.setVisibility(View.VISIBLE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, countBackup));
                                                    pbLimitLimit.setMax(countBackup);
                                                    pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                                    tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + countBackup);
                                                }
                                            }
                                        } else if (eventTypeBackup.equals("paid")) {
                                            llOr.setVisibility(View.GONE);
                                            rlContinue.setVisibility(View.GONE);
                                            rlWatchAds.setVisibility(View.GONE);

                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));

                                        } else if (eventTypeBackup.equals("deduction")) {
                                            EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                                @Override
                                                public void onDialogContinue() {
                                                    callback.onContinue();
                                                }

                                                @Override
                                                public void onDialogCancel() {
                                                    callback.onAccessGranted();
                                                }
                                            });

                                            break prompt;
                                        }
                                    } catch (Exception e) {
                                        dialog.dismiss();
                                        callback.onContinue();
                                        break prompt;
                                    }
                                } else {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }
                                break showDialog;
                            } else {
                                // Numeric and other prompt types get the dialog with its layout as
                                // inflated and no branch-specific setup.
                                break showDialog;
                            }
                            // Only the deduction branch reaches this line, since every other
                            // branch of the chain ends in its own break.
                            break prompt;
                        }

                        // Rewarded mode: continue is hidden and watch-ads is shown, and whether
                        // the ad is already loaded decides whether the backup rule applies.
                        rlContinue.setVisibility(View.GONE);
                        rlWatchAds.setVisibility(View.VISIBLE);

                        // A loaded ad only hides disableView and skips the backup rule. Otherwise
                        // a load is started with a ViewHider built on disableView.
                        if (AdMobRewardedAds.getInstance(activity).isRewardedLoaded()) {
                            disableView.setVisibility(View.GONE);
                        } else {
                            AHandler.getInstance().loadRewardedAd(activity, new ViewHider(disableView, 1));

                            // The rewarded counter is raised by one here whenever the ad is not
                            // yet loaded, and the check after this block reads the raised value.
                            // For example, count 5 with a counter of 4 becomes 5, and the check
                            // then takes the exhausted route.
                            int value = gcmPreferences.getRemainingRewardedKey(adPageID);
                            gcmPreferences.setRemainingRewardedKey(adPageID, value + 1);

                            // With the ad not ready the backup rule decides; without a backup
                            // configuration the dialog is dropped and the caller continues.
                            if (Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE != null && Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT != null && !Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE.isEmpty()) {
                                try {
                                    int countBackup = parseIntOrMinusOne(Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT);
                                    String eventTypeBackup = Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE;

                                    if (eventTypeBackup.equals("free")) {
                                        dialog.dismiss();
                                        callback.onContinue();
                                        break prompt;
                                    } else if (eventTypeBackup.equals("limited")) {
                                        // limited backup hides watch-ads. Unlike in the inhouse
                                        // and iap4 branches, it tries the exhaust offer when the
                                        // backup count is 0 or already used up.
                                        rlWatchAds.setVisibility(View.GONE);

                                        if (countBackup == 0) {
                                            if (Slave.isOfferAvailable()) {
                                                SlavePrefs slavePrefs2 = SlavePrefs.INSTANCE;

                                                if (slavePrefs2.getCredit_exhaust_offer() != null && slavePrefs2.getCredit_exhaust_offer().equals("true")) {
                                                    Billing billing = Slave.getOfferBillingItem();

                                                    if (billing != null) {
                                                        String offerProductType = Slave.getOfferProductType(billing);
                                                        String product_price_temp = billing.getBilling_type();
                                                        String product_price = billing.getProduct_price();
                                                        String product_offer_price = Slave.getOfferProductPrice(billing);

                                                        slavePrefs2.setLimitAlreadyExpaire(true);

                                                        EngineConstant.showOfferDialog(activity, product_price_temp, offerProductType, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 0));
                                                        break prompt;
                                                    } else {
                                                        llOr.setVisibility(View.GONE);
                                                        rlContinue.setVisibility(View.GONE);
                                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                    }
                                                } else {
                                                    llOr.setVisibility(View.GONE);
                                                    rlContinue.setVisibility(View.GONE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                }
                                            } else {
                                                llOr.setVisibility(View.GONE);
                                                rlContinue.setVisibility(View.GONE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            }
                                        } else {
                                            if (gcmPreferences.getRemainingLimitKey(adPageID) >= countBackup) {
                                                if (Slave.isOfferAvailable()) {
                                                    SlavePrefs slavePrefs2 = SlavePrefs.INSTANCE;

                                                    if (slavePrefs2.getCredit_exhaust_offer() != null && slavePrefs2.getCredit_exhaust_offer().equals("true")) {
                                                        Billing billing = Slave.getOfferBillingItem();

                                                        if (billing != null) {
                                                            String product_price = billing.getProduct_price();
                                                            String eventtype = Slave.getOfferProductType(billing);
                                                            String product_price_temp = billing.getBilling_type();
                                                            String product_offer_price = Slave.getOfferProductPrice(billing);

                                                            slavePrefs2.setLimitAlreadyExpaire(true);

                                                            EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 1));
                                                            break prompt;
                                                        } else {
                                                            llOr.setVisibility(View.GONE);
                                                            rlContinue.setVisibility(View.GONE);
                                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                        }
                                                    } else {
                                                        llOr.setVisibility(View.GONE);
                                                        rlContinue.setVisibility(View.GONE);
                                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                    }
                                                } else {
                                                    llOr.setVisibility(View.GONE);
                                                    rlContinue.setVisibility(View.GONE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                }
                                            } else {
                                                // Below the backup count continue is shown, but the
                                                // rewarded check after this block still replaces the
                                                // subtitle.
                                                rlContinue.setVisibility(View.VISIBLE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, countBackup));
                                                pbLimitLimit.setMax(countBackup);
                                                pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                                tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + countBackup);
                                            }
                                        }

                                    } else if (eventTypeBackup.equals("paid")) {
                                        // paid backup hides continue, watch-ads and the separator;
                                        // the rewarded check after this block still runs and can
                                        // change the subtitle.
                                        llOr.setVisibility(View.GONE);
                                        rlContinue.setVisibility(View.GONE);
                                        rlWatchAds.setVisibility(View.GONE);
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                    } else if (eventTypeBackup.equals("deduction")) {
                                        EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                            @Override
                                            public void onDialogContinue() {
                                                callback.onContinue();
                                            }

                                            @Override
                                            public void onDialogCancel() {
                                                callback.onAccessGranted();
                                            }

                                        });

                                        break prompt;
                                    }

                                } catch (Exception e) {
                                    // A failure in the backup handling falls back to continuing
                                    // without the dialog.
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }
                            } else {
                                dialog.dismiss();
                                callback.onContinue();
                                break prompt;
                            }

                        }

                        // Read after the optional increment above, so an ad that is not yet loaded
                        // counts toward the limit. Reaching count leads to the exhaust offer or
                        // the exhausted state; below it, the subtitle, the rewarded bar and the
                        // "n/count" label show progress. Every path from here either leaves prompt
                        // or sets tvSubText, replacing any subtitle the backup rule set.
                        int remainingRewarded = gcmPreferences.getRemainingRewardedKey(adPageID);
                        if (remainingRewarded >= count) {
                            if (Slave.isOfferAvailable()) {
                                SlavePrefs slavePrefs = SlavePrefs.INSTANCE;

                                if (slavePrefs.getCredit_exhaust_offer() != null && slavePrefs.getCredit_exhaust_offer().equals("true")) {
                                    Billing billing = Slave.getOfferBillingItem();

                                    if (billing != null) {
                                        String eventtype = Slave.getOfferProductType(billing);
                                        String product_price_temp = billing.getBilling_type();
                                        String product_price = billing.getProduct_price();
                                        String product_offer_price = Slave.getOfferProductPrice(billing);

                                        slavePrefs.setLimitAlreadyExpaire(true);

                                        EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 2));
                                        break prompt;
                                    } else {
                                        // Here the watch-ads row is hidden rather than continue,
                                        // because continue was already hidden at the start of
                                        // rewarded mode.
                                        llOr.setVisibility(View.GONE);
                                        rlWatchAds.setVisibility(View.GONE);
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                    }
                                } else {
                                    llOr.setVisibility(View.GONE);
                                    rlWatchAds.setVisibility(View.GONE);
                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                }
                            } else {
                                llOr.setVisibility(View.GONE);
                                rlWatchAds.setVisibility(View.GONE);
                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                            }
                        } else {
                            // The subtitle appends the server's per-day limit as parsed by
                            // Utils.getStringtoInt, while the bar and label use count; count 5
                            // with a counter of 2 shows "2/5".
                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_per_day_limit) + Utils.getStringtoInt(SlavePrefs.INSTANCE.getRewardedVideoPerDayLimit()));
                            pbLimit.setMax(count);
                            pbLimit.setProgress(gcmPreferences.getRemainingRewardedKey(adPageID));
                            tvButton.setText(gcmPreferences.getRemainingRewardedKey(adPageID) + "/" + count);
                        }
                    }

                    // Each control gets its own int, from 0 to 3. The watch-ads listener takes the
                    // listener and the dialog in the opposite order to the other three.
                    rlWatchAds.setOnClickListener(new DialogClickListener(dialogListener, dialog, 0));
                    rlContinue.setOnClickListener(new DialogClickListener(dialog, dialogListener, 1));
                    ivCross.setOnClickListener(new DialogClickListener(dialog, dialogListener, 2));
                    rlPremium.setOnClickListener(new DialogClickListener(dialog, dialogListener, 3));
                    // Without a network the dialog still opens, with the toast on top.
                    if (!Utils.isNetworkConnected(activity)) {
                        Utils.showToast(activity, activity.getResources().getString(R.string.check_internet_connections));
                    }
                    System.out.println("CreditSystemAdsEventUtils.showRemoveAdsDialog Showing" + dialog.isShowing());
                    // Only paths that reach the end of showDialog show the dialog; every break out
                    // of prompt skips this line.
                    dialog.show();
                }
            } else {
                // No prompt applies: the caller continues immediately, and the tail and the report
                // still run.
                callback.onContinue();
            }
        }

        // Runs after prompt, however that block was left. For iap4 without a purchase, each use
        // under the limit grants access, opens the billing list and raises the access count. With
        // a limit of 3, this happens at counts 0, 1 and 2 and stops once the count is 3. It comes
        // on top of what prompt did, so onContinue and onAccessGranted can both reach the caller
        // in one call.
        if (fullEventPath.equals("iap4") && !Slave.hasPurchased(activity)) {
            if (Slave.CREDIT_SYSTEM_LIMIT_COUNT > 0 && Slave.CREDIT_SYSTEM_LIMIT_COUNT > gcmPreferences.getIap4FeatureAccessCount(eventType.concat(finalAdPageID))) {
                callback.onAccessGranted();
                // Here the Billing_PageId extra carries eventType.
                showRemoveAdsDialog(activity, fullEventPath, eventType);
                gcmPreferences.setIap4FeatureAccessCount(eventType.concat(finalAdPageID), gcmPreferences.getIap4FeatureAccessCount(eventType.concat(finalAdPageID)) + 1);
            }
        } else if (fullEventPath.equals("inhouse")) {
            // For inhouse, the in-house dialog opens while the deeplink access count stays under
            // the limit, and it can open alongside the credit dialog shown by prompt. Only
            // cancelling raises that count; continuing passes the resolved type through
            // onContinueWithType and leaves the count unchanged.
            if (Slave.CREDIT_SYSTEM_LIMIT_COUNT > 0 && Slave.CREDIT_SYSTEM_LIMIT_COUNT > gcmPreferences.getDeeplinkFeatureAccessCount(eventType.concat(finalAdPageID))) {
                EngineConstant.showInhouseDialog(eventType, finalAdPageID, activity, new DialogEventListner() {
                    @Override
                    public void onDialogContinue() {
                        callback.onContinueWithType(fullEventPath);
                    }

                    @Override
                    public void onDialogCancel() {
                        // The key is built with + here and with concat in the check above; for
                        // non-null parts both give the same string.
                        gcmPreferences.setDeeplinkFeatureAccessCount(eventType + finalAdPageID, gcmPreferences.getDeeplinkFeatureAccessCount(eventType + finalAdPageID) + 1);
                    }
                });
            }
        }

        // The event is reported once per call with false as the last argument, whichever way
        // prompt ended.
        AHandler.getInstance().reportAdsEvent(activity, eventType, finalAdPageID, false);
    }

    /**
     * Premium-user variant of handleAdsEvent. When the server marks the user premium, it runs its
     * own prompt with the premium layout, the caller's icon, per-state titles, no ad slot and a
     * shaking premium control. It then applies the same tail and report and returns. Otherwise it
     * delegates to handleAdsEvent unchanged.
     */
    public final void handlePremiumAdsEvent(String adPathKey, String adPageID, int iconResId, final RewardedContinueCallback callback) {
        if (Slave.isPremiumUserByServer()) {

            final String fullEventPath = Utils.getFullAdsEventType(adPathKey, adPageID);

            final String eventType = adPathKey;
            final String finalAdPageID = adPageID;

            final Activity activity = this.activity;
            final GCMPreferences gcmPreferences = this.gcmPreferences;

            // Leaving this block skips the dialog, the feature access handling below still runs.
            prompt:
            {
                // Uses the same entry test and the same listener actions as handleAdsEvent; the
                // differences are in how the dialog is laid out, wired and closed.
                if (isShowIAPPrompt(activity, fullEventPath)) {
                    int count = Slave.CREDIT_SYSTEM_LIMIT_COUNT;

                    final CreditSystemAdsEventUtils.InAppDialog dialogListener = new CreditSystemAdsEventUtils.InAppDialog() {
                        @Override
                        public void onCloseClicked() {
                            callback.onAccessGranted();
                        }

                        @Override
                        public void onWatchAdsContinue() {
                            gcmPreferences.setRemainingLimitKey(finalAdPageID, gcmPreferences.getRemainingLimitKey(finalAdPageID) + 1);
                            callback.onContinue();
                        }

                        @Override
                        public void onWatchAdsClicked(Dialog dialogWatch) {
                            if (Utils.isNetworkConnected(activity)) {
                                AHandler.getInstance().showRewardedAd(activity, new OnRewardedEarnedItem() {
                                    @Override
                                    public void onRewardedFailed(String errorMessage) {
                                        Log.d("RewardedUtils", "onRewardedFailed: " + errorMessage);
                                    }

                                    @Override
                                    public void onRewardedDismiss() {
                                        Log.d("RewardedUtils", "onRewardedDismiss: ");
                                        dialogWatch.dismiss();
                                        gcmPreferences.setRemainingRewardedKey(finalAdPageID, gcmPreferences.getRemainingRewardedKey(finalAdPageID) + 1);
                                        callback.onContinue();
                                    }

                                    @Override
                                    public void onRewardedLoaded() {
                                        Log.d("RewardedUtils", "onRewardedLoaded: ");
                                    }

                                    @Override
                                    public void onUserEarnedReward() {
                                        Log.d("RewardedUtils", "onUserEarnedReward: ");
                                    }
                                });
                            } else {
                                Utils.showToast(activity, activity.getResources().getString(R.string.check_internet_connections));
                            }
                        }

                        @Override
                        public void onPurchaseClicked() {
                            AHandler.getInstance().showInAppPage(activity, eventType + finalAdPageID);
                        }
                    };

                    final Dialog dialog = new Dialog(activity);
                    // In this layout the title view is set per state below; no separator or ad
                    // container is looked up.
                    dialog.setContentView(R.layout.inapp_binding_dialog_with_credit_system_for_premium_user);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dialog.setCancelable(false);

                    final RelativeLayout rlWatchAds = dialog.findViewById(R.id.rlWatchAds);
                    final View disableView = dialog.findViewById(R.id.disableView);
                    final RelativeLayout rlContinue = dialog.findViewById(R.id.rlContinue);
                    final LinearLayout rlPremium = dialog.findViewById(R.id.rlPremium);
                    final ImageView ivCross = dialog.findViewById(R.id.cross_icon);
                    final ImageView ivImage = dialog.findViewById(R.id.iv);
                    final TextView tvSubText = dialog.findViewById(R.id.tv_subtext);
                    final TextView tvTitle = dialog.findViewById(R.id.tv_title);
                    final TextView tvProBtn = dialog.findViewById(R.id.tv_pro_btn);
                    final TextView tvButton = dialog.findViewById(R.id.tvButton);
                    final TextView tvButtonLimit = dialog.findViewById(R.id.tvButtonLimit);
                    final ProgressBar pbLimit = dialog.findViewById(R.id.progress_bar);
                    final ProgressBar pbLimitLimit = dialog.findViewById(R.id.progress_bar_limit);

                    // The icon comes from the caller, and 0 leaves the layout's own image in
                    // place.
                    if (iconResId != 0 && ivImage != null) {
                        ivImage.setImageDrawable(ContextCompat.getDrawable(activity, iconResId));
                    }

                    // free continues and dismisses the unshown dialog, then the tail and the
                    // report run.
                    if (fullEventPath.equals("free")) {
                        callback.onContinue();
                        dialog.dismiss();
                    } else {
                        // Here the rewarded case is tested first in a plain if-else chain with no
                        // showDialog label. Each branch falls through to the wiring and show at
                        // the end unless it breaks out of prompt.
                        if (fullEventPath.equals("rewarded") && canShowRewardedAds(activity)) {
                            rlContinue.setVisibility(View.GONE);
                            rlWatchAds.setVisibility(View.VISIBLE);

                            // As in the base handler, a loaded ad skips the backup rule. Otherwise
                            // a load starts with a ViewHider built with 0, and the rewarded
                            // counter is raised before the backup rule runs.
                            if (AdMobRewardedAds.getInstance(activity).isRewardedLoaded()) {
                                disableView.setVisibility(View.GONE);
                            } else {
                                AHandler.getInstance().loadRewardedAd(activity, new ViewHider(disableView, 0));

                                int value = gcmPreferences.getRemainingRewardedKey(adPageID);
                                gcmPreferences.setRemainingRewardedKey(adPageID, value + 1);

                                if (Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE != null && Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT != null && !Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE.isEmpty()) {
                                    try {
                                        int countBackup = parseIntOrMinusOne(Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT);
                                        String eventTypeBackup = Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE;

                                        if (eventTypeBackup.equals("free")) {
                                            dialog.dismiss();
                                            callback.onContinue();
                                            break prompt;
                                        } else if (eventTypeBackup.equals("limited")) {
                                            rlWatchAds.setVisibility(View.GONE);

                                            // A limited backup count of 0 tries the exhaust offer
                                            // first, as in the base rewarded path. When the offer
                                            // is not taken, the exhausted state is shown; the
                                            // branch for a null billing item leaves the title as
                                            // inflated.
                                            if (countBackup == 0) {
                                                if (Slave.isOfferAvailable()) {
                                                    SlavePrefs slavePrefs2 = SlavePrefs.INSTANCE;

                                                    if (slavePrefs2.getCredit_exhaust_offer() != null && slavePrefs2.getCredit_exhaust_offer().equals("true")) {
                                                        Billing billing = Slave.getOfferBillingItem();

                                                        if (billing != null) {
                                                            String offerProductType = Slave.getOfferProductType(billing);
                                                            String product_price_temp = billing.getBilling_type();
                                                            String product_price = billing.getProduct_price();
                                                            String product_offer_price = Slave.getOfferProductPrice(billing);

                                                            slavePrefs2.setLimitAlreadyExpaire(true);

                                                            // The premium handler's offer sites pass 5 to 9 to
                                                            // IapOfferFunction, and the base handler's pass 0 to
                                                            // 4.
                                                            EngineConstant.showOfferDialog(activity, product_price_temp, offerProductType, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 5));
                                                            break prompt;
                                                        } else {
                                                            rlContinue.setVisibility(View.GONE);
                                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                        }
                                                    } else {
                                                        tvTitle.setText("Free Limit Exhausted");
                                                        rlContinue.setVisibility(View.GONE);
                                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                    }
                                                } else {
                                                    tvTitle.setText("Free Limit Exhausted");
                                                    rlContinue.setVisibility(View.GONE);
                                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                }
                                            } else {
                                                if (gcmPreferences.getRemainingLimitKey(adPageID) >= countBackup) {
                                                    if (Slave.isOfferAvailable()) {
                                                        SlavePrefs slavePrefs2 = SlavePrefs.INSTANCE;

                                                        if (slavePrefs2.getCredit_exhaust_offer() != null && slavePrefs2.getCredit_exhaust_offer().equals("true")) {
                                                            Billing billing = Slave.getOfferBillingItem();

                                                            if (billing != null) {
                                                                String product_price = billing.getProduct_price();
                                                                String eventtype = Slave.getOfferProductType(billing);
                                                                String product_price_temp = billing.getBilling_type();
                                                                String product_offer_price = Slave.getOfferProductPrice(billing);

                                                                slavePrefs2.setLimitAlreadyExpaire(true);

                                                                EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 6));
                                                                break prompt;
                                                            } else {
                                                                tvTitle.setText("Free Limit Exhausted");
                                                                rlContinue.setVisibility(View.GONE);
                                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                            }
                                                        } else {
                                                            tvTitle.setText("Free Limit Exhausted");
                                                            rlContinue.setVisibility(View.GONE);
                                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                        }
                                                    } else {
                                                        tvTitle.setText("Free Limit Exhausted");
                                                        rlContinue.setVisibility(View.GONE);
                                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                                    }
                                                } else {
                                                    tvTitle.setText("Limited Access Alert!");
                                                    rlContinue.setVisibility(View.VISIBLE);
                                                    // This subtitle is a literal sentence built with
                                                    // countBackup rather than the
                                                    // you_are_using_count_limit string; a backup count
                                                    // of 3 puts "3" into it.
                                                    tvSubText.setText("Why access this feature for " + countBackup + " times only when you can use it without any limits with the Pro version? Upgrade now to remove limitations.");
                                                    pbLimitLimit.setMax(countBackup);
                                                    pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                                    tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + countBackup);
                                                }

                                            }

                                        } else if (eventTypeBackup.equals("paid")) {
                                            // paid backup sets the Pro title and pro_subtitle, but
                                            // the rewarded check right after replaces the
                                            // subtitle.
                                            rlContinue.setVisibility(View.GONE);
                                            rlWatchAds.setVisibility(View.GONE);
                                            tvTitle.setText("Want to access Pro?");
                                            tvSubText.setText(activity.getResources().getString(R.string.pro_subtitle));
                                        } else if (eventTypeBackup.equals("deduction")) {
                                            EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                                @Override
                                                public void onDialogContinue() {
                                                    callback.onContinue();
                                                }

                                                @Override
                                                public void onDialogCancel() {
                                                    callback.onAccessGranted();
                                                }
                                            });

                                            break prompt;
                                        }

                                    } catch (Exception e) {
                                        dialog.dismiss();
                                        callback.onContinue();
                                        break prompt;
                                    }
                                } else {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }

                            }

                            // As in the base handler, this reads the counter after the optional
                            // increment. Every path from here either sets both the title and the
                            // subtitle or leaves through the offer dialog.
                            int remainingRewarded = gcmPreferences.getRemainingRewardedKey(adPageID);

                            if (remainingRewarded >= count) {
                                if (Slave.isOfferAvailable()) {
                                    SlavePrefs slavePrefs = SlavePrefs.INSTANCE;

                                    if (slavePrefs.getCredit_exhaust_offer() != null && slavePrefs.getCredit_exhaust_offer().equals("true")) {
                                        Billing billing = Slave.getOfferBillingItem();

                                        if (billing != null) {
                                            String eventtype = Slave.getOfferProductType(billing);
                                            String product_price_temp = billing.getBilling_type();
                                            String product_price = billing.getProduct_price();
                                            String product_offer_price = Slave.getOfferProductPrice(billing);

                                            slavePrefs.setLimitAlreadyExpaire(true);

                                            EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 7));
                                            break prompt;
                                        } else {
                                            tvTitle.setText("Free Limit Exhausted");
                                            rlWatchAds.setVisibility(View.GONE);
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        }
                                    } else {
                                        tvTitle.setText("Free Limit Exhausted");
                                        rlWatchAds.setVisibility(View.GONE);
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                    }
                                } else {
                                    tvTitle.setText("Free Limit Exhausted");
                                    rlWatchAds.setVisibility(View.GONE);
                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                }
                            } else {
                                // Under the limit, the dialog shows the Limited Access Alert
                                // title, the per-day limit subtitle, and rewarded progress against
                                // count.
                                tvTitle.setText("Limited Access Alert!");
                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_per_day_limit) + Utils.getStringtoInt(SlavePrefs.INSTANCE.getRewardedVideoPerDayLimit()));
                                pbLimit.setMax(count);
                                pbLimit.setProgress(gcmPreferences.getRemainingRewardedKey(adPageID));
                                tvButton.setText(gcmPreferences.getRemainingRewardedKey(adPageID) + "/" + count);
                            }
                        } else if (fullEventPath.equals("limited")) {
                            // limited without rewarded ads follows the same exhausted and progress
                            // rules as the base handler, with titles added.
                            rlWatchAds.setVisibility(View.GONE);

                            if (count == 0) {
                                if (Slave.isOfferAvailable()) {
                                    SlavePrefs slavePrefs = SlavePrefs.INSTANCE;

                                    if (slavePrefs.getCredit_exhaust_offer() != null && slavePrefs.getCredit_exhaust_offer().equals("true")) {
                                        Billing billing = Slave.getOfferBillingItem();

                                        if (billing != null) {
                                            String eventtype = Slave.getOfferProductType(billing);
                                            String product_price_temp = billing.getBilling_type();
                                            String product_price = billing.getProduct_price();
                                            String product_offer_price = Slave.getOfferProductPrice(billing);

                                            slavePrefs.setLimitAlreadyExpaire(true);

                                            EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 8));
                                            break prompt;
                                        } else {
                                            // When the billing item is null, here and in the
                                            // spent-counter case below, only continue and the
                                            // subtitle change; the title stays as inflated.
                                            rlContinue.setVisibility(View.GONE);
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        }
                                    } else {
                                        rlContinue.setVisibility(View.GONE);
                                        tvTitle.setText("Free Limit Exhausted");
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                    }
                                } else {
                                    rlContinue.setVisibility(View.GONE);
                                    tvTitle.setText("Free Limit Exhausted");
                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                }
                            } else {
                                if (gcmPreferences.getRemainingLimitKey(adPageID) >= count) {
                                    if (Slave.isOfferAvailable()) {
                                        SlavePrefs slavePrefs = SlavePrefs.INSTANCE;

                                        if (slavePrefs.getCredit_exhaust_offer() != null && slavePrefs.getCredit_exhaust_offer().equals("true")) {
                                            Billing billing = Slave.getOfferBillingItem();

                                            if (billing != null) {
                                                String eventtype = Slave.getOfferProductType(billing);
                                                String product_price_temp = billing.getBilling_type();
                                                String product_price = billing.getProduct_price();
                                                String product_offer_price = Slave.getOfferProductPrice(billing);

                                                slavePrefs.setLimitAlreadyExpaire(true);

                                                EngineConstant.showOfferDialog(activity, product_price_temp, eventtype, EngineConstant.OfferType.LIMIT_EXHAUST, product_price, product_offer_price, Slave.getOfferPercentageOff(product_price, product_offer_price), Slave.getCrossOfferEndTimeMillis(), new IapOfferFunction(activity, 9));
                                                break prompt;
                                            } else {
                                                rlContinue.setVisibility(View.GONE);
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            }
                                        } else {
                                            tvTitle.setText("Free Limit Exhausted");
                                            rlContinue.setVisibility(View.GONE);
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        }
                                    } else {
                                        tvTitle.setText("Free Limit Exhausted");
                                        rlContinue.setVisibility(View.GONE);
                                        tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                    }
                                } else {
                                    // Progress state: continue is shown, the subtitle is formatted
                                    // with count, and the limit bar and the "n/count" label come
                                    // from the page's limit counter.
                                    tvTitle.setText("Limited Access Alert!");
                                    rlContinue.setVisibility(View.VISIBLE);
                                    tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, count));
                                    pbLimitLimit.setMax(count);
                                    pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                    tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + count);
                                }
                            }
                        } else if (fullEventPath.equals("paid")) {
                            // paid shows the Pro title and pro_subtitle with both free routes
                            // hidden.
                            rlContinue.setVisibility(View.GONE);
                            rlWatchAds.setVisibility(View.GONE);
                            tvTitle.setText("Want to access Pro?");
                            tvSubText.setText(activity.getResources().getString(R.string.pro_subtitle));
                        } else if (fullEventPath.equals("inhouse")) {

                            // inhouse and iap4 share this gate and backup rule, as in the base
                            // handler; the limited backup case has no exhaust offer here.
                            if (Slave.CREDIT_SYSTEM_LIMIT_COUNT <= 0) {
                                dialog.dismiss();
                                callback.onContinue();
                                break prompt;
                            }

                            if (Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE != null && Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT != null && !Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE.isEmpty()) {
                                try {
                                    int countBackup = parseIntOrMinusOne(Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT);
                                    String eventTypeBackup = Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE;

                                    if (eventTypeBackup.equals("free")) {
                                        dialog.dismiss();
                                        callback.onContinue();
                                        break prompt;
                                    } else if (eventTypeBackup.equals("limited")) {
                                        rlWatchAds.setVisibility(View.GONE);

                                        if (countBackup == 0) {
                                            rlContinue.setVisibility(View.GONE);
                                            tvTitle.setText("Free Limit Exhausted");
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        } else {
                                            if (gcmPreferences.getRemainingLimitKey(adPageID) >= countBackup) {
                                                rlContinue.setVisibility(View.GONE);
                                                tvTitle.setText("Free Limit Exhausted");
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            } else {
                                                rlContinue.setVisibility(View.VISIBLE);
                                                tvTitle.setText("Limited Access Alert!");
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, countBackup));
                                                pbLimitLimit.setMax(countBackup);
                                                pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                                tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + countBackup);
                                            }
                                        }
                                    } else if (eventTypeBackup.equals("paid")) {
                                        rlContinue.setVisibility(View.GONE);
                                        rlWatchAds.setVisibility(View.GONE);
                                        tvTitle.setText("Want to access Pro?");
                                        tvSubText.setText(activity.getResources().getString(R.string.pro_subtitle));
                                    } else if (eventTypeBackup.equals("deduction")) {
                                        EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                            @Override
                                            public void onDialogContinue() {
                                                callback.onContinue();
                                            }

                                            @Override
                                            public void onDialogCancel() {
                                                callback.onAccessGranted();
                                            }
                                        });

                                        break prompt;
                                    }
                                } catch (Exception e) {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }
                            } else {
                                dialog.dismiss();
                                callback.onContinue();
                                break prompt;
                            }

                        } else if (fullEventPath.equals("deduction")) {
                            // deduction hands off and then leaves prompt explicitly, where the
                            // base handler instead falls through to a later break.
                            EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                @Override
                                public void onDialogContinue() {
                                    callback.onContinue();
                                }

                                @Override
                                public void onDialogCancel() {
                                    callback.onAccessGranted();
                                }
                            });

                            break prompt;
                        } else if (fullEventPath.equals("iap4")) {
                            System.out.println("CreditSystemAdsEventUtils.showRemoveAdsDialog sfdgsdkljg" + gcmPreferences.getIap4FeatureAccessCount(eventType.concat(finalAdPageID)) + " " + fullEventPath + " " + Slave.CREDIT_SYSTEM_LIMIT_COUNT);

                            // Same gate as inhouse; what is specific to iap4 happens in the tail
                            // after prompt.
                            if (Slave.CREDIT_SYSTEM_LIMIT_COUNT <= 0) {
                                dialog.dismiss();
                                callback.onContinue();
                                break prompt;
                            }

                            if (Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE != null && Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT != null && !Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE.isEmpty()) {
                                try {
                                    int countBackup = parseIntOrMinusOne(Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT);
                                    String eventTypeBackup = Slave.CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE;

                                    if (eventTypeBackup.equals("free")) {
                                        dialog.dismiss();
                                        callback.onContinue();
                                        break prompt;
                                    } else if (eventTypeBackup.equals("limited")) {
                                        rlWatchAds.setVisibility(View.GONE);

                                        if (countBackup == 0) {
                                            rlContinue.setVisibility(View.GONE);
                                            tvTitle.setText("Free Limit Exhausted");
                                            tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                        } else {
                                            if (gcmPreferences.getRemainingLimitKey(adPageID) >= countBackup) {
                                                rlContinue.setVisibility(View.GONE);
                                                tvTitle.setText("Free Limit Exhausted");
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_the_free));
                                            } else {
                                                rlContinue.setVisibility(View.VISIBLE);
                                                tvTitle.setText("Limited Access Alert!");
                                                tvSubText.setText(activity.getResources().getString(R.string.you_are_using_count_limit, countBackup));
                                                pbLimitLimit.setMax(countBackup);
                                                pbLimitLimit.setProgress(gcmPreferences.getRemainingLimitKey(adPageID));
                                                tvButtonLimit.setText(gcmPreferences.getRemainingLimitKey(adPageID) + "/" + countBackup);
                                            }
                                        }
                                    } else if (eventTypeBackup.equals("paid")) {
                                        rlContinue.setVisibility(View.GONE);
                                        rlWatchAds.setVisibility(View.GONE);
                                        tvTitle.setText("Want to access Pro?");
                                        tvSubText.setText(activity.getResources().getString(R.string.pro_subtitle));
                                    } else if (eventTypeBackup.equals("deduction")) {
                                        EngineConstant.showDeductionDialog(activity, new DialogEventListner() {
                                            @Override
                                            public void onDialogContinue() {
                                                callback.onContinue();
                                            }

                                            @Override
                                            public void onDialogCancel() {
                                                callback.onAccessGranted();
                                            }
                                        });

                                        break prompt;
                                    }
                                } catch (Exception e) {
                                    dialog.dismiss();
                                    callback.onContinue();
                                    break prompt;
                                }
                            } else {
                                dialog.dismiss();
                                callback.onContinue();
                                break prompt;
                            }
                        }

                        // Watch-ads uses DialogClickListener with 4. Continue, close and premium
                        // use LayoutDismissClickListener, which also receives rlPremium, with 1, 2
                        // and 0.
                        rlWatchAds.setOnClickListener(new DialogClickListener(dialogListener, dialog, 4));
                        rlContinue.setOnClickListener(new LayoutDismissClickListener(rlPremium, dialog, dialogListener, 1));
                        ivCross.setOnClickListener(new LayoutDismissClickListener(rlPremium, dialog, dialogListener, 2));
                        rlPremium.setOnClickListener(new LayoutDismissClickListener(rlPremium, dialog, dialogListener, 0));

                        // The shake runs on the premium control; a repeat count of -1 is
                        // Animation.INFINITE, so it keeps repeating until it is stopped or
                        // cleared.
                        Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                        shakeAnimation.setRepeatCount(-1);
                        rlPremium.startAnimation(shakeAnimation);

                        // The dismiss listener receives rlPremium, the view that carries the
                        // endless shake.
                        dialog.setOnDismissListener(new DialogDismissListener(rlPremium, 0));
                        if (!Utils.isNetworkConnected(activity)) {
                            Utils.showToast(activity, activity.getResources().getString(R.string.check_internet_connections));
                        }
                        System.out.println("CreditSystemAdsEventUtils.showRemoveAdsDialog Showing" + dialog.isShowing());
                        dialog.show();
                    }
                } else {
                    // No prompt applies: the caller continues at once, and the tail and the report
                    // still run.
                    callback.onContinue();
                }
            }

            // Same iap4 and inhouse handling as the base handler's tail, with the same counters
            // and keys, so premium and non-premium calls share the same access counts per ad point
            // and page.
            if (fullEventPath.equals("iap4") && !Slave.hasPurchased(activity)) {
                if (Slave.CREDIT_SYSTEM_LIMIT_COUNT > 0 && Slave.CREDIT_SYSTEM_LIMIT_COUNT > gcmPreferences.getIap4FeatureAccessCount(eventType.concat(finalAdPageID))) {
                    callback.onAccessGranted();
                    showRemoveAdsDialog(activity, fullEventPath, eventType);
                    gcmPreferences.setIap4FeatureAccessCount(eventType.concat(finalAdPageID), gcmPreferences.getIap4FeatureAccessCount(eventType.concat(finalAdPageID)) + 1);
                }
            } else if (fullEventPath.equals("inhouse")) {
                if (Slave.CREDIT_SYSTEM_LIMIT_COUNT > 0 && Slave.CREDIT_SYSTEM_LIMIT_COUNT > gcmPreferences.getDeeplinkFeatureAccessCount(eventType.concat(finalAdPageID))) {
                    EngineConstant.showInhouseDialog(eventType, finalAdPageID, activity, new DialogEventListner() {
                        @Override
                        public void onDialogContinue() {
                            callback.onContinueWithType(fullEventPath);
                        }

                        @Override
                        public void onDialogCancel() {
                            gcmPreferences.setDeeplinkFeatureAccessCount(eventType + finalAdPageID, gcmPreferences.getDeeplinkFeatureAccessCount(eventType + finalAdPageID) + 1);
                        }
                    });
                }
            }

            AHandler.getInstance().reportAdsEvent(activity, eventType, finalAdPageID, false);
            // Returns here so that premium users do not also run through the base handler.
            return;
        }

        // Users whom the server does not mark as premium go through the base handler, and the icon
        // argument is not used.
        handleAdsEvent(adPathKey, adPageID, callback);
    }

    /**
     * How both handlers report the outcome to the caller. More than one method can fire in a
     * single call, and on the offer-dialog routes none fires within these handlers.
     */
    public interface RewardedContinueCallback {

        /**
         * Called when the user closes the credit dialog or cancels a deduction dialog, and when
         * the iap4 tail grants access.
         */
        void onAccessGranted();

        /**
         * Called only when the in-house dialog is continued, with the resolved event type as the
         * argument.
         */
        void onContinueWithType(String type);

        /**
         * Called on the other routes through the gate: free, no prompt, a dismissed rewarded ad, a
         * continue from the limited state, a zero limit, and the fallbacks.
         */
        void onContinue();
    }

    /**
     * Actions for the credit dialog's controls; each handler builds one instance and passes it to
     * the click listeners.
     */
    public interface InAppDialog {
        /**
         * Grants access without continuing.
         */
        void onCloseClicked();

        /**
         * Continue from the limited state; the handlers raise the page's limit counter before
         * continuing.
         */
        void onWatchAdsContinue();

        /**
         * Receives the dialog so that the rewarded-ad dismiss callback can close it.
         */
        void onWatchAdsClicked(Dialog dialog);

        /**
         * Opens the in-app page keyed by the ad point path joined with the page id.
         */
        void onPurchaseClicked();
    }
}
