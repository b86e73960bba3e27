/*
 * Provides the initializer that kotlin's lazy calls to build the BaseRetrofit singleton. invoke
 * makes a new BaseRetrofit on every call, so one shared instance exists only because lazy calls it
 * once.
 */
package app.http;

public final class BaseRetrofitInitializer extends kotlin.jvm.internal.Lambda<app.http.BaseRetrofit> implements kotlin.jvm.functions.Function0<app.http.BaseRetrofit> {
    public static final app.http.BaseRetrofitInitializer INSTANCE = new app.http.BaseRetrofitInitializer();
    
    public BaseRetrofitInitializer() {
        super(0);
    }
    
    @Override
    @org.jetbrains.annotations.NotNull
    public final app.http.BaseRetrofit invoke() {
        return new app.http.BaseRetrofit();
    }
}
