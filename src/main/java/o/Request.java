/*
 * Holds a URL and headers taken from a RequestBuilder. The Headers are built from the builder's
 * Headers.Builder at the moment the Request is made.
 */
package o;

public final class Request {
    public final HttpUrl url;
    public final Headers headers;

    public Request(RequestBuilder requestBuilder, byte marker) {
        this(requestBuilder);
    }

    private Request(RequestBuilder requestBuilder) {
        this.url = requestBuilder.url;
        Headers.Builder headersBuilder = requestBuilder.headersBuilder;
        this.headers = new Headers(headersBuilder, (byte) 0);
    }

    @Override
    public final String toString() {
        // Only the URL appears in the text; the headers are left out.
        return "Request{url=" + this.url + '}';
    }

    public static final class RequestBuilder {
        public HttpUrl url;
        public Headers.Builder headersBuilder = new Headers.Builder();
    }
}
