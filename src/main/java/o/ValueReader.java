/*
 * Reads a value of type V from a JSON reader, given a float argument.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

interface ValueReader<V> {
    V read(JsonReader cacheCompanion, float f) throws IOException;
}
