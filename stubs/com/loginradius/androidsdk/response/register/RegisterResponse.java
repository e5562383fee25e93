package com.loginradius.androidsdk.response.register;

/** Stand-in for the LoginRadius SDK (not served): the answer to a registration (its callers read nothing of it). */
public class RegisterResponse {
}
