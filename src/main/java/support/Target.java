package support;

/**
 * What an {@link AnimationSource} animates.
 */
public interface Target {
}
