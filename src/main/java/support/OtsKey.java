/*
 * Combines OtsKeyBase and OtsKeyMixin without adding members.
 */
package support;

public interface OtsKey extends OtsKeyBase, OtsKeyMixin {
}
