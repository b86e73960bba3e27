package app.http;

import kotlin.Metadata;
import h.a0.c.Function0;
import h.a0.d.Lambda;

@Metadata
public final class InstanceFactory extends Lambda implements Function0<BaseRequest> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    /**
     * Builds a new BaseRequest each call; BaseRequest.instanceDelegate holds the shared one.
     */
    @Override
    public final BaseRequest invoke() {
        return new BaseRequest();
    }

    public InstanceFactory() {
        super(0);
    }
}
