package o;

/** Describes a field of a FieldEntry; no members. */
public interface FieldDescriptor {
}
