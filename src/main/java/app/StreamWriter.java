/*
 * Writer contract: set options, cap size, write input streams, flush, close and check closed
 * state.
 */
package app;

import java.io.InputStream;

import o.ChannelsKt__DeprecatedKtelementAt1;

public interface StreamWriter {
    /**
     * Returns a StreamWriter, so option calls can be chained.
     */
    StreamWriter setOption(ChannelsKt__DeprecatedKtelementAt1 option);

    void close();

    void setMaxSize(int size);

    void write(InputStream inputStream);

    boolean isClosed();

    void flush();
}
