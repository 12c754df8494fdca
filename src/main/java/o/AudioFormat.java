/*
 * Empty abstract base type with no members.
 */
package o;

public abstract class AudioFormat {

}
