package o;

/** Base class of DigestFactoryCompat (which adds no members). */
public abstract class DigestFactoryBase {
}
