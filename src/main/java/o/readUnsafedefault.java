package o;

/** Marker supertype of getEXTEND_SESSION; it declares no members. */
public interface readUnsafedefault {
}
