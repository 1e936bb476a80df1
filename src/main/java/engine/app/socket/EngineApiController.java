package engine.app.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import app.pnd.adshandler.R;
import engine.app.ecrypt.MCrypt;
import engine.app.fcm.GCMPreferences;
import engine.app.rest.request.DataRequest;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.DataHubConstant;
import engine.app.serviceprovider.Utils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request to the engine server: the request code picks the endpoint under the server URL setting
 * (engine_server_url). The body is {"data": hex(MCrypt(json))} and so is the answer; the decrypted answer reaches the
 * Response on the main thread.
 */
public class EngineApiController {
    public static final int MASTER_DATA = 1;
    public static final int INAPP_REPORT = 2;
    public static final int NOTIFICATION_DATA = 3;
    private static final String[] PATHS = {"", "master", "inapp_report", "notification"};

    public final ApiClient apiClient;
    public final String requestUrl;
    public final int requestCode;
    private final Context context;

    public EngineApiController(Context context, Response response, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
        this.requestUrl = context.getString(R.string.engine_server_url) + PATHS[requestCode];
        this.apiClient = new ApiClient(context, response);
    }

    public boolean canSendRequest() {
        return Utils.isNetworkConnected(context);
    }

    public static class ApiClient {
        private static final OkHttpClient CLIENT = new OkHttpClient();
        private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

        public String notificationId;
        private final Context context;
        private final Response response;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        ApiClient(Context context, Response response) {
            this.context = context;
            this.response = response;
        }

        public void sendRequest(String url, DataRequest request, int requestCode) {
            request.app_id = DataHubConstant.APP_ID;
            request.country = RestUtils.getCountryCode(context);
            request.dversion = RestUtils.getDeviceVersion(context);
            request.launchcount = RestUtils.getAppLaunchCount();
            request.osversion = RestUtils.getOSVersion(context);
            request.screen = RestUtils.getScreenDimens(context);
            request.unique_id = new GCMPreferences(context).getUniqueId();
            request.version = RestUtils.getVersion(context);
            request.notification_id = notificationId;
            JsonObject body = new JsonObject();
            try {
                body.addProperty("data", MCrypt.toHex(new MCrypt().encrypt(new Gson().toJson(request))));
            } catch (Exception e) {
                response.onErrorObtained(e.getMessage(), requestCode);
                return;
            }
            Request httpRequest = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
            CLIENT.newCall(httpRequest).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    mainHandler.post(() -> response.onErrorObtained(e.getMessage(), requestCode));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull okhttp3.Response httpResponse) {
                    try (okhttp3.Response r = httpResponse) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code());
                        }
                        JsonObject answer = new Gson().fromJson(r.body().string(), JsonObject.class);
                        String json = new String(new MCrypt().decrypt(answer.get("data").getAsString()), "UTF-8");
                        mainHandler.post(() -> response.onResponseObtained(json, requestCode, true));
                    } catch (Exception e) {
                        mainHandler.post(() -> response.onErrorObtained(e.getMessage(), requestCode));
                    }
                }
            });
        }
    }
}
