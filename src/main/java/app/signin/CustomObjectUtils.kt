/*
 * Extension functions that read and write typed fields of an LrCustomObject, which behaves as a
 * string-keyed map. Stored values may be raw collections of maps, as produced by deserialized
 * JSON, or model arrays; getField turns raw values into model arrays through a JSON round trip and
 * returns a new object, so writers change that result and store it back with setField. Opt-version
 * entries carry a name, a UTC minute timestamp and a version. toJsonObject serializes the whole
 * map for createUpdateObservable, which sends it to CustomObjectAPI only when the returned
 * observable is subscribed.
 */
package app.signin

import app.core.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.loginradius.androidsdk.api.CustomObjectAPI
import com.loginradius.androidsdk.handler.AsyncHandler
import com.loginradius.androidsdk.resource.QueryParams
import com.rensavel.weathereyeandroid.unified.authentication.model.ArrayOfOptVersionPolicy
import com.rensavel.weathereyeandroid.unified.authentication.model.ArrayOfStrings
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject.FieldNames
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject.Type
import com.rensavel.weathereyeandroid.unified.authentication.model.OptVersionPolicy
import com.rensavel.weathereyeandroid.unified.model.ArrayOfLocationModels
import reactive.DialogEmitter
import reactive.DialogObservable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both default opt-ins get version "1.0"; repeated calls leave one entry per name, with a fresh
 * timestamp.
 */
internal fun LrCustomObject.addDefaultOptIns() {
    addOptVersionPolicy(FieldNames.OPT_IN_TWN,"1.0")
    addOptVersionPolicy(FieldNames.OPT_IN_SPONS,"1.0")
}

internal fun LrCustomObject.addOptVersionPolicy(fieldName: String, version: String) {
    // Removing any same-named entry first keeps a single entry per policy name.
    if (hasOptVersionPolicy(fieldName)) {
        removeOptVersionPolicy(fieldName)
    }

    var policies = ArrayOfOptVersionPolicy()

    if (hasField(Type.OPT_VERSION)) {
        // getField may build a new list from raw maps, so the write at the end is what persists
        // the change.
        policies = getField(Type.OPT_VERSION) as ArrayOfOptVersionPolicy
    }
    val tz = TimeZone.getTimeZone("UTC")
    val defLocale = Locale.getDefault()
    // The 'Z' is literal text and the output has minute precision, e.g. 14:05 UTC gives
    // "...T14:05Z".
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", defLocale)
    // Without this the literal 'Z' would sit next to device-local time.
    df.timeZone = tz
    val nowAsISO = df.format(Date())


    policies.add(OptVersionPolicy(fieldName, nowAsISO, version))
    setField(Type.OPT_VERSION, policies)
}

/**
 * Appends the value only when absent, so a duplicate leaves the object untouched.
 */
internal fun LrCustomObject.addToStringList(value: String, fieldType: Type) {
    var list = ArrayOfStrings()

    if (hasField(fieldType)) {
        list = getField(fieldType) as ArrayOfStrings
    }

    if (!list.contains(value)) {
        list.add(value)
        // Stored back because getField hands out a copy for ANON_GUID.
        setField(fieldType, list)
    }
}

/**
 * The request targets the record id held by the account and asks for an update rather than a new
 * record.
 */
internal fun LrCustomObject.createUpdateObservable(
    accessToken: String,
    account: LoginRadiusAccount,
    callback: AsyncHandler
): DialogObservable {
    val param = QueryParams().apply {
        this.access_token = accessToken
        objectname = "rensavel-obj"
        objectRecordId = account.customObjectRecordId
        updatetype = true
    }
    Logger2.getInstance()
        .info("LrCustomObject.createUpdateObservable", "UpdateCustomObjectAPI().getResponse")
    // Nothing is sent until the observable is subscribed; `this` is the object whose fields become
    // the body.
    return DialogObservable.create { performUpdate(param,this, callback, it) }
}

private fun performUpdate(
    param: QueryParams,
    customObject: LrCustomObject,
    callback: AsyncHandler,
    emitter: DialogEmitter
) {
    // toJsonObject runs here, so the body reflects the object's state at subscription time.
    CustomObjectAPI()

        .updateCustomObject(
            param, customObject.toJsonObject(),
            callback
        )
}

/**
 * Keeps only String keys with non-null values; existing keys are overwritten and other keys kept,
 * and a null map changes nothing.
 */
internal fun LrCustomObject.copyFromMap(map: Map<*, *>?) {
    // The log shows the whole map, including entries skipped below.
    Logger2.getInstance().info("LrCustomObject", "fromMap:" + Gson().toJson(map))
    if (map != null) {
        for (entry in map.entries) {
            if (entry.key is String && entry.value != null) {
                put(entry.key as String, entry.value!!)
            }
        }
    }
}

/**
 * Returns null when the key is missing, when conversion throws, or for any type other than the
 * four handled below.
 */
internal fun LrCustomObject.getField(fieldType: Type): Any? {
    if (containsKey(fieldType.key)) {
        try {
            if (fieldType.key == LrCustomObject.FieldNames.LOCATIONS) {
                val result = ArrayList<JSONObject>()

                // An already-converted value is returned as the same instance.
                if (get(fieldType.key) is ArrayOfLocationModels) return get(fieldType.key)

                (get(fieldType.key) as Collection<HashMap<*, *>>).forEach { result.add(JSONObject(it)) }
                // Each raw map becomes a JSONObject, the list becomes a JSON array string, and
                // Gson parses it into the model array.
                return Gson().fromJson(
                    JSONArray(result).toString(), ArrayOfLocationModels::class.java
                )
            } else if (fieldType.key == LrCustomObject.FieldNames.OPT_VERSION) {
                val result = ArrayList<JSONObject>()
                if (get(fieldType.key) is ArrayOfOptVersionPolicy) return get(fieldType.key)

                (get(fieldType.key) as Collection<Map<*, *>>).forEach { result.add(JSONObject(it)) }
                return Gson().fromJson(
                    JSONArray(result).toString(),
                    ArrayOfOptVersionPolicy::class.java
                )
            } else if (fieldType.key == LrCustomObject.FieldNames.ANON_GUID) {
                // Always builds a new ArrayOfStrings, even when the stored value already is one.
                val result = JSONArray()
                (get(fieldType.key) as Collection<String>).forEach { result.put(it) }
                return Gson().fromJson(result.toString(), ArrayOfStrings::class.java)
            } else if (fieldType.key == LrCustomObject.FieldNames.CLIENT_ID) {
                // A non-String value throws here and ends as null through the catch.
                return get(fieldType.key) as String
            }
        } catch (ex: Exception) {
            // Any stored value of an unexpected shape lands here and the method returns null.
            Logger2.getInstance().errorWithThrowable("LrCustomObject", "getField", ex)
        }
    }
    return null
}

/**
 * True when either opt-in entry exists, in any version; a missing field gives false.
 */
internal fun LrCustomObject.hasAnyOptIn(): Boolean {
    val optVersionPolicies = getField(Type.OPT_VERSION) as ArrayOfOptVersionPolicy?
    return optVersionPolicies?.any { it.name == FieldNames.OPT_IN_TWN || it.name == FieldNames.OPT_IN_SPONS }
        ?: false
}

/**
 * Matches the name in any version.
 */
internal fun LrCustomObject.hasOptVersionPolicy(policyName: String): Boolean {
    return if (hasField(Type.OPT_VERSION)) {
        val optVersionPolicies = getField(Type.OPT_VERSION) as ArrayOfOptVersionPolicy
        if (optVersionPolicies.isNotEmpty()) {
            optVersionPolicies.any { it.name == policyName }
        } else false
    } else false
}
/**
 * Needs both name and version to match; e.g. a "1.0" entry does not satisfy a check for "2.0".
 */
internal fun LrCustomObject.hasPolicyVersion(policyName: String, policyVersion: String): Boolean {
    return if (hasField(Type.OPT_VERSION)) {
        val optVersionPolicies = getField(Type.OPT_VERSION) as ArrayOfOptVersionPolicy
        if (optVersionPolicies.isNotEmpty()) {
            optVersionPolicies.any { it.name == policyName && it.version == policyVersion }
        } else false
    } else false
}

/**
 * Object has the type's key and the value under it isn't null.
 */
internal fun LrCustomObject.hasField(type: Type?) =
    type != null && containsKey(type.key) && get(type.key) != null


/**
 * When the field is missing, setField gets null and does nothing.
 */
internal fun LrCustomObject.removeOptInPolicies() {
    val optVersionPolicies = getField(Type.OPT_VERSION) as ArrayOfOptVersionPolicy?
    optVersionPolicies?.removeAll { it.name == FieldNames.OPT_IN_TWN || it.name == FieldNames.OPT_IN_SPONS }
    setField(Type.OPT_VERSION, optVersionPolicies)
}

internal fun LrCustomObject.removeOptVersionPolicy(fieldName: String) {
    val optVersionPolicies = getField(Type.OPT_VERSION) as ArrayOfOptVersionPolicy?
    optVersionPolicies?.removeAll { it.name == fieldName }
    setField(Type.OPT_VERSION, optVersionPolicies)
}

/**
 * A null value is ignored, so this cannot clear a field.
 */
internal fun LrCustomObject.setField(fieldType: Type, value: Any?) {
    if (value != null) {
        put(fieldType.key, value)
    }
}

/**
 * With the flag true and only a "1.0" entry stored, this still returns true.
 */
internal fun LrCustomObject.shouldAddRensavelPolicy(
    shouldAddRensavelPolicy: Boolean
): Boolean = shouldAddRensavelPolicy && !hasPolicyVersion(FieldNames.RENSAVEL_POLICY, "2.0")

/**
 * On a serialization failure the empty JsonObject is returned, so an update would send an empty
 * body.
 */
internal fun LrCustomObject.toJsonObject(): JsonObject {
    return try {
        val json = Gson().toJson(this)
        Logger2.getInstance().info("LrCustomObject", "toJsonObject:$json")
        JsonParser().parse(json).asJsonObject
    } catch (ex: Exception) {
        Logger2.getInstance().errorWithThrowable("LrCustomObject", "toJsonObject", ex)
        JsonObject()
    }
}
