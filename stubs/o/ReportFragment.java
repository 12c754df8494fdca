package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ReportFragment: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ReportFragment {
    public int CipherOutputStream;
    public int addByteArrays;
    public int index;
    public int isValidPerfMetric;
}
