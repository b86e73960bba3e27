// Stand-in for the real-person verification SDK (not served): turns each ApiProxy call into an ApiRequest for an ApiCall.
package app.net.request;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ApiInvocationHandler implements InvocationHandler {
    public final ApiCall call;

    public ApiInvocationHandler(ApiCall call) {
        this.call = call;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        ComponentSpec spec = (ComponentSpec) args[0];
        ResponseHandler handler = (ResponseHandler) args[1];
        if (handler != null && spec != null && spec.serviceClass != null) {
            handler.setResponseClass(spec.serviceClass);
        }
        call.execute(ApiRequest.from(spec), handler);
        return null;
    }
}
