package com.loginradius.androidsdk.response;

/** Stand-in for the LoginRadius SDK (not served): the answer to an account-deletion request. */
public class DeleteAccountResponse {
    private final boolean deleteRequestAccepted;

    public DeleteAccountResponse(boolean deleteRequestAccepted) {
        this.deleteRequestAccepted = deleteRequestAccepted;
    }

    public boolean getDeleteRequestAccepted() {
        return deleteRequestAccepted;
    }
}
