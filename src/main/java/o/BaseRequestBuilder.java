package o;

import javax.annotation.CheckReturnValue;

/**
 Base class for request builders whose stubs are created with the asynchronous call type.

 @param <S> Actual builder class that extends this one.
 @see Options
 */
@CheckReturnValue
public abstract class BaseRequestBuilder<S extends BaseRequestBuilder<S>>
        extends RequestStub<S> {

    public BaseRequestBuilder(RequestContext ctx, Options options) {
        super(ctx, options);
    }

    public static <T extends RequestStub<T>> T newStub(RequestStub.Factory<T> factory,
                                                       RequestContext ctx) {
        // Starts from Options.DEFAULT, so the call type still ends up ASYNC.
        return newStub(factory, ctx, Options.DEFAULT);
    }

    public static <T extends RequestStub<T>> T newStub(RequestStub.Factory<T> factory,
                                                       RequestContext ctx,
                                                       Options defaultOptions) {
        // Any call type in the defaults is replaced with ASYNC before the factory builds the stub,
        // so every stub made here is asynchronous.
        Options options = defaultOptions.withOption(
                RequestCalls.CALL_TYPE_OPTION,
                RequestCalls.CallType.ASYNC);
        return factory.newStub(ctx, options);
    }
}
