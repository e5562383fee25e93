/*
 * Contract for querying and clearing the current sign-in, implemented in AuthFactories over the
 * account store.
 */
package app.auth2;

public interface AuthSession {
        public boolean isSignedIn();
        public boolean isSocialAccount();
        public void signOut();
}
