/*
 * Handle for an event stream that exposes its OkHttp Request and can be cancelled. Its Listener
 * receives open, comment, message and close callbacks, plus hooks that take part in retries.
 */
package o;

import okhttp3.Request;
import okhttp3.Response;

public interface EventSource {
    void cancel();

    Request request();

    public interface Listener {
        void onClosed(EventSource eventSource);

        void onComment(EventSource eventSource, String str);

        void onMessage(EventSource eventSource, String str, String str2, String str3);

        void onOpen(EventSource eventSource, Response response);

        Request onPreRetry(EventSource eventSource, Request request);

        boolean onRetryError(EventSource eventSource, Throwable th, Response response);

        boolean onRetryTime(EventSource eventSource, long j);
    }
}
