package support;

/**
 * One of the two supertypes that {@link OtsKey} joins.
 */
public interface OtsKeyBase {
}
