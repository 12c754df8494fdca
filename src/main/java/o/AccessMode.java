/*
 * Names three access choices: default, field and property.
 */
package o;

public enum AccessMode {

    DEFAULT,

    FIELD,

    PROPERTY
}
