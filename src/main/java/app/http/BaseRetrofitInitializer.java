package app.http;

public final class BaseRetrofitInitializer extends h.a0.d.m_2 implements h.a0.c.a<app.http.BaseRetrofit> {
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
