package o;

/**
 * One end of a Bounds2 (its start or its end).
 */
public class Range {
}
