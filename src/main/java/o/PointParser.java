/*
 * Static helpers that read colors, points, point paths and floats from a JsonReader positioned at
 * the value to parse. parsePath calls parsePoint for each inner array, and the object form of
 * parsePoint uses parseFloat for each coordinate. Points are multiplied by the given scale, and
 * unexpected tokens raise IllegalArgumentException.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class PointParser {
    /**
     * selectName returns 0 for "x" and 1 for "y", matching the branches in parsePoint.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("x", "y");

    /**
     * Reads red, green and blue components from 0 to 1 and skips any extra entries; alpha is
     * always 255. For example, [1, 0.5, 0] gives red 255, green 127 and blue 0, because int casts
     * truncate 127.5.
     */
    static int parseColor(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        int red = (int) (jsonReader.nextDouble() * 255.0d);
        int green = (int) (jsonReader.nextDouble() * 255.0d);
        int blue = (int) (jsonReader.nextDouble() * 255.0d);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(255, red, green, blue);
    }

    /**
     * Expects an array of arrays, one inner array per point. The loop stops at the first element
     * that is not an array, and the endArray call that follows then expects the outer array to
     * close.
     */
    static List<PointF> parsePath(JsonReader jsonReader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            points.add(parsePoint(jsonReader, scale));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return points;
    }

    static PointF parsePoint(JsonReader jsonReader, float scale) throws IOException {
        switch (jsonReader.peek()) {
            // A bare number means the caller has already entered the point's array, as parsePath
            // does, so only x and y are read and the rest of that container is skipped without
            // closing it.
            case NUMBER: {
                float x = (float) jsonReader.nextDouble();
                float y = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_ARRAY: {
                jsonReader.beginArray();
                float x = (float) jsonReader.nextDouble();
                float y = (float) jsonReader.nextDouble();
                // Extra coordinates such as a z value are skipped so that endArray finds the
                // closing bracket.
                while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return new PointF(x * scale, y * scale);
            }
            // Missing x or y keys default to 0. Unknown names are skipped together with their
            // values.
            case BEGIN_OBJECT: {
                jsonReader.beginObject();
                float x = 0.0f;
                float y = 0.0f;
                while (jsonReader.hasNext()) {
                    int selectName = jsonReader.selectName(OPTIONS);
                    if (selectName != 0) {
                        if (selectName != 1) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            y = parseFloat(jsonReader);
                        }
                    } else {
                        x = parseFloat(jsonReader);
                    }
                }
                jsonReader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default: {
                StringBuilder stringBuilder = new StringBuilder("Unknown point starts with ");
                stringBuilder.append(jsonReader.peek());
                throw new IllegalArgumentException(stringBuilder.toString());
            }
        }
    }

    /**
     * Accepts either a number or an array; for an array, the first element is used and the rest
     * are skipped.
     */
    static float parseFloat(JsonReader jsonReader) throws IOException {
        JsonReader.Token token = jsonReader.peek();
        switch (token) {
            case NUMBER:
                return (float) jsonReader.nextDouble();
            case BEGIN_ARRAY:
                jsonReader.beginArray();
                float value = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return value;
            default:
                StringBuilder stringBuilder = new StringBuilder("Unknown value for token of type ");
                stringBuilder.append(token);
                throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
