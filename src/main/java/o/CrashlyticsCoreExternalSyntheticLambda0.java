/*
 * Interface extending getRowBytes with one method, CipherOutputStream, returning
 * setRetainInstance.
 */
package o;

public interface CrashlyticsCoreExternalSyntheticLambda0 extends getRowBytes {
    setRetainInstance CipherOutputStream();
}
