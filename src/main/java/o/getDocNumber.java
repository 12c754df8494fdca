package o;

import java.io.IOException;

public interface getDocNumber<T, Z> {
    clearAndroidAppInfo<Z> CipherOutputStream(T source, int width, int height, clearStartTimeEpoch options) throws IOException;

    /**
     * Answers a yes-or-no question about source without producing a result. Both methods can throw
     * IOException.
     */
    boolean CipherOutputStream(T source, clearStartTimeEpoch options) throws IOException;
}
