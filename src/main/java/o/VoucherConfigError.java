/*
 * Turns a request into its binding: the override passes the request, then the binding read from
 * it, to one helper class and returns that binding cast to the result type.
 */
package o;

public final class VoucherConfigError extends accessisClosedForSend0<Void> {
    public VoucherConfigError() {
        super(null);
    }

    @Override
    public final getUsedLength createTranslationAppearAnimator(setGlobalDebugLoggingEnabled request) {
        accessgetQposModuleFactoryp.addByteArrays(request, "");
        MaterialSettingsItemBinding binding = request.isValidPerfMetric().BCC();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(binding, "");
        return (getUsedLength) binding;
    }
}
