package com.loginradius.androidsdk.response;

/** Stand-in for the LoginRadius SDK (not served): the answer to a profile update (its callers read nothing of it). */
public class UpdateProfileResponse {
}
