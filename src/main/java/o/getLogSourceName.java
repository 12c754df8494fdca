/*
 * Interface that adds no members beyond those of isRegistered.
 */
package o;

public interface getLogSourceName extends isRegistered {

}
