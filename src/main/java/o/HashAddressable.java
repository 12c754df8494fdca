package o;

/**
 * Adds no members of its own to Registered.
 */
public interface HashAddressable extends Registered {}
