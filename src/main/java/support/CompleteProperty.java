/*
 * Singleton Kotlin property reference for LanguageData.complete; get casts its argument to
 * LanguageData and returns the field directly.
 */
package support;

import o.LanguageData;

public final class CompleteProperty extends kotlin.jvm.internal.PropertyReference1Impl {
   public static final CompleteProperty INSTANCE = new CompleteProperty();

   @Override
   public java.lang.Object get(java.lang.Object var1) {
      return ((LanguageData)var1).complete;
   }

   public CompleteProperty() {
      super(LanguageData.class, "complete", "getComplete()Ljava/lang/String;", 0);
   }
}
