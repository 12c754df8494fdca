/*
 * Produces and checks fixed-length authentication tags by asking a Prf for tagSize bytes over the
 * data. Verification recomputes the tag and compares it with the one supplied.
 */
package support;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class MacWithTag implements MessageAuthenticator {
    private final Prf engine;
    private final int tagSize;

    public MacWithTag(Prf prf, int tagSize) throws GeneralSecurityException {
        this.engine = prf;
        this.tagSize = tagSize;
        // Sizes below 10 are refused before the engine is used, so a tag size of 9 throws
        // InvalidAlgorithmParameterException.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // fails early if the engine cannot produce tags of this size
        prf.compute(new byte[0], tagSize);
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return this.engine.compute(data, this.tagSize);
    }

    @Override
    public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        // Any mismatch, including a tag of different length, ends in GeneralSecurityException.
        if (ByteArrays.equal(this.engine.compute(data, this.tagSize), mac)) {
            return;
        }
        throw new GeneralSecurityException("invalid MAC");
    }
}
