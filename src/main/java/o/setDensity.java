package o;

/** Base of OpenHashSet. It declares no members. */
public class setDensity {
}
