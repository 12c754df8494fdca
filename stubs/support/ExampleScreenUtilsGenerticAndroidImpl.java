package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ExampleScreenUtilsGenerticAndroidImpl: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ExampleScreenUtilsGenerticAndroidImpl {
    public int SectionStoreOrderAddressAddons;
    public int getMemberId3ComponentDemoApplicatio;
}
