/*
 * A contract of five no-argument accessors, one of which returns another getElapsedRealTimeNanos.
 * The nested JCERSAPublicKey class just keeps one such instance in a final public field.
 */
package o;

import java.util.List;

public interface getElapsedRealTimeNanos {

    public static final class JCERSAPublicKey {
        public final getElapsedRealTimeNanos CipherOutputStream;

        public JCERSAPublicKey(getElapsedRealTimeNanos source) {
            accessgetQposModuleFactoryp.addByteArrays(source, "");
            this.CipherOutputStream = source;
        }
    }

    List<String> CipherOutputStream();

    JCERSAPublicKey JCERSAPublicKey();

    setResourceBytes addByteArrays();

    String createTranslationAppearAnimator();

    getElapsedRealTimeNanos isValidPerfMetric();
}
