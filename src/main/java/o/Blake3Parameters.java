/*
 * Abstract TextInput subclass with a public accessor that neither constructor sets, so it starts
 * null.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class Blake3Parameters extends TextInput {
    public AccessHolder accessor;

    // The boundary values are computed here but not kept.
    static {
        BigInteger intMin = BigInteger.valueOf(-2147483648L);
        BigInteger intMax = BigInteger.valueOf(2147483647L);
        BigInteger longMin = BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger longMax = BigInteger.valueOf(Long.MAX_VALUE);
        new BigDecimal(longMin);
        new BigDecimal(longMax);
        new BigDecimal(intMin);
        new BigDecimal(intMax);
    }

    protected Blake3Parameters() {
    }

    /**
     * The byte is ignored; it only selects this constructor, which passes 0 to TextInput.
     */
    public Blake3Parameters(byte b) {
        super(0);
    }
}
