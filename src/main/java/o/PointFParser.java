/*
 * Singleton parser that turns the next JSON value into a PointF scaled by scale. Array and object
 * tokens are passed to JsonPointUtils.parsePoint, a number token is read in place, and any other
 * token is rejected.
 */
package o;

import android.graphics.PointF;

import java.io.IOException;

public final class PointFParser implements ValueParser {
    public static final PointFParser INSTANCE = new PointFParser();

    private PointFParser() {
    }

    @Override
    public final java.lang.Object parse(JsonTokenReader reader, float scale) throws IOException {
        JsonTokenReader.Token token = reader.peek();
        switch (token) {
            case BEGIN_ARRAY:
                return JsonPointUtils.parsePoint(reader, scale);
            case BEGIN_OBJECT:
                return JsonPointUtils.parsePoint(reader, scale);
            // The first two numbers become x and y, each multiplied by scale; for example 3, 4, 5
            // with scale 2 gives (6, 8). Remaining values up to the end of the enclosing
            // container, here the 5, are skipped, and the container itself is not closed.
            case NUMBER:
                PointF pointF = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return pointF;
            // Any other token, such as a string or null, throws, with the token named in the
            // message.
            default:
                StringBuilder stringBuilder = new StringBuilder("Cannot convert json to point. Next token is ");
                stringBuilder.append(token);
                throw new IllegalArgumentException(stringBuilder.toString());
        }
    }
}
