/*
 * Named decorator that wraps an output stream and may fail with IOException.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public interface ChannelsKt__DeprecatedKtelementAt1 {
    OutputStream wrap(OutputStream outputStream) throws IOException;

    String getName();
}
