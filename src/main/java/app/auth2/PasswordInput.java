/*
 * Carries the text entered in the confirmation dialog from ConfirmPasswordTransformer into
 * DeleteAccountFlow.
 */
package app.auth2;

public class PasswordInput {
    private String password;

    public PasswordInput(String _password) {
        password = _password;
    }

    public String getPassword() {
        return password;
    }
}
