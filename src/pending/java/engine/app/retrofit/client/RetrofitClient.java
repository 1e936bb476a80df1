package engine.app.retrofit.client;

import app.setup.SetupFunction;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RetrofitClient {

    public static final Lazy clientLazy;

    static {
        // Created when the class initializes; SetupFunction(0) supplies the value this Lazy wraps.
        clientLazy = LazyKt.b(new SetupFunction(0));
    }

}
