/*
 * Adds no members to readUnsafedefault and only gives it a separate type name.
 */
package o;

public interface getEXTEND_SESSION extends readUnsafedefault {
}
