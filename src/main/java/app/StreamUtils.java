/*
 * Stream helpers: one reads every line of an InputStream into a list, using the platform default
 * charset after CharsetUtil checks it, and the other closes a stream while ignoring IOException.
 * The static initializer writes one line through a PrintWriter into a NullOutputStream and
 * rethrows any failure unchecked, so a failure there surfaces as a class initialization error.
 */
package app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class StreamUtils {
  static {
      try {
          NullOutputStream sink = new NullOutputStream((byte) 0);
          PrintWriter out = new PrintWriter(sink);
          out.println();
          out.close();
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

    /**
     * Read lines from stream.
     */
  public static List<String> readLines(InputStream stream) throws IOException {
      // The default charset depends on the platform, so the same bytes may decode differently on
      // different systems.
      Charset charset = CharsetUtil.checkCharset(Charset.defaultCharset());
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, charset));
      String line;
      List<String> lines = new ArrayList<>();
      // readLine strips line terminators; the stream is not closed here, so the caller still owns
      // it.
      while ((line = bufferedReader.readLine()) != null) {
          lines.add(line);
      }
      return lines;
  }

    public static void closeQuietly(final InputStream input) {
        // Null is accepted and ignored, so callers can pass a stream that was never opened.
        if (input != null) {
            try {
                input.close();
            } catch (final IOException ioe) {
                // ignore
            }
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, so the static initializer can rethrow
     * without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
