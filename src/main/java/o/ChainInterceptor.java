/*
 * Interceptor that passes each request unchanged to the Chain in its public next field and returns
 * that chain's response, so next must be set before intercept runs.
 */
package o;

public final class ChainInterceptor implements Interceptor {
    public Chain next;

    @Override
    public final Response intercept(Request request) {
        NullChecks.checkNotNullParameter(request, "");
        Chain chain = this.next;
        if (chain == null) {
            NullChecks.throwUninitializedPropertyAccessException("");
            chain = null;
        }
        return chain.proceed(request);
    }
}
