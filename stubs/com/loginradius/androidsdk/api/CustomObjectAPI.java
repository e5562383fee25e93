package com.loginradius.androidsdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.customobject.CreateCustomObject;
import com.loginradius.androidsdk.response.customobject.ReadCustomObject;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the LoginRadius SDK's custom-object calls (not served; the service is not rebuilt): the records of
 * each signed-in account, by object name, kept in memory by AccountStore and answered at once.
 */
public class CustomObjectAPI {

    public void createCustomObject(QueryParams params, JsonObject body, AsyncHandler<CreateCustomObject> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
        } else {
            handler.onSuccess(AccountStore.putRecord(account, params.getObjectname(), null, toMap(body), false));
        }
    }

    /** Writes the body into the record named by objectRecordId: with updatetype the keys sent replace only their own values. */
    public void updateCustomObject(QueryParams params, JsonObject body, AsyncHandler<CreateCustomObject> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
        } else {
            handler.onSuccess(AccountStore.putRecord(account, params.getObjectname(), params.getObjectRecordId(), toMap(body),
                    params.getUpdatetype()));
        }
    }

    public void readCustomObjectByToken(QueryParams params, AsyncHandler<ReadCustomObject> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
        } else {
            handler.onSuccess(new ReadCustomObject(AccountStore.records(account, params.getObjectname())));
        }
    }

    private static Map<String, Object> toMap(JsonObject body) {
        Map<String, Object> map = body == null ? null
                : new Gson().fromJson(body, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }
}
