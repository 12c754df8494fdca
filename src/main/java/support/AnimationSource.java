/*
 * A component that reports whether it is active and exposes its target.
 */
package support;

public interface AnimationSource extends Component {
    boolean isActive();

    Target getTarget();
}
