/*
 * Named capability whose description and enabled state are queried per Environment.
 */
package o;

public interface Capability {
    String getDescription(Environment environment);

    String getName();

    boolean isEnabled(Environment environment);
}
