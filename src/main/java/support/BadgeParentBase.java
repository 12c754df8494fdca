package support;

/** Supertype of BadgeParent; it declares no members. */
public interface BadgeParentBase {
}
