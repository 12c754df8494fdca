package protection;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as createKeyGenParamsJCE: public
 * fields that their decode loops step through, and a no-argument constructor.
 */
public final class createKeyGenParamsJCE {
    public int addByteArrays;
}
