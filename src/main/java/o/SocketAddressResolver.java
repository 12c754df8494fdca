/*
 * Turns any SocketAddress into this package's address type; may return null or throw IOException.
 */
package o;

import java.io.IOException;
import java.net.SocketAddress;

import javax.annotation.Nullable;

public interface SocketAddressResolver
{
	@Nullable
	AbstractSocketAddress	resolve(SocketAddress socketaddress) throws IOException;
}
