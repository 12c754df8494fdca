/*
 * Returns the AuthPath carried by the animator that a destination picks for a state and request.
 * It returns null when there is no animator or when the animator is not a Stream.
 */
package o;

public final class PathResolver {
    public static final AuthPath resolve(RequestDestination destination, RequestState state, PinRequest request) {
        // All three arguments must be non-null, and each is checked before the destination is
        // asked for an animator.
        ParamChecks.checkNotNull(destination, "");
        ParamChecks.checkNotNull(state, "");
        ParamChecks.checkNotNull(request, "");
        RequestDestination.Animator animator = destination.animatorFor(state, request);
        AuthPath path = null;
        if (animator != null) {
            RequestDestination.Animator.Stream stream = animator instanceof RequestDestination.Animator.Stream ? (RequestDestination.Animator.Stream) animator : null;
            if (stream != null) {
                path = stream.path;
            }
        }
        return path;
    }
}
