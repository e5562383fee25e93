/*
 * Resolves a socket address, throwing UnknownHostException when it cannot.
 */
package transport;

import java.net.SocketAddress;
import java.net.UnknownHostException;

public interface AddressResolver {

  ResolvedAddress resolve(SocketAddress address)
      throws UnknownHostException;
}
