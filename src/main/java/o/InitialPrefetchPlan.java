/*
 * A PrefetchPlan that reports itself as initial, while every other status query and date getter
 * keeps the base class's default answer.
 */
package o;

public final class InitialPrefetchPlan extends PrefetchPlan {
    public InitialPrefetchPlan(PrefetchPositions positions) {
        super(positions);
        accessgetQposModuleFactoryp.addByteArrays((Object) positions, "");
    }

    @Override
    public final boolean isInitial() {
        return true;
    }
}
