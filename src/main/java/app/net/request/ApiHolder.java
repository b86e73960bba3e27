/*
 * Wraps the handler a subclass supplies from createHandler in a dynamic ApiProxy, built once in
 * the constructor, so every call on the proxy goes through ApiInvocationHandler.
 */
package app.net.request;

import java.lang.reflect.Proxy;

public abstract class ApiHolder {
    public ApiProxy proxy;

    public ApiHolder() {
        proxy = null;
        proxy = (ApiProxy) Proxy.newProxyInstance(
                getClass().getClassLoader(),
                new Class[]{ApiProxy.class},
                new ApiInvocationHandler(createHandler())
        );
    }

    public ApiProxy getProxy() {
        return proxy;
    }

    public abstract ApiCall createHandler();
}
