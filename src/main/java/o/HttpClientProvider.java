/*
 * Holds one OkHttpClient with no read timeout, retry on connection failure enabled, and HTTP/1.1
 * as its only protocol.
 */
package o;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class HttpClientProvider {
    public final OkHttpClient httpClient;

    public HttpClientProvider() {
        // a read timeout of 0 disables the timeout
        this(new OkHttpClient.Builder().readTimeout(0L, TimeUnit.SECONDS).retryOnConnectionFailure(true).build());
    }

    private HttpClientProvider(OkHttpClient okHttpClient) {
        // newBuilder starts from the given client's settings, so the timeout and retry options are
        // kept while the protocol list is replaced.
        OkHttpClient build = okHttpClient.newBuilder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
        this.httpClient = build;
    }
}
