/*
 * Serializable rule that maps one double value to another.
 */
package o;

import java.io.Serializable;

public interface FeeRule extends Serializable {
    double apply(double value);
}
