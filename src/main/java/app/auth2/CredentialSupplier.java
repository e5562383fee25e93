/*
 * Supplies a CredentialPair each time get is called.
 */
package app.auth2;

public interface CredentialSupplier {
    public CredentialPair get();
}
