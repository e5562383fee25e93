/*
 * Limits a Material date picker to dates up to a fixed maximum. The limit survives parceling
 * because it is written as one long and rebuilt through CREATOR.
 */
package com.rensavel.weathereyeandroid.unified.ugc

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class MaterialDateValidator(
    private val maxDate: Long
) : CalendarConstraints.DateValidator {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(maxDate)
    }

    /**
     * The bound is inclusive, so a date equal to maxDate can still be picked.
     */
    override fun isValid(date: Long): Boolean {
        return date <= maxDate
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialDateValidator> = MaterialDateValidatorCreator()
    }

    class MaterialDateValidatorCreator : Parcelable.Creator<MaterialDateValidator> {
        /**
         * Reads back the single long that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): MaterialDateValidator =
            MaterialDateValidator(parcel.readLong())


        override fun newArray(size: Int): Array<MaterialDateValidator?> =
            arrayOfNulls(size)
    }
}
