/*
 * Converts location, alert, push-payload, response and string-list models between JSON strings and
 * objects, using one injected kotlinx Json instance. On each call, the serializer is looked up
 * from that instance's serializers module by the requested type, including list and list-of-list
 * types built from invariant type projections. Most parse methods turn a SerializationException
 * into a fallback result: null for single models, or the value of au.s_2.m() for location lists.
 * parseStringList and every encode method let exceptions propagate.
 */
package app.location.background;

import com.rensavel.android.common.pushnotification.model.PushNotificationPayloadModel;
import com.rensavel.android.features.alerts.model.AlertModel;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.IxleLioResponseModel;

import java.util.List;

import lu.o0_2;
import lu.s_2;

import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.SerializationException;

public final class ModelJsonParser {

    /**
     * Holds the configuration and serializers module used by every conversion; nothing else is
     * kept between calls.
     */
    private final kotlinx.serialization.json.Json json;

    public ModelJsonParser(kotlinx.serialization.json.Json json) {
        s_2.j(json, "json");
        this.json = json;
    }

    /**
     * Returns null only when decoding throws SerializationException; other exceptions still reach the caller.
     */
    public final AlertModel parseAlert(String value) {
        s_2.j(value, "modelString");

        AlertModel alertModel;
        try {
            final kotlinx.serialization.json.Json json2 = this.json;
            // The serializer is resolved from this Json's module on every call rather than cached.
            alertModel = (AlertModel) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.h(AlertModel.class)), value);
        } catch (SerializationException ex) {
            alertModel = null;
        }

        return alertModel;
    }

    /**
     * Decodes a JSON array of LocationModel objects. On malformed input it returns the value of
     * au.s_2.m() instead of throwing.
     */
    public final List parseLocations(String value) {
        List decoded;
        s_2.j(value, "locationListStr");
        try {
            final kotlinx.serialization.json.Json json2 = this.json;
            // The element type is given as an invariant projection of LocationModel inside List,
            // so each array element is decoded as one location.
            decoded = (List) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.o(LocationModel.class)))), value);
        } catch (SerializationException e) {
            decoded = au.s_2.m();
        }

        return decoded;
    }

    /**
     * Decodes a JSON array of strings. There is no catch here, so a SerializationException on bad
     * input reaches the caller; SavedLocationsStore relies on this method for its stored search
     * codes.
     */
    public final List parseStringList(String jsonData) {
        s_2.j(jsonData, "jsonData");
        final kotlinx.serialization.json.Json json2 = this.json;
        return (List) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.o(String.class)))), jsonData);
    }

    /**
     * Returns null when the string does not decode as a LocationModel.
     */
    public final LocationModel parseLocation(String value) {
        s_2.j(value, "locationString");

        LocationModel locationModel;
        try {
            final kotlinx.serialization.json.Json json2 = this.json;
            locationModel = (LocationModel) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.h(LocationModel.class)), value);
        } catch (SerializationException e) {
            locationModel = null;
        }

        return locationModel;
    }

    /**
     * Decodes an array of arrays of locations; for example, [[a,b],[c]] becomes two inner lists of
     * sizes two and one. Bad input yields the value of au.s_2.m().
     */
    public final List parseNestedLocations(String value) {
        List decoded;
        s_2.j(value, "locationListStr");

        try {
            final kotlinx.serialization.json.Json json2 = this.json;
            final SerializersModule module = json2.getSerializersModule();
            decoded = (List) json2.decodeFromString(SerializersKt.serializer(module, o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.o(LocationModel.class)))))), value);
        } catch (SerializationException e) {
            decoded = au.s_2.m();
        }

        return decoded;
    }

    /**
     * Returns null when the string cannot be decoded as a push notification payload.
     */
    public final PushNotificationPayloadModel parsePushPayload(String value) {
        s_2.j(value, "modelString");

        PushNotificationPayloadModel payloadModel;
        try {
            final kotlinx.serialization.json.Json json2 = this.json;
            payloadModel = (PushNotificationPayloadModel) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.h(PushNotificationPayloadModel.class)), value);
        } catch (SerializationException ex) {
            payloadModel = null;
        }

        return payloadModel;
    }

    /**
     * Decodes the payload as an IxleLioResponseModel and returns null on a SerializationException.
     */
    public final IxleLioResponseModel parseUgcResponse(String value) {
        s_2.j(value, "payload");

        IxleLioResponseModel responseModel;
        try {
            final kotlinx.serialization.json.Json json2 = this.json;
            responseModel = (IxleLioResponseModel) json2.decodeFromString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.h(IxleLioResponseModel.class)), value);
        } catch (SerializationException ex) {
            responseModel = null;
        }

        return responseModel;
    }

    /**
     * Encoding has no catch, so a serializer failure propagates to the caller.
     */
    public final String encodeAlert(AlertModel alertModel) {
        s_2.j(alertModel, "alertModel");
        final kotlinx.serialization.json.Json json2 = this.json;
        return json2.encodeToString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.o(AlertModel.class)), alertModel);
    }

    /**
     * Produces the JSON array that parseLocations reads back; SavedLocationsStore stores this text
     * under the Locations key.
     */
    public final String encodeLocations(List value) {
        s_2.j(value, "locationModels");
        final kotlinx.serialization.json.Json json2 = this.json;
        return json2.encodeToString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.o(LocationModel.class)))), value);
    }

    /**
     * Counterpart of parseStringList; SavedLocationsStore uses it for the stored search-code list.
     */
    public final String encodeStringList(List list) {
        s_2.j(list, "list");
        final kotlinx.serialization.json.Json json2 = this.json;
        return json2.encodeToString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.o(String.class)))), list);
    }

    public final String encodeLocation(LocationModel value) {
        s_2.j(value, "location");
        final kotlinx.serialization.json.Json json2 = this.json;
        return json2.encodeToString(SerializersKt.serializer(json2.getSerializersModule(), o0_2.o(LocationModel.class)), value);
    }

    /**
     * Counterpart of parseNestedLocations: encodes a list of location lists as an array of arrays.
     */
    public final String encodeNestedLocations(List value) {
        s_2.j(value, "locationString");
        final kotlinx.serialization.json.Json json2 = this.json;
        final SerializersModule module = json2.getSerializersModule();
        return json2.encodeToString(SerializersKt.serializer(module, o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.p(List.class, KTypeProjection.Companion.invariant(o0_2.o(LocationModel.class)))))), value);
    }
}
