/*
 * Holds a static list of interpolator names and an instance whose string form is its name, always
 * "identity".
 */
package o;

public final class InterpolatorSpec {
    public static String[] interpolatorNames;
    private String name = "identity";

    static {
        new InterpolatorSpec();
        interpolatorNames = new String[]{"standard", "accelerate", "decelerate", "linear"};
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
