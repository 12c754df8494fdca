package o;

/**
 * What a Bounds2 is anchored to.
 */
public class Anchor {
}
