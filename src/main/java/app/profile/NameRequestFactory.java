/*
 * Builds an update-profile request from first name, year of birth and gender, setting on the model
 * only the fields that pass the non-empty check, each trimmed first. The mapper hands it all three
 * current values whenever any one of them has changed.
 */
package app.profile;

import app.time.StringUtils2;

import kotlin.jvm.functions.Function3;

final class NameRequestFactory extends kotlin.jvm.internal.Lambda implements Function3 {
    public static final NameRequestFactory INSTANCE = new NameRequestFactory();

    NameRequestFactory() {
        super(3);
    }

    public final ProfileRequest createNameRequest(final String firstName, final String yearOfBirth, final String gender) {
        UpdateProfileModel profileModel = new UpdateProfileModel();
        // Fields that fail the check are never set on the model; a field that passes is trimmed
        // before it is stored, so " Ann " is stored as "Ann".
        if(StringUtils2.isNotEmpty(firstName)) {
            String trimmedFirstName = null;
            if(firstName != null) {
                trimmedFirstName = firstName.trim();
            }
            profileModel.setFirstName(trimmedFirstName);
        }
        if(StringUtils2.isNotEmpty(yearOfBirth)) {
            String trimmedYearOfBirth = null;
            if(yearOfBirth != null) {
                trimmedYearOfBirth = yearOfBirth.trim();
            }
            profileModel.setYearOfBirth(trimmedYearOfBirth);
        }
        if(StringUtils2.isNotEmpty(gender)) {
            String trimmedGender = null;
            if(gender != null) {
                trimmedGender = gender.trim();
            }
            profileModel.setGender(trimmedGender);
        }
        return new UpdateProfileRequest(profileModel);
    }

    /**
     * Entry point the mapper calls with the three values as plain objects; each is cast to String
     * before the request is built.
     */
    @Override
    public Object e0(Object firstName, Object yearOfBirth, Object gender) {
        return this.createNameRequest((String) firstName, (String) yearOfBirth, (String) gender);
    }
}
