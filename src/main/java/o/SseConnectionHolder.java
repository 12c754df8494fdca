package o;

import support.ServerSentEvent;

/**
 * Holds the current SSE connection so that it can be closed once a message has been handled.
 */
public final class SseConnectionHolder {

    public ServerSentEvent eventSource;

}
