/*
 * Lets a caller ask whether a web view can go back, then do so.
 */
package o;

public interface WebViewController {

    boolean canGoBackWebView();

    void goBackWebView();
}
