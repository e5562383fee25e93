package component;

/** The Application that holds the app's component, where DaggerInjector finds it. */
public interface AppComponentHolder {
    AppComponent getAppComponent();
}
