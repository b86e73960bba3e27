package app.api.check;

import c.b.a.g.d_2;
import c.b.a.g.g_2;

import app.net.request.HandlerRegistry;

public class RequestChecker extends d_2{

    @Override
    public boolean a(final String name, final String body, final g_2 callback){
        // Passes the inherited a through; HandlerRegistry.dispatch decides the result, returned
        // unchanged.
        return HandlerRegistry.dispatch(a, name, body, callback);
    }

}
