/*
 * Four public boxed Integer fields that start as null. Check each for null before unboxing it.
 */
package o;

public final class ObservableJoin {
   public Integer JCERSAPublicKey;
   public Integer addByteArrays;
   public Integer createTranslationAppearAnimator;
   public Integer isValidPerfMetric;
}
