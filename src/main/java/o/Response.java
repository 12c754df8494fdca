package o;

/**
 * The response that an interceptor chain answers to a Request.
 */
public class Response {
}
