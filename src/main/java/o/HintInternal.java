/*
 * Marker interface adding nothing to HintBase beyond a distinct type.
 */
package o;

public interface HintInternal extends HintBase
{
}
