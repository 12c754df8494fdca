/*
 * Declares Matrix as a subtype of BaseMatrix that adds no members of its own.
 */
package o;

public interface Matrix extends BaseMatrix {
}
