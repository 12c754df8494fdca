package o;

import kotlin.Lazy;

/** A lazy Koin lookup as the Java callers hold it: JCERSAPublicKey() gives the value. */
public interface isScaling<T> extends Lazy<T> {
    T JCERSAPublicKey();
}
