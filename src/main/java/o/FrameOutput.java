/*
 * Declares a closeable output whose operations take ids, flags, values, header entries or okio
 * buffers, and every method except the no-argument setCallback may throw IOException.
 */
package o;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

public interface FrameOutput extends Closeable {
    void addEntry(boolean flag, boolean otherFlag, int id, int value, List<HeaderEntry> entries) throws IOException;

    void bindService(boolean flag, int id, Buffer buffer, int length) throws IOException;

    void onFeed() throws IOException;

    void onPrepare(BEROctetString1 value) throws IOException;

    void onPrepareSoftware() throws IOException;

    void onSubscribe(boolean flag, int first, int second) throws IOException;

    /**
     * Overload of the two-argument onUnsubscribe that also carries a byte array.
     */
    void onUnsubscribe(int id, SHA512DigestT224 code, byte[] data) throws IOException;

    void onUnsubscribe(int id, SHA512DigestT224 code) throws IOException;

    int setCallback();

    void setCallback(BEROctetString1 value) throws IOException;

    void setReferrer(int id, long amount) throws IOException;
}
