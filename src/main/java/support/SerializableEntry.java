/*
 * An EntryBase that can be serialized, with its serialVersionUID fixed at 1.
 */
package support;

import java.io.Serializable;

public final class SerializableEntry extends EntryBase implements Serializable {
    private static final long serialVersionUID = 1;
}
