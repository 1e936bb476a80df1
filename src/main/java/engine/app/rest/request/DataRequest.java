package engine.app.rest.request;

/**
 * Body of an engine request, sent as JSON inside the MCrypt envelope. EngineApiController fills the device and app
 * fields before sending; the notification and report fields travel only when set (Gson leaves nulls out).
 */
public class DataRequest {
    public String app_id;
    public String country;
    public String dversion;
    public String launchcount;
    public String os = "1";
    public String osversion;
    public String screen;
    public String unique_id;
    public String version;
    public String notification_id;
    // in-app purchase reports
    public String product_id;
    public String page_id;
    public String exp_type;
    public String banner_id;
    public String exp_id;
    public String status;
}
