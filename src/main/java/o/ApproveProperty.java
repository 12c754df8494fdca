/*
 * Exposes LanguageData's approve field as a one-argument property reference, shared through the
 * single INSTANCE.
 */
package o;

public final class ApproveProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ApproveProperty INSTANCE = new ApproveProperty();

    @Override
    public final Object get(Object obj) {
        return ((LanguageData) obj).approve;
    }

    public ApproveProperty() {
        super(LanguageData.class, "approve", "getApprove()Ljava/lang/String;", 0);
    }
}
