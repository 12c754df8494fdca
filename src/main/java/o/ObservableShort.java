/*
 * Self-bounded base: T must extend ObservableShort, so each abstract operation takes and returns
 * that subtype.
 */
package o;

public abstract class ObservableShort<T extends ObservableShort<? extends T>> {
   public abstract T JCERSAPublicKey(T value);

   public abstract finaliseCipher<? extends T> createTranslationAppearAnimator();

   public abstract T isValidPerfMetric(T value);
}
