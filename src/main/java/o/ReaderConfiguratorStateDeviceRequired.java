/*
 * Passes two readLong values up to X9ECParametersHolder, and createTranslationAppearAnimator
 * returns the StreamStart constant on every call.
 */
package o;

public final class ReaderConfiguratorStateDeviceRequired extends X9ECParametersHolder {
    @Override
    public final addByteArrays createTranslationAppearAnimator() {
        return addByteArrays.StreamStart;
    }

    public ReaderConfiguratorStateDeviceRequired(readLong first, readLong second) {
        super(first, second);
    }
}
