/*
 * Reads a 2D point from JSON, given either as two bare numbers or as an array starting with them.
 * Any extra elements are skipped, and the point is scaled.
 */
package o;

import java.io.IOException;

public final class PointReader implements ValueReader {
   public static final PointReader INSTANCE = new PointReader();

   private PointReader() {
   }

   @Override
   public final java.lang.Object parse(JsonStreamReader reader, float scale) throws IOException {
      JsonStreamReader.Token token = reader.peek();
      boolean isArray;
      if (token == JsonStreamReader.Token.BEGIN_ARRAY) {
         isArray = true;
      } else {
         isArray = false;
      }

      // Brackets are consumed only when peek showed an array; otherwise x and y are read directly.
      if (isArray) {
         reader.beginArray();
      }

      float x = (float)reader.nextDouble();
      float y = (float)reader.nextDouble();

      // Any values after the pair are skipped, so the reader ends past this point's array.
      while(reader.hasNext()) {
         reader.skipValue();
      }

      if (isArray) {
         reader.endArray();
      }

      // The values are treated as percentages. For example, x = 50 with scale 2 gives 50 / 100 * 2
      // = 1.0.
      return new PointValue(x / 100.0F * scale, y / 100.0F * scale);
   }
}
