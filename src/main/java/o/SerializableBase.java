/*
 * Abstract class with no members; subclasses become Serializable through it.
 */
package o;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
