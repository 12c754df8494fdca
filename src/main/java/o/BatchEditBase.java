package o;

/** Base class of AlternativeNames (which adds no members). */
public abstract class BatchEditBase {
}
