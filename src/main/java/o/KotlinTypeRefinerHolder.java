/*
 * Exposes one shared Capability key named KotlinTypeRefiner, created at class load and returned on
 * every call.
 */
package o;

public final class KotlinTypeRefinerHolder {
    private static final Capability<Holder<java.lang.Object>> KOTLIN_TYPE_REFINER = new Capability<>("KotlinTypeRefiner");

    public static final Capability<Holder<java.lang.Object>> getKotlinTypeRefiner() {
        return KOTLIN_TYPE_REFINER;
    }

}
