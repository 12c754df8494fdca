/*
 * Marker subtype of ParameterSpec that declares no members of its own.
 */
package o;

public interface BaseParameter extends ParameterSpec {
}
