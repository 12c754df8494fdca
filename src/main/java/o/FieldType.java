package o;

import java.io.Serializable;

/** How a FieldItem's value is accessed (its access and extra types). It declares no members. */
public interface FieldType extends Serializable {
}
