/*
 * Marker subtype of ParamsBase that declares no members of its own.
 */
package o;

public interface ShakeParams extends ParamsBase {
}
