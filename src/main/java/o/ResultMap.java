/*
 * Wraps an EnumMap from result kind to value, keeping the non-null map it is given without copying
 * it.
 */
package o;

import java.util.EnumMap;

public final class ResultMap {
   public final EnumMap<ResultKind, ResultValue> map;

   public ResultMap(EnumMap<ResultKind, ResultValue> map) {
      NullChecks.checkParameter(map, "");
      this.map = map;
   }
}
