/*
 * Empty interface with no methods, so types implement it only as a tag.
 */
package o;

public interface DateInputSeparatorMarker {
}
