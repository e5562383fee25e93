/*
 * Encodes and decodes app models to and from JSON strings with kotlinx.serialization, using each
 * model's generated companion serializer. Most methods come in encode/decode pairs and run on a
 * Json instance the caller passes in, so that instance's settings decide how unknown keys and
 * defaults are handled. The seen-notification list methods instead build their own Json through
 * createJson on every call, with the options from JsonConfig.
 */
package app.time;

import com.rensavel.android.features.alerts.model.SeenNotificationDetails;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.weathereyeandroid.core.model.FollowMeModel;
import com.rensavel.weathereyeandroid.unified.model.AnimationsSettings;
import com.rensavel.weathereyeandroid.unified.model.AppPermissionResponse;
import com.rensavel.weathereyeandroid.unified.model.UploadPreviewModel;
import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Keeps encoding/decoding of specific models in one place.
 */
public final class ModelJsonCodec {

    /**
     * Shared singleton. The class holds no state, so every method depends only on its arguments.
     */
    public static final ModelJsonCodec instance = new ModelJsonCodec();

    private ModelJsonCodec() {
    }

    /**
     * Malformed or mismatched input makes decodeFromString throw instead of returning null, so
     * callers reading stored strings must be ready to handle that.
     */
    public final AppPermissionResponse decodeAppPermissionResponse(Json json, String string) {
        return json.decodeFromString(AppPermissionResponse.Companion.serializer(), string);
    }

    public final String encodeAppPermissionResponse(Json json, AppPermissionResponse appPermissionResponse) {
        return json.encodeToString(AppPermissionResponse.Companion.serializer(), appPermissionResponse);
    }

    public final String encodeUserSettingModel(Json json, UserSettingModel userSettingModel) {
        return json.encodeToString(UserSettingModel.Companion.serializer(), userSettingModel);
    }

    public final UserSettingModel decodeUserSettingModel(Json json, String string) {
        return json.decodeFromString(UserSettingModel.Companion.serializer(), string);
    }

    public final String encodeOnboardingModel(Json json, OnboardingModel onboardingModel) {
        return json.encodeToString(OnboardingModel.Companion.serializer(), onboardingModel);
    }

    public final OnboardingModel decodeOnboardingModel(Json json, String string) {
        return json.decodeFromString(OnboardingModel.Companion.serializer(), string);
    }

    public final FollowMeModel decodeFollowMe(Json json, String string) {
        return json.decodeFromString(FollowMeModel.Companion.serializer(), string);
    }

    public final String encodeFollowMeModel(Json json, FollowMeModel locationModel) {
        return json.encodeToString(FollowMeModel.Companion.serializer(), locationModel);
    }

    public final UploadPreviewModel decodeUploadPreviewModel(Json json, String string) {
        return json.decodeFromString(UploadPreviewModel.Companion.serializer(), string);
    }

    public final String encodeUploadPreviewModel(Json json, UploadPreviewModel uploadPreviewModel) {
        return json.encodeToString(UploadPreviewModel.Companion.serializer(), uploadPreviewModel);
    }

    public final AnimationsSettings decodeAnimationsSettings(Json json, String string) {
        return json.decodeFromString(AnimationsSettings.Companion.serializer(), string);
    }

    public final String encodeAnimationsSettings(Json json, AnimationsSettings animationsSettings) {
        return json.encodeToString(AnimationsSettings.Companion.serializer(), animationsSettings);
    }

    /**
     * Decodes a JSON array of notification entries. The list serializer wraps the element
     * serializer, so '[]' gives an empty list.
     */
    public final List<SeenNotificationDetails> decodeSeenNotifications(String string) {
        return createJson().decodeFromString(BuiltinSerializersKt.ListSerializer(SeenNotificationDetails.Companion.serializer()), string);
    }

    /**
     * Mirrors decodeSeenNotifications and produces a JSON array with one object per list element.
     */
    public final String encodeSeenNotifications(List<SeenNotificationDetails> list) {
        return createJson().encodeToString(BuiltinSerializersKt.ListSerializer(SeenNotificationDetails.Companion.serializer()), list);
    }

    /**
     * Builds a new Json on each call, starting from the settings of Json.Default and then applying
     * JsonConfig, so nothing is cached between calls.
     */
    public final Json createJson() {
        return JsonKt.Json(Json.Default, JsonConfig.INSTANCE);
    }

}
