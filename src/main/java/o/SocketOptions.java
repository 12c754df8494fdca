/*
 * Base class whose timestamp setter does nothing unless a subclass overrides it.
 */
package o;

public abstract class SocketOptions
{
	public void	setTimestamp(long frame) {}
}
