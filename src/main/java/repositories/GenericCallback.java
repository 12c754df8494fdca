/*
 * Failure outcomes shared by the save and delete callbacks.
 */
package repositories;

public interface GenericCallback {

    void onError(String message);

    void onSessionExpired(String error);

}
