package profile;

/** The activation settings of the user profile (injected into the Application). */
public class ActivationSettings {
}
