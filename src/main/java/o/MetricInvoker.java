/*
 * Function object that passes a failure listener, together with the captured session, to the
 * session class's static notifyConnectionFailed and returns its result.
 */
package o;

import kotlin.jvm.functions.Function1;

final class MetricInvoker implements Function1 {
    private ConnectionClient.Session metric;
    private ConnectionClient body;

    MetricInvoker(ConnectionClient.Session session, ConnectionClient client) {
        this.metric = session;
        this.body = client;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        return ConnectionClient.Session.notifyConnectionFailed(this.metric, (OnConnectionFailedListener) obj);
    }
}
