/*
 * Abstract base class for this package's socket addresses, adding no members to SocketAddress.
 */
package o;

import java.net.SocketAddress;

public abstract class AbstractSocketAddress extends SocketAddress
{
	private static final long serialVersionUID = 0L;
}
