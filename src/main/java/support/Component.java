package support;

/**
 * Supertype of {@link AnimationSource}.
 */
public interface Component {
}
