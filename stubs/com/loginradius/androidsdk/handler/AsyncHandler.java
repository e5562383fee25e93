package com.loginradius.androidsdk.handler;

/** Stand-in for the LoginRadius SDK (not served): the callback every account call answers through, once. */
public interface AsyncHandler<T> {
    void onSuccess(T data);

    void onFailure(Throwable error, String errorCode);
}
