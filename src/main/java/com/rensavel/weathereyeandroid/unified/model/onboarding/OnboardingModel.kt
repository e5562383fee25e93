/*
 * Holds a user's onboarding and consent flags as one mutable record. It can be stored as JSON
 * through kotlinx.serialization, which uses the @SerialName keys where they are given, so renaming
 * those properties keeps stored data readable. It can also be passed between Android components as
 * a hand-written Parcel, so writeToParcel and CREATOR must change together whenever a property is
 * added or moved.
 */
package com.rensavel.weathereyeandroid.unified.model.onboarding

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults fill any key missing from stored JSON, so a fresh record starts with isFirstLaunch and
 * shouldPerformGdprAction true and the count at 1.
 */
@Serializable
data class OnboardingModel(
    var accessedLocationAccessPopup: Boolean = false,
    var performedFollowMeSearch: Boolean = false,
    var showingNotificationsActivationPopup: Boolean = false,

    @SerialName("diCount")
    var demographicAndInterestsCount: Int = 1,
    @SerialName("diSeen")
    var hasSeenDemographicAndInterestsScreen: Boolean = false,
    @SerialName("firstLaunch")
    var isFirstLaunch: Boolean = true,
    @SerialName("locationNoticeAcknowledged")
    var isLocationNoticeAcknowledged: Boolean = false,
    var isNotificationNoticeAcknowledged: Boolean = false,
    @SerialName("gdpruser")
    var isGDPRUser: Boolean = false,
    var userCountryCode: String? = null,
    var userProvinceCode: String? = null,
    var shouldPerformGdprAction: Boolean = true,
    @SerialName("hasAcknowledgeGDPRNotice")
    var isHasAcknowledgeGDPRNotice: Boolean = false,
    @SerialName("hasAcceptedGdprNotice")
    var isHasAcceptedGdprNotice: Boolean = false,
    var shouldSubscribeLocationToPsa: Boolean = false
) : Parcelable {

    /**
     * Each Boolean is written as the int 1 or 0, and the count is written as it is.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (accessedLocationAccessPopup) 1 else 0)
        parcel.writeInt(if (performedFollowMeSearch) 1 else 0)
        parcel.writeInt(if (showingNotificationsActivationPopup) 1 else 0)
        parcel.writeInt(demographicAndInterestsCount)
        parcel.writeInt(if (hasSeenDemographicAndInterestsScreen) 1 else 0)
        parcel.writeInt(if (isFirstLaunch) 1 else 0)
        parcel.writeInt(if (isLocationNoticeAcknowledged) 1 else 0)
        parcel.writeInt(if (isNotificationNoticeAcknowledged) 1 else 0)
        parcel.writeInt(if (isGDPRUser) 1 else 0)
        // A null code is written as null and reads back as null.
        parcel.writeString(userCountryCode)
        parcel.writeString(userProvinceCode)
        parcel.writeInt(if (shouldPerformGdprAction) 1 else 0)
        parcel.writeInt(if (isHasAcknowledgeGDPRNotice) 1 else 0)
        parcel.writeInt(if (isHasAcceptedGdprNotice) 1 else 0)
        parcel.writeInt(if (shouldSubscribeLocationToPsa) 1 else 0)
    }

    /**
     * Zero means the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingModel> {
            override fun createFromParcel(parcel: Parcel): OnboardingModel {
                // Values are read in exactly the order writeToParcel wrote them, and any nonzero
                // int becomes true.
                return OnboardingModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Creates a null-filled array for unmarshalling arrays of this type.
            override fun newArray(size: Int): Array<OnboardingModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
