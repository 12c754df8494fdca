/*
 * Marker interface that adds nothing to BadgeParentBase.
 */
package support;

public interface BadgeParent extends BadgeParentBase {
}
