package splash;

/** The splash-screen settings the VideoData provider reads. */
public class SplashSettings {
}
