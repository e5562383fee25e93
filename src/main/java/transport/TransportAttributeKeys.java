/*
 * Shared keys for remote address, local address and SSL session; Attributes matches keys by
 * identity, so lookups need these same instances.
 */
package transport;

public abstract class TransportAttributeKeys {

    public static final Attributes.Key REMOTE_ADDR = Attributes.Key.of("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");


    public static final Attributes.Key LOCAL_ADDR = Attributes.Key.of("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");


    public static final Attributes.Key SSL_SESSION = Attributes.Key.of("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");

}
