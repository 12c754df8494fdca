package o;

/**
 * Package-private with no members, so it is usable only inside package o.
 */
final class Placeholder {
}
