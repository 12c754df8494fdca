/*
 * Holds a serializable label, EntryAction and DataConstraints in final fields. The action and
 * constraints are public, while the label is private and has no accessor.
 */
package o;

import java.io.Serializable;

public final class ActionEntry implements Serializable {
    public final EntryAction action;
    public final DataConstraints constraints;
    private final String label;

    public ActionEntry(String str, EntryAction entryAction, DataConstraints dataConstraints) {
        accessgetQposModuleFactoryp.addByteArrays((Object) str, "");
        accessgetQposModuleFactoryp.addByteArrays((Object) entryAction, "");
        accessgetQposModuleFactoryp.addByteArrays((Object) dataConstraints, "");
        this.label = str;
        this.action = entryAction;
        this.constraints = dataConstraints;
    }
}
