/*
 * Interface declaring no members beyond IconBase, giving a separate type.
 */
package o;

public interface IconUri extends IconBase
{
}
