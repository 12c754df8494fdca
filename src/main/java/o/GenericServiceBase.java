/*
 * Empty abstract base that marks its subclasses as Java-serializable.
 */
package o;

import java.io.Serializable;

public abstract class GenericServiceBase implements Serializable {
}
