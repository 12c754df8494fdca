/*
 * Funnels both overridden two-argument callbacks into the single abstract onPair hook. Each
 * argument is first passed, with an empty string, to accessgetQposModuleFactoryp.addByteArrays.
 * Subclasses implement only onPair and cannot override either entry point.
 */
package o;

public abstract class PairCallback extends innerSuccess {
    protected abstract void onPair(commonGetByte first, commonGetByte second);

    @Override
    public final void addByteArrays(commonGetByte first, commonGetByte second) {
        accessgetQposModuleFactoryp.addByteArrays(first, "");
        accessgetQposModuleFactoryp.addByteArrays(second, "");
        onPair(first, second);
    }

    @Override
    public final void isValidPerfMetric(commonGetByte first, commonGetByte second) {
        accessgetQposModuleFactoryp.addByteArrays(first, "");
        accessgetQposModuleFactoryp.addByteArrays(second, "");
        onPair(first, second);
    }
}
