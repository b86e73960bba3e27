/*
 * Builds the one shared HTTP client: the constructor sets up OkHttp with 10-second read, write and
 * connect timeouts and two interceptors, then a Retrofit with Gson conversion and RxJava 2 call
 * adapters rooted at baseApiUrl. instanceLazy creates the instance on the first
 * Companion.getInstance() call, in synchronized mode, using BaseRetrofitInitializer, and later
 * calls return the same object. Callers then use createService to get API interfaces such as
 * ApiService.
 */
package app.http;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * Retrofit客户端
 */
public final class BaseRetrofit {
    @org.jetbrains.annotations.NotNull
    public static final app.http.BaseRetrofit.Companion Companion = new app.http.BaseRetrofit.Companion();
    @org.jetbrains.annotations.NotNull
    public static final kotlin.Lazy<app.http.BaseRetrofit> instanceLazy =
            kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, app.http.BaseRetrofitInitializer.INSTANCE);
    /**
     * System property that points the client at another server (the backend stand-in on 127.0.0.1
     * for runs and tests). Read once, when the singleton is built.
     */
    public static final java.lang.String BASE_URL_PROPERTY = "whchat.api.base";
    @org.jetbrains.annotations.NotNull
    public final java.lang.String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://203.0.113.10/");
    @org.jetbrains.annotations.NotNull
    public final java.lang.String baseApiUrl = baseUrl + "api/";
    @org.jetbrains.annotations.Nullable
    public okhttp3.OkHttpClient.Builder okHttpBuilder;
    @org.jetbrains.annotations.Nullable
    public Retrofit retrofit;
    
    public BaseRetrofit() {
        super();
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.readTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        builder.connectTimeout(10L, unit);
        okHttpBuilder = builder;
        if (okHttpBuilder != null) {
            // OkHttp runs application interceptors in the order they are added, so AppInterceptor
            // sees each request before RequestInterceptor does. It is given whether the app is a
            // debug build.
            okHttpBuilder.addInterceptor(new app.http.AppInterceptor(com.blankj.utilcode.util.AppUtils.isAppDebug()));
        }
        if (okHttpBuilder != null) {
            okHttpBuilder.addInterceptor(new app.http.RequestInterceptor());
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseApiUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.client(okHttpBuilder == null ? null : okHttpBuilder.build()).build();
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getBaseUrl() {
        return baseUrl;
    }
    
    /**
     * 创建指定接口的服务实例
     */
    @org.jetbrains.annotations.NotNull
    public final <T extends java.lang.Object>T createService(@org.jetbrains.annotations.NotNull
    java.lang.Class<T> mClass) {
        // Each call asks Retrofit to build the implementation of the given interface;
        // requireNonNull throws NullPointerException if retrofit is null.
        T service = retrofit == null ? null : retrofit.create(mClass);
        return Objects.requireNonNull(service);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        /**
         * 获取单例实例
         */
        public final app.http.BaseRetrofit getInstance() {
            // The first call constructs the client, and threads that call it at the same moment
            // wait for that single construction.
            return app.http.BaseRetrofit.instanceLazy.getValue();
        }

        public final app.http.BaseRetrofit getInstanceLazy() {
            return getInstance();
        }
    }
}
