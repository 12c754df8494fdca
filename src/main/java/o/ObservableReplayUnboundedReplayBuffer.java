/*
 * Reflects two public no-argument methods, getType and getAccessor, from an object's runtime class
 * and returns them as a pair. The outer class cannot be instantiated from outside and exposes one
 * shared instance. The nested pair keeps either both methods or neither, so callers can test one
 * field for null and know the state of the other.
 */
package o;

import java.lang.reflect.Method;

final class ObservableReplayUnboundedReplayBuffer {
   static ObservableReplayUnboundedReplayBuffer.JCERSAPublicKey createTranslationAppearAnimator;
   /**
    * Sole instance; the private constructor blocks any other.
    */
   public static final ObservableReplayUnboundedReplayBuffer CipherOutputStream = new ObservableReplayUnboundedReplayBuffer();

   private ObservableReplayUnboundedReplayBuffer() {
   }

   // Looks up "getType" and "getAccessor" on the object's class; both are null when either is missing.
   static ObservableReplayUnboundedReplayBuffer.JCERSAPublicKey isValidPerfMetric(Object target) {
      // A null target throws NullPointerException here, before the lookup starts.
      Class<?> targetClass = target.getClass();
      ObservableReplayUnboundedReplayBuffer.JCERSAPublicKey methods;
      try {
         // getMethod sees only public methods, including inherited ones. If getType resolves but
         // getAccessor does not, the exception skips this constructor call, so no half-filled pair
         // is produced.
         methods = new ObservableReplayUnboundedReplayBuffer.JCERSAPublicKey(targetClass.getMethod("getType"), targetClass.getMethod("getAccessor"));
      } catch (NoSuchMethodException e) {
         methods = new ObservableReplayUnboundedReplayBuffer.JCERSAPublicKey(null, null);
      }

      return methods;
   }

   /**
    * Immutable pair of reflected methods: the first field holds getType, the second holds
    * getAccessor.
    */
   public static final class JCERSAPublicKey {
      final Method JCERSAPublicKey;
      final Method isValidPerfMetric;

      public JCERSAPublicKey(Method typeGetter, Method accessorGetter) {
         this.JCERSAPublicKey = typeGetter;
         this.isValidPerfMetric = accessorGetter;
      }
   }
}
