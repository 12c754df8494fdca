package o;

/**
 * Has no members, so only the type itself can be used; open and public, because the callers
 * create it and extend it.
 */
public class Placeholder {
}
