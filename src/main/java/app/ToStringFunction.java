/*
 * Singleton Kotlin Function1 of arity one that takes a LengthEntry and returns its toString result
 * as a CharSequence.
 */
package app;

import support.NullChecks;
import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class ToStringFunction extends LambdaBase implements Function1 {
   public static final ToStringFunction INSTANCE = new ToStringFunction();

   @Override
   public final Object invoke(Object value) {
      // Input that is not a LengthEntry fails this cast with ClassCastException.
      LengthEntry entry = (LengthEntry)value;
      NullChecks.checkParameter(entry, "");
      return (CharSequence)entry.toString();
   }

   ToStringFunction() {
      super(1);
   }
}
