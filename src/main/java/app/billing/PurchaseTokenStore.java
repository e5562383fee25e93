/*
 * Reads, saves and clears a single stored purchase token.
 */
package app.billing;

public interface PurchaseTokenStore {
    String getToken();
    void saveToken(String token);
    void clearToken();
}
