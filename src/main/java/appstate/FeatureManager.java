package appstate;

/** The app's features; told when the app goes to the background. */
public class FeatureManager {
    private boolean inBackground;

    public void onBackground() {
        inBackground = true;
    }
}
