/*
 * Abstract socket-address type that AddressResolver returns for a resolved address.
 */
package transport;

import java.net.SocketAddress;

public abstract class ResolvedAddress extends SocketAddress {
}
