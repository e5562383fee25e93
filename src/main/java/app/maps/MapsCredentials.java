/*
 * Supplies the public key and secret that MapsRequestBuilder falls back to for signing.
 */
package app.maps;

public interface MapsCredentials {
    String publicKey();

    String secret();
}
