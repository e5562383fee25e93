/*
 * Stores one object as a JSON string under a single shared-preferences key and reads it back. Five
 * model classes are encoded and decoded through ModelJsonCodec with a shared kotlinx Json
 * instance, and any other type falls back to Gson. Reading catches every exception, logs it and
 * returns null, so callers must treat null as either absent or unreadable. Writing has no such
 * guard.
 */
package app.location.background;

import com.google.gson.Gson;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.weathereyeandroid.core.model.FollowMeModel;
import com.rensavel.weathereyeandroid.unified.model.AnimationsSettings;
import com.rensavel.weathereyeandroid.unified.model.AppPermissionResponse;
import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import org.apache.commons.lang3.StringUtils;

import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;
import app.time.ModelJsonCodec;

public class JsonPreference {
    private final Class<?> type;
    private final SharedPrefsStore preferences;
    /**
     * Created once per instance and passed to every codec call, for both encoding and decoding.
     */
    private kotlinx.serialization.json.Json json = ModelJsonCodec.instance.createJson();
    private final String key;

    public JsonPreference(SharedPrefsStore sharedPreferences, Class<?> type) {
        // The key defaults to the class's simple name. For example, a FollowMeModel preference
        // lives under the key FollowMeModel, and two instances built for the same class share one
        // entry.
        this(sharedPreferences, type, type.getSimpleName());
    }

    public JsonPreference(SharedPrefsStore sharedPreferences, Class<?> type, String key) {
        this.type = type;
        this.preferences = sharedPreferences;
        this.key = key;
    }

    public void save(Object value) {
        // A null write is ignored and does not clear the key; call clear to remove the entry.
        if (value == null){
            return;
        }

        // This first branch tests the value's runtime class, while the other branches test the
        // declared type. A FollowMeModel is therefore encoded with its own codec whatever type the
        // preference was built for.
        if (value instanceof FollowMeModel) {
            final String str = ModelJsonCodec.instance.encodeFollowMeModel(this.json, ((FollowMeModel) value));
            preferences.putString(key, str);
        } else if (type == OnboardingModel.class) {
            preferences.putString(key, ModelJsonCodec.instance.encodeOnboardingModel(this.json, (OnboardingModel) value));
        } else if (type == AppPermissionResponse.class) {
            preferences.putString(key, ModelJsonCodec.instance.encodeAppPermissionResponse(this.json, (AppPermissionResponse) value));
        } else if (type == AnimationsSettings.class) {
            preferences.putString(key, ModelJsonCodec.instance.encodeAnimationsSettings(this.json, (AnimationsSettings) value));
        } else if (type == UserSettingModel.class) {
            preferences.putString(key, ModelJsonCodec.instance.encodeUserSettingModel(this.json, (UserSettingModel) value));
        } else {
            // A new Gson with default settings is built on every call.
            Gson gson = new Gson();
            preferences.putString(key, gson.toJson(value));
        }
    }

    public Object load() {
        try {
            final Object result;

            // A missing key reads as an empty string, and each codec branch turns that into null
            // instead of decoding it.
            final String value = preferences.getString(key, "");
            if (type == FollowMeModel.class) {
                if (StringUtils.isEmpty(value)){
                    result = null;
                } else {
                    result = ModelJsonCodec.instance.decodeFollowMe(json, value);
                }
            } else if (type == OnboardingModel.class) {
                if (StringUtils.isEmpty(value)){
                    result = null;
                } else {
                    result = ModelJsonCodec.instance.decodeOnboardingModel(json, value);
                }
            } else if (type == AppPermissionResponse.class) {
                if (StringUtils.isEmpty(value)){
                    result = null;
                } else {
                    result = ModelJsonCodec.instance.decodeAppPermissionResponse(json, value);
                }
            } else if (type == AnimationsSettings.class) {
                if (StringUtils.isEmpty(value)){
                    result = null;
                } else {
                    result = ModelJsonCodec.instance.decodeAnimationsSettings(json, value);
                }
            } else if (type == UserSettingModel.class) {
                if (StringUtils.isEmpty(value)){
                    result = null;
                } else {
                    result = ModelJsonCodec.instance.decodeUserSettingModel(json, value);
                }
            } else {
                // Unlike the codec branches, the Gson path passes the stored string to fromJson
                // whether or not it is empty.
                Gson gson = new Gson();
                result = gson.fromJson(value, type);
            }

            return result;
        } catch (Exception ex) {
            Logger2.getInstance().errorWithThrowable(this.getClass().getSimpleName(), ex.getMessage(), ex);
            return null;
        }
    }

    public void clear() {
        preferences.removeKeys(key);
    }

    /**
     * Alias of save with identical behaviour.
     */
    public void store(Object value) {
        save(value);
    }
}
