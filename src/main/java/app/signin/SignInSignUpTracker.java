/*
 * Sends a counted analytics event under the accounts category for each click. The event name comes
 * from the binding's sign-in flag and an entry in the error-parameter map.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;

import java.util.Map;

import analytics3.SingleClickTracker;

public class SignInSignUpTracker {

    private SignInSignUpModelBinding signInSignUpBinding;
    private Map<Integer, String> errorParams;
    private SingleClickTracker tracker;


    SignInSignUpTracker(SignInSignUpModelBinding binding, Map signInErrorParams, SingleClickTracker tracker) {
        this.signInSignUpBinding = binding;
        this.errorParams = signInErrorParams;
        this.tracker = tracker;
    }

    public void trackClick(int i) {
        // For example, with sign-in on and errorParams mapping 3 to Google, trackClick(3) sends
        // signInGoogleClick. An index missing from the map puts the text null into the name.
        String label = ( (Boolean) this.signInSignUpBinding.getSignIn().get()).booleanValue() ? "signIn" : "signUp";
        label = label + (String)this.errorParams.get(i);
        label = label + "Click";
        this.tracker.trackCounted(label, "accounts");
    }
}
