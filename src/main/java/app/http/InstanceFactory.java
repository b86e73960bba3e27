/*
 * Provides the zero-argument factory that BaseRequest's shared Lazy calls once to build its
 * instance; each invoke returns a new BaseRequest.
 */
package app.http;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class InstanceFactory extends Lambda<BaseRequest> implements Function0<BaseRequest> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public final BaseRequest invoke() {
        return new BaseRequest();
    }

    public InstanceFactory() {
        super(0);
    }
}
