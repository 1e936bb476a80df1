package app.setup;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imageutils.BitmapUtil;

import engine.app.receiver.DayChangedBroadcastReceiver;
import engine.app.retrofit.client.RetrofitClient;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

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
        // Stays null, so every failed lookup below yields null instead of throwing.
        Method method = null;
        switch (this.kind) {
            case 0:
                Lazy lazy = RetrofitClient.retrofit;
                // Retrofit rejects a base URL that does not end in "/", so the trailing slash must
                // stay.
                return new Retrofit.Builder().baseUrl("https://appserver.example/engine/").addConverterFactory(GsonConverterFactory.create()).build();
            case 1:
                return Boolean.TRUE;
            case 2:
                String[] values = FrameworkSQLiteDatabase.b;
                // Hidden API, looked up reflectively; null when unavailable
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // The method is not public, so access is forced. Catching Throwable turns a
                    // missing method or a refused access into a null result.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                    return method;
                } catch (Throwable unused) {
                    return method;
                }
            case 3:
                // beginTransaction on the session class returned by getThreadSession
                try {
                    Method sessionMethod = (Method) FrameworkSQLiteDatabase.d.getValue();
                    // A null lookup result passes straight through as null, so callers must allow
                    // for it.
                    if (sessionMethod == null) {
                        return method;
                    }
                    Class<?> returnType = sessionMethod.getReturnType();
                    if (returnType == null) {
                        return method;
                    }
                    // The parameter types must match exactly (int, SQLiteTransactionListener, int,
                    // CancellationSignal). Otherwise NoSuchMethodException is caught and null
                    // returned.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return method;
                }
            case 4:
                return ImageFormatChecker.a();
            case 5:
                return BytesRange.a();
            case 6:
                return BitmapUtil.a();
            case 7:
                int count = DayChangedBroadcastReceiver.defaultCount;
                // The pattern gives six digits, two each for year, month and day. The locale is
                // fixed when the value is built, and SimpleDateFormat is not thread-safe.
                return new SimpleDateFormat("yyMMdd", Locale.getDefault());
            default:
                EnumEntries enumEntries = CharDirectionality.d;
                int capacity = 16;
                int expectedSize = MapsKt.c(CollectionsKt.i(enumEntries, 10));
                // Capacity never drops below 16. A larger result from the sizing call is used as
                // it is.
                if (expectedSize >= 16) {
                    capacity = expectedSize;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it = enumEntries.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Keys come from each entry's field a. A duplicate key replaces the earlier
                    // value but keeps the earlier insertion position.
                    linkedHashMap.put(((CharDirectionality) next).a, next);
                }
                return linkedHashMap;
        }
    }
}
