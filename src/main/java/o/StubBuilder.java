/*
 * A self-typed base for request stubs. The static newStub helpers build a stub through a factory,
 * passing the context and the options' value for the kind key with BLOCKING as the fallback; the
 * two-argument form uses Options.DEFAULT.
 */
package o;

@javax.annotation.CheckReturnValue
public abstract class StubBuilder<S extends StubBuilder<S>> extends BaseRequest<S> {
  public StubBuilder(RequestContext context, Options options) {
    super(context, options);
  }

  public static <T extends BaseRequest<T>> T newStub(BaseRequest.Factory<T> factory,
      RequestContext requestContext) {
    return newStub(factory, requestContext, Options.DEFAULT);
  }

  public static <T extends BaseRequest<T>> T newStub(BaseRequest.Factory<T> factory,
      RequestContext requestContext, Options options) {
    return factory.newStub(requestContext, options.get(RequestPriorities.KIND_KEY,
        RequestPriorities.Kind.BLOCKING));
  }
}
