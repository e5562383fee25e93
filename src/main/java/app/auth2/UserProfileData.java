/*
 * Mutable profile view filled by AuthFactories.toProfileData; fields start with placeholder
 * values, so a missing account still gives usable strings.
 */
package app.auth2;

public class UserProfileData {
    private String profilePictureUrl = "";
    /**
     * Only setIdentifier rejects null, so this placeholder survives a missing uid, while the other
     * fields can become null through their setters.
     */
    String identifier = "no-identifier";
    String firstName = "";
    String lastName = "";
    String emailAddress = "";
    String displayName = "";

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdentifier(String identifier) {
        if (identifier == null) {
            return;
        }
        this.identifier = identifier;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; the identifier has no getter, so this is its only read
        // within the class.
        return "identifier = " + identifier + ", firstname= " + firstName + ", lastName= " + lastName + ", emailAddress= " + emailAddress + ", profilePictureUrl= " + profilePictureUrl + ", displayName= " +displayName;
    }

}
