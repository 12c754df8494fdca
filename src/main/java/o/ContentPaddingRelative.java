/*
 * Adds no members and only extends ContentPaddingBase under its own type name.
 */
package o;

public interface ContentPaddingRelative extends ContentPaddingBase {
}
