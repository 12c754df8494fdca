/*
 * Marker subtype of ResponseExtra that declares no members of its own.
 */
package o;

public interface AuthorizationCodeExtra extends ResponseExtra {
}
