package com.loginradius.androidsdk.response.password;

/** Stand-in for the LoginRadius SDK (not served): the answer to a password-reset request (its callers read nothing of it). */
public class ForgotPasswordResponse {
}
