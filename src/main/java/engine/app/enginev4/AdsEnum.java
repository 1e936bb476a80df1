/*
 * The ad network (and format) that answered a request; failures report it with their message.
 */
package engine.app.enginev4;

public enum AdsEnum {
    ADS_ADMOB,
    ADS_ADMOB_MEDIATION,
    ADS_APPLOVIN,
    ADS_APPLOVIN_MAX,
    ADS_FACEBOOK,
    ADS_APPNEXT,
    ADS_INHOUSE,
    ADS_PANGLE,
    ADS_VUNGLE,
    FULL_ADS_ADMOB,
    FULL_ADS_PANGLE,
    FULL_ADS_VUNGLE,
    APP_OPEN_ADS_PANGLE,
    APP_OPEN_ADS_VUNGLE,
    ADS_REWARDED_ADMOB,
    ADS_REWARDED_PANGLE,
    ADS_REWARDED_VUNGLE
}
