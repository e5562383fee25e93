package com.loginradius.androidsdk.response.userprofile;

import com.loginradius.androidsdk.response.userprofile.identity.Identity;
import java.util.List;

/** Stand-in for the LoginRadius SDK (not served): an account's profile, with the fields its callers read and set. */
public class LoginRadiusUltimateUserProfile {
    public List<LoginRadiusEmail> Email;
    public String FirstName;
    public String LastName;
    public String FullName;
    public String Gender;
    public String BirthDate;
    private String Uid;
    private List<Identity> Identities;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        this.Uid = uid;
    }

    public List<Identity> getIdentities() {
        return Identities;
    }
}
