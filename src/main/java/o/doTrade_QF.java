/*
 * Declares an empty generic interface and a class implementing CoroutineExceptionHandlerImplKt.
 * That class holds one instance of the interface and a boolean that construction sets to false.
 */
package o;

public final class doTrade_QF {

    public interface CipherOutputStream<ReqT, RespT> {
    }

    public static final class createTranslationAppearAnimator<ReqT, RespT> implements CoroutineExceptionHandlerImplKt<ReqT, RespT> {

        private final CipherOutputStream<ReqT, RespT> JCERSAPublicKey;
        private final boolean CipherOutputStream;

        public createTranslationAppearAnimator(CipherOutputStream<ReqT, RespT> stream) {
            JCERSAPublicKey = stream;
            CipherOutputStream = false;
        }
    }

}
