package o;

/**
 * The rest of an interceptor chain: it takes a request on and answers its response.
 */
public interface Chain {
    Response proceed(Request request);
}
