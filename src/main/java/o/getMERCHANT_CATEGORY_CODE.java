/*
 * Combines two TermsAndConditionsErrorDeserializer values: if the first reports addByteArrays()
 * true, the second is returned. If only the second does, the first is returned. Otherwise both are
 * wrapped in a BufferedSource.
 */
package o;

public final class getMERCHANT_CATEGORY_CODE {
    public static final TermsAndConditionsErrorDeserializer isValidPerfMetric(TermsAndConditionsErrorDeserializer first, TermsAndConditionsErrorDeserializer second) {
        // Both arguments go through accessgetQposModuleFactoryp before either is used.
        accessgetQposModuleFactoryp.addByteArrays(first, "");
        accessgetQposModuleFactoryp.addByteArrays(second, "");
        if (first.addByteArrays()) {
            return second;
        }
        if (second.addByteArrays()) {
            return first;
        }
        return (TermsAndConditionsErrorDeserializer) new BufferedSource(new TermsAndConditionsErrorDeserializer[]{first, second});
    }
}
