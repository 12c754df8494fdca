/*
 * Declares a single operation that takes four collaborators and returns a setMediumScale. The
 * nested holder class builds one default implementation in its static initializer. That
 * implementation only passes each argument to Intrinsics.addByteArrays and then returns null, so
 * callers using the default must handle a null result. The interface constant exposes the holder
 * instance, and the holder's static method returns the default implementation.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface ObservableTakeLastTakeLastObserver {
   /**
    * Points at the holder instance, not at the default implementation; call CipherOutputStream()
    * on it to get that.
    */
   ObservableTakeLastTakeLastObserver.CipherOutputStream createTranslationAppearAnimator = ObservableTakeLastTakeLastObserver.CipherOutputStream.JCERSAPublicKey;

   setMediumScale<ViewExtensionsKt.addByteArrays<?>, Object> isValidPerfMetric(clearRequestId.setMaxEms ems, assertValueSequence sequence, providesComputeScheduler scheduler, NullDecoder decoder);

   final class CipherOutputStream {
      private static final ObservableTakeLastTakeLastObserver createTranslationAppearAnimator;
      static final ObservableTakeLastTakeLastObserver.CipherOutputStream JCERSAPublicKey;

      static {
         // The holder instance is assigned before the implementation is created; both exist once
         // class initialization finishes.
         ObservableTakeLastTakeLastObserver.CipherOutputStream instance = new ObservableTakeLastTakeLastObserver.CipherOutputStream();
         JCERSAPublicKey = instance;
         createTranslationAppearAnimator = new ObservableTakeLastTakeLastObserver() {
            @Override
            public final setMediumScale<ViewExtensionsKt.addByteArrays<?>, Object> isValidPerfMetric(clearRequestId.setMaxEms ems, assertValueSequence sequence, providesComputeScheduler scheduler, NullDecoder decoder) {
               String emptyName = "";
               Intrinsics.addByteArrays(ems, emptyName);
               Intrinsics.addByteArrays(sequence, emptyName);
               Intrinsics.addByteArrays(scheduler, emptyName);
               Intrinsics.addByteArrays(decoder, emptyName);
               return null;
            }
         };
      }

      private CipherOutputStream() {
      }

      /**
       * Returns the same default implementation on every call.
       */
      public static ObservableTakeLastTakeLastObserver CipherOutputStream() {
         return createTranslationAppearAnimator;
      }
   }
}
