package com.loginradius.androidsdk.api;

import com.google.gson.JsonObject;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.customobject.CreateCustomObject;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusEmail;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Stand-in for the LoginRadius service (not served, not rebuilt): the accounts created through AuthenticationAPI,
 * kept in memory for the life of the process, with their passwords, profiles, access tokens and custom objects.
 * Failures come back the way the callers read them: the message is the service's JSON error
 * (ErrorCode/Description/Message, parsed by LrErrorParser) and the cause an HTTP error (401 for a rejected
 * password, which PasswordChanger and MyProfileRequestValidator check). The codes are the ones the callers
 * handle: 938 no account for the address (ForgotPasswordTransformer: INVALID_EMAIL), 936 address already
 * registered (RegisterTransformer2: ALREADY_EXIST), 966 wrong password (passed through by LoginAction).
 */
final class AccountStore {
    static final int UNKNOWN_EMAIL = 938;
    static final int ALREADY_EXISTS = 936;
    static final int WRONG_PASSWORD = 966;

    static final class Account {
        final LoginRadiusUltimateUserProfile profile;
        String password;
        /** objectname -> record id -> record */
        final Map<String, Map<String, Map<String, Object>>> customObjects = new HashMap<>();

        Account(LoginRadiusUltimateUserProfile profile, String password) {
            this.profile = profile;
            this.password = password;
        }
    }

    private static final Map<String, Account> BY_EMAIL = new HashMap<>();
    private static final Map<String, Account> BY_TOKEN = new HashMap<>();

    private AccountStore() {
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    static synchronized Account byEmail(String email) {
        return BY_EMAIL.get(key(email));
    }

    static synchronized Account byToken(String token) {
        return token == null ? null : BY_TOKEN.get(token);
    }

    static synchronized Account create(String email, String password, String firstName) {
        LoginRadiusUltimateUserProfile profile = new LoginRadiusUltimateUserProfile();
        profile.setUid(UUID.randomUUID().toString());
        LoginRadiusEmail primary = new LoginRadiusEmail();
        primary.Type = "Primary";
        primary.Value = email;
        profile.Email = new ArrayList<>(List.of(primary));
        profile.FirstName = firstName;
        profile.FullName = firstName;
        Account account = new Account(profile, password);
        BY_EMAIL.put(key(email), account);
        return account;
    }

    static synchronized String signIn(Account account) {
        String token = UUID.randomUUID().toString();
        BY_TOKEN.put(token, account);
        return token;
    }

    static synchronized void delete(Account account) {
        BY_EMAIL.values().remove(account);
        BY_TOKEN.values().removeIf(a -> a == account);
    }

    /** Keeps the account findable under its current primary address after a profile change. */
    static synchronized void reindex(Account account) {
        BY_EMAIL.values().remove(account);
        String email = null;
        if (account.profile.Email != null) {
            for (LoginRadiusEmail e : account.profile.Email) {
                if (e != null && "primary".equalsIgnoreCase(e.Type)) {
                    email = e.Value;
                }
            }
        }
        if (email != null) {
            BY_EMAIL.put(key(email), account);
        }
    }

    static synchronized CreateCustomObject putRecord(Account account, String objectName, String recordId,
            Map<String, Object> values, boolean merge) {
        Map<String, Map<String, Object>> records = account.customObjects.computeIfAbsent(objectName, n -> new LinkedHashMap<>());
        String id = recordId != null ? recordId : UUID.randomUUID().toString();
        Map<String, Object> record = records.get(id);
        if (record == null || !merge) {
            record = new LinkedHashMap<>();
            records.put(id, record);
        }
        record.putAll(values);
        return new CreateCustomObject(id, new LinkedHashMap<>(record));
    }

    static synchronized List<CreateCustomObject> records(Account account, String objectName) {
        List<CreateCustomObject> list = new ArrayList<>();
        Map<String, Map<String, Object>> records = account.customObjects.get(objectName);
        if (records != null) {
            for (Map.Entry<String, Map<String, Object>> e : records.entrySet()) {
                list.add(new CreateCustomObject(e.getKey(), new LinkedHashMap<>(e.getValue())));
            }
        }
        return list;
    }

    /** Answers a failure as the service would: its JSON error as the message, the HTTP error as the cause. */
    static void fail(AsyncHandler<?> handler, int httpCode, int errorCode, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("Description", description);
        json.addProperty("ErrorCode", errorCode);
        json.addProperty("Message", description);
        String body = json.toString();
        HttpException cause = new HttpException(Response.error(httpCode, ResponseBody.Companion.create(body, null)));
        handler.onFailure(new Exception(body, cause), "ApiError");
    }

    static void invalidToken(AsyncHandler<?> handler) {
        fail(handler, 403, 0, "The access token is invalid or has expired.");
    }
}
