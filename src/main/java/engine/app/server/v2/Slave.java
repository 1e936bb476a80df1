package engine.app.server.v2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The engine's purchase state (one flag per plan, set by the billing pages on a verified
 * purchase), the credit-system settings the server config hands over, and the offer rules read
 * from SlavePrefs.
 */
public class Slave {
    public static boolean IS_PRO = false;
    public static boolean IS_YEARLY = false;
    public static boolean IS_HALFYEARLY = false;
    public static boolean IS_QUARTERLY = false;
    public static boolean IS_MONTHLY = false;
    public static boolean IS_WEEKLY = false;

    public static int CREDIT_SYSTEM_LIMIT_COUNT = 0;
    public static String CREDIT_SYSTEM_INHOUSE_BACKUP_EVENTTYPE = "";
    public static String CREDIT_SYSTEM_INHOUSE_BACKUP_LIMITCOUNT = "";
    public static String CREDIT_SYSTEM_INHOUSE_TYPE = "";
    public static String CREDIT_SYSTEM_INHOUSE_PAGE_ID = "";
    public static String CREDIT_SYSTEM_INHOUSE_URL = "";
    public static String CREDIT_SYSTEM_DEDUCTION_COIN = "";
    public static String CREDIT_NOTIFICATION_COIN = "";

    public static String ADMOB_BANNER_ID_LARGE_STATIC = "";
    public static String ADMOB_BANNER_ID_RECTANGLE_STATIC = "";
    public static String ADMOB_NATIVE_MEDIUM_ID_STATIC = "";

    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    // Any plan bought.
    public static boolean hasPurchased(Context context) {
        return IS_PRO || IS_YEARLY || IS_HALFYEARLY || IS_QUARTERLY || IS_MONTHLY || IS_WEEKLY;
    }

    public static boolean isPremiumUserByServer() {
        return "true".equals(SlavePrefs.INSTANCE.is_premium());
    }

    public static boolean isPremiumUserRatingPageShow() {
        return "true".equals(SlavePrefs.INSTANCE.is_rateapp());
    }

    public static boolean isOfferAvailable() {
        return "true".equalsIgnoreCase(SlavePrefs.INSTANCE.getIsoffer());
    }

    // "custom_date", "custom_conditions", "global", "installation_date" or "installation_minute".
    public static String offerModeType() {
        return SlavePrefs.INSTANCE.getOffermode();
    }

    public static boolean isOfferNoEndDate() {
        String end = SlavePrefs.INSTANCE.getInappExperimentEndDate();
        return end == null || end.trim().isEmpty();
    }

    // Today lies between INAPP_EXPERIMENT_START_DATE and the end of INAPP_EXPERIMENT_END_DATE
    // (yyyy-MM-dd); an absent date leaves that side open.
    public static boolean isOfferWithInDateRange() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date now = new Date();
        try {
            String start = SlavePrefs.INSTANCE.getInappExperimentStartDate();
            if (start != null && !start.trim().isEmpty() && now.before(format.parse(start.trim()))) return false;
            if (isOfferNoEndDate()) return true;
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(SlavePrefs.INSTANCE.getInappExperimentEndDate().trim()));
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            return !now.after(end.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    private static long sinceInstall(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // At least daysafterinstallation days have passed since the app was installed.
    public static boolean isshowOfferAccordingToInstallationDate(Context context) {
        return sinceInstall(context) >= iapbillingStringToIntegerCount(SlavePrefs.INSTANCE.getDaysafterinstallation()) * DAY;
    }

    // At least minutesafterinstallation minutes have passed since the app was installed.
    public static boolean isshowOfferAccordingToInstallationMinute(Context context) {
        return sinceInstall(context) >= iapbillingStringToIntegerCount(SlavePrefs.INSTANCE.getMinutesafterinstallation()) * MINUTE;
    }

    // The offer prices apply: the offer is on, its window has not run out, and its mode's
    // condition holds.
    public static boolean isShowOfferWithAnyCondition(Context context) {
        if (!isOfferAvailable() || SlavePrefs.INSTANCE.getOfferTimeExceedP2P()) return false;
        String mode = offerModeType();
        if (mode == null) return false;
        switch (mode) {
            case "custom_date":
                return isOfferWithInDateRange();
            case "custom_conditions":
                return SlavePrefs.INSTANCE.getIAP_CROSS_LIMIT() > iapbillingStringToIntegerCount(SlavePrefs.INSTANCE.getIap_cross_threshold());
            case "installation_date":
                return isshowOfferAccordingToInstallationDate(context);
            case "installation_minute":
                return isshowOfferAccordingToInstallationMinute(context);
            case "global":
                return true;
            default:
                return false;
        }
    }

    // The offer row (offer_product "yes") whose product is the given plan's offer_product_id.
    private static Billing offerRow(Billing billing) {
        if (billing == null || billing.getOffer_product_id() == null || billing.getOffer_product_id().isEmpty()) return null;
        for (Billing row : SlavePrefs.INSTANCE.getBillingResponseList()) {
            if (billing.getOffer_product_id().equals(row.getProduct_id())) return row;
        }
        return null;
    }

    // The first normal plan that has an offer product.
    public static Billing getOfferBillingItem() {
        for (Billing row : SlavePrefs.INSTANCE.getBillingResponseList()) {
            if ("no".equals(row.getOffer_product()) && offerRow(row) != null) return row;
        }
        return null;
    }

    // Play product type of a plan: "inapp" for the one-time pro plan, "subs" for the others.
    public static String getOfferProductType(Billing billing) {
        return "pro".equals(billing.getBilling_type()) ? "inapp" : "subs";
    }

    public static String getOfferProductPrice(Billing billing) {
        Billing offer = offerRow(billing);
        return offer == null ? null : offer.getProduct_price();
    }

    public static String getOfferProductTitle(Billing billing) {
        Billing offer = offerRow(billing);
        return offer == null ? null : offer.getProduct_offer_text();
    }

    private static double price(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9.]", "");
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Whole percent the offer price saves on the old price, 0 when either cannot be read.
    public static int getOfferPercentageOff(String oldPrice, String newPrice) {
        double before = price(oldPrice), after = price(newPrice);
        if (before <= 0 || after <= 0 || after >= before) return 0;
        return (int) Math.round((before - after) * 100 / before);
    }

    // End of the offer window: from its start (now when not started), offer_exp_minutes in
    // installation-minute mode, offer_exp_days otherwise.
    public static long getCrossOfferEndTimeMillis() {
        long start = SlavePrefs.INSTANCE.getOfferStartTime();
        if (start == 0L) start = System.currentTimeMillis();
        if ("installation_minute".equals(offerModeType())) {
            return start + iapbillingStringToIntegerCount(SlavePrefs.INSTANCE.getOfferexpminutes()) * MINUTE;
        }
        return start + iapbillingStringToIntegerCount(SlavePrefs.INSTANCE.getOfferexpdays()) * DAY;
    }

    public static int iapbillingStringToIntegerCount(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setTextWithHTML(TextView textView, String html) {
        if (textView == null) return;
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    // Seconds as text ("2.5") to milliseconds; 2.5 s when the text is not a number.
    public static long getMillisecondsForBannerRact(String seconds) {
        try {
            return (long) (Double.parseDouble(seconds.trim()) * 1000);
        } catch (Exception e) {
            return 2500L;
        }
    }
}
