package o;

/**
 * The navigation arguments marker that the generated *Args classes implement: androidx's NavArgs.
 */
public interface r8lambdaJZyYpPU3SLgpsqvOPk4ClaCwtq4 extends androidx.navigation.NavArgs {
}
