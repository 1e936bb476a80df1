package app.setup;

import engine.app.receiver.DayChangedBroadcastReceiver;
import engine.app.retrofit.client.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazy initializer selected by kind; each branch builds or looks up one value.
 */
public final class SetupFunction implements Function0 {
    public final int kind;

    public SetupFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Retrofit rejects a base URL that does not end in "/", so the setting keeps the
                // trailing slash.
                return new Retrofit.Builder().baseUrl(RetrofitClient.baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
            case 1:
                return Boolean.TRUE;
            case 7:
                int count = DayChangedBroadcastReceiver.defaultCount;
                // The pattern gives six digits, two each for year, month and day. The locale is
                // fixed when the value is built, and SimpleDateFormat is not thread-safe.
                return new SimpleDateFormat("yyMMdd", Locale.getDefault());
            default:
                // Kinds 2-6 and the default (SQLite session, Fresco and Kotlin internals) are left out.
                return null;
        }
    }
}
