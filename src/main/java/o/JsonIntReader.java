/*
 * Contract for reading an int from a Gson JsonReader in two ways, either of which may throw
 * IOException.
 */
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface JsonIntReader {
   int readPrimary(JsonReader reader) throws IOException;

   int readSecondary(JsonReader reader) throws IOException;
}
