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
    public static final h.d_2<app.http.BaseRetrofit> instanceLazy =
            h.f_2.a(h.g_2.SYNCHRONIZED, app.http.BaseRetrofitInitializer.INSTANCE);
    @org.jetbrains.annotations.NotNull
    public final java.lang.String baseUrl = "http://203.0.113.10/";
    @org.jetbrains.annotations.NotNull
    public final java.lang.String baseApiUrl = "http://203.0.113.10/api/";
    @org.jetbrains.annotations.Nullable
    public k.a0.a okHttpBuilder;
    @org.jetbrains.annotations.Nullable
    public Retrofit retrofit;
    
    public BaseRetrofit() {
        super();
        k.a0.a builder = new k.a0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.P(10L, unit);
        builder.R(10L, unit);
        builder.d(10L, unit);
        okHttpBuilder = builder;
        if (okHttpBuilder != null) {
            okHttpBuilder.a(new app.http.AppInterceptor(f.f.a.b.d_2.k()));
        }
        if (okHttpBuilder != null) {
            okHttpBuilder.a(new app.http.RequestInterceptor());
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseApiUrl)
                .addConverterFactory(n.d.a.a.a()).addCallAdapterFactory(n.c.a.h_2.a());
        retrofit = retrofitBuilder.client(okHttpBuilder == null ? null : okHttpBuilder.b()).build();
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
            return app.http.BaseRetrofit.instanceLazy.getValue();
        }
    }
}
