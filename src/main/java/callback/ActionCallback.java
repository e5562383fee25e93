package callback;

/** The outcome of an action, such as an upload: done, failed, or failure dismissed. */
public interface ActionCallback {
    void onSuccess();

    void onError();

    void onErrorDismiss();
}
