package prefsmodel;

import app.core.prefs.SharedPrefsStore;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

/**
 * Keeps one @Serializable model in the shared preferences, as JSON under the model class's name: get() reads it
 * once (getModel, or createDefaultModel when none is stored) and keeps it; save() and set() write it back.
 */
public abstract class PrefsModelHolder<T> {
    private final SharedPrefsStore sharedPrefsStore;
    private final Class<T> modelClass;
    private T model;

    protected PrefsModelHolder(SharedPrefsStore sharedPrefsStore, Class<T> modelClass) {
        this.sharedPrefsStore = sharedPrefsStore;
        this.modelClass = modelClass;
    }

    protected abstract T createDefaultModel();

    /** The stored model, or null when none has been stored yet. */
    @SuppressWarnings("unchecked")
    public T getModel() {
        String json = sharedPrefsStore.getString(modelClass.getName(), null);
        if (json == null) {
            return null;
        }
        return (T) Json.Default.decodeFromString(serializer(), json);
    }

    public synchronized T get() {
        if (model == null) {
            model = getModel();
        }
        return model;
    }

    public synchronized void save(T value) {
        model = value;
        sharedPrefsStore.putString(modelClass.getName(), Json.Default.encodeToString(serializer(), value));
    }

    public void set(T value) {
        save(value);
    }

    private KSerializer<Object> serializer() {
        return SerializersKt.serializer(modelClass);
    }
}
