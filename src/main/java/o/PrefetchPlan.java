/*
 * Abstract serializable base for prefetch plans that wrap PrefetchPositions. Every status query
 * returns false and both date getters return null by default, so a subclass overrides only the
 * answers that differ for it.
 */
package o;

import java.io.Serializable;
import java.util.Date;

public abstract class PrefetchPlan implements Serializable {
    private PrefetchPositions positions;

    protected PrefetchPlan(PrefetchPositions positions) {
        accessgetQposModuleFactoryp.addByteArrays((Object) positions, "");
        this.positions = positions;
    }

    /**
     * Final and protected, so subclasses can read the positions given at construction but cannot
     * change how they are returned.
     */
    protected final PrefetchPositions getPositions() {
        return this.positions;
    }

    public Date getStartDate() {
        return null;
    }

    public boolean isInitial() {
        return false;
    }

    public Date getEndDate() {
        return null;
    }

    public boolean isPending() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isCompleted() {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    // PrefetchPropertiesPlan answers true.
    public boolean isSupported() {
        return false;
    }
}
