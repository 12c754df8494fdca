/*
 * Builds a chain of RequestContext wrappers so that creating a call passes through a list of
 * interceptors. intercept wraps the channel once per interceptor. Each wrapper's newCall hands the
 * method, options and the next context inward to its interceptor, while getAuthority always comes
 * from the next context.
 */
package o;

import java.util.List;

public final class ConcurrentLinkedListKt {
    /**
     * Later interceptors wrap earlier ones, so the last in the list sees a call first. For [A, B]
     * the result is B(A(f)), and newCall runs B.interceptCall with A(f) as next. An empty list
     * returns f itself, and a null list throws on iteration.
     */
    public static RequestContext intercept(RequestContext f, List<? extends Interceptor> interceptors) {
        if (f == null) {
            throw new NullPointerException("channel");
        }
        for (final Interceptor interceptor : interceptors) {
            final RequestContext serverIn = f;
            f = new InterceptingRequestContext(serverIn, interceptor, (byte) 0);
        }
        return f;
    }

    static {
        new RequestCall<java.lang.Object, java.lang.Object>() {
            @Override
            public final void request(final int requestId) {
            }

            @Override
            public final void sendMessage(final java.lang.Object message) {
            }

            @Override
            public final void cancel(final String errorText, final Throwable error) {
            }

            @Override
            public final void start(final RequestCall.Listener<java.lang.Object> listener,
                                    final SHA512DigestT256 headers) {
            }

            @Override
            public final void close() {
            }
        };
    }

    static final class InterceptingRequestContext extends RequestContext {
        private final Interceptor interceptor;
        private final RequestContext next;

        InterceptingRequestContext(final RequestContext serverIn, final Interceptor interceptor, final byte ignored) {
            this(serverIn, interceptor);
        }

        /**
         * A null interceptor throws at construction rather than on the first newCall; next is not
         * checked here.
         */
        private InterceptingRequestContext(final RequestContext serverIn, final Interceptor interceptor) {
            this.next = serverIn;
            if (interceptor == null) {
                throw new NullPointerException("interceptor");
            }
            this.interceptor = interceptor;
        }

        @Override
        public final <ReqT, RespT> RequestCall<ReqT, RespT> newCall(final Source<ReqT, RespT> method,
                                                                    final Options callOptions) {
            // The interceptor decides whether and how to call next; this wrapper adds no behaviour
            // of its own.
            return this.interceptor.interceptCall(method, callOptions, this.next);
        }

        @Override
        public final String getAuthority() {
            return this.next.getAuthority();
        }
    }
}
