package com.ixvaza.utils.httpClient;

/**
 * The state of a request of the older screens: loading, done with its data, failed with a message,
 * or refused because the session expired.
 */
public class LegacyResource<T> {

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR,
        EXPIRED_SESSION
    }

    public final Status status;
    public final T data;
    public final String message;

    private LegacyResource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> LegacyResource<T> loading(T data) {
        return new LegacyResource<>(Status.LOADING, data, null);
    }

    public static <T> LegacyResource<T> success(T data) {
        return new LegacyResource<>(Status.SUCCESS, data, null);
    }

    public static <T> LegacyResource<T> error(String message, T data) {
        return new LegacyResource<>(Status.ERROR, data, message);
    }

    public static <T> LegacyResource<T> expiredSession(String message, T data) {
        return new LegacyResource<>(Status.EXPIRED_SESSION, data, message);
    }
}
