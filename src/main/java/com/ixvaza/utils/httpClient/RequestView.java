/*
 * Screen callbacks for loading state, error messages and session expiry.
 */
package com.ixvaza.utils.httpClient;

@Deprecated
public interface RequestView {

    void startLoading();

    void stopSuccessLoading();

    void stopLoading();

    void onError(String error);

    void onExpiredSession(String error);
}
