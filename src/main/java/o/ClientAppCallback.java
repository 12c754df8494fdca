/*
 * Callback that receives a ClientApp when it is selected or rejected.
 */
package o;

public interface ClientAppCallback {
    void onAppSelected(ClientApp namedAppClientApp);
    void onAppRejected(ClientApp namedAppClientApp);
}
