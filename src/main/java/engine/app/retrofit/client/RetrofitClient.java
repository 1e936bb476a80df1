package engine.app.retrofit.client;

import android.content.Context;

import app.pnd.adshandler.R;
import app.setup.SetupFunction;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;

public final class RetrofitClient {

    // The credit server's base URL, from the setting engine_server_url; SetupFunction(0) reads it when it builds the
    // client.
    public static String baseUrl;

    public static final Lazy clientLazy;

    static {
        // Created when the class initializes; SetupFunction(0) supplies the value this Lazy wraps.
        clientLazy = LazyKt.lazy(new SetupFunction(0));
    }

    public static Retrofit getClient(Context context) {
        baseUrl = context.getString(R.string.engine_server_url);
        return (Retrofit) clientLazy.getValue();
    }
}
