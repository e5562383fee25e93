package component;

/**
 * The app's Dagger component (DaggerAppComponent builds it): injects the Application and each entry point
 * (activity, service, receiver) that DaggerInjector hands it, as dagger-android's AndroidInjector does.
 */
public interface AppComponent {
    void inject(Object entryPoint);
}
