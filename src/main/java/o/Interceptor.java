package o;

/**
 * A step that handles a request and answers its response, as ChainInterceptor does by handing the
 * request on to the next link of its chain.
 */
public interface Interceptor {
    Response intercept(Request request);
}
