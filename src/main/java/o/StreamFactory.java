/*
 * Creates an outgoing request and an output sink; either may fail with IOException.
 */
package o;

import java.io.IOException;

public interface StreamFactory {
    OutgoingRequest createRequest() throws IOException;

    OutputSink2 createSink() throws IOException;
}
