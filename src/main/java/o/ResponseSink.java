/*
 * Sink contract that accepts ints, elements or streams, with flush, finish and a completion query.
 */
package o;

import java.io.InputStream;

public interface ResponseSink {
    boolean isDone();

    void write(int value);

    void write(ChannelsKt__DeprecatedKtelementAt1 element);

    void write(InputStream inputStream);

    void flush();

    void finish();
}
