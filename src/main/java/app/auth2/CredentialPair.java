/*
 * Pair of two strings exposed through getters only; subclasses and classes in the same package can
 * still reassign the protected fields.
 */
package app.auth2;

public class CredentialPair {
    protected String first;
    protected String second;

    public CredentialPair(String _first, String _second) {
        first = _first;
        second = _second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
