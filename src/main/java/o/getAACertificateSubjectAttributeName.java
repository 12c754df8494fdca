/*
 * Empty abstract base type with no members, state or behavior.
 */
package o;

public abstract class getAACertificateSubjectAttributeName {
}
