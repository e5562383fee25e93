/*
 * Bundles a report index with a City so that both can pass between components in a parcel. The
 * parcel constructor reads the int and then the City in the same order that writeToParcel writes
 * them. The City is restored with City's own class loader.
 */
package com.rensavel.WeatherEyeAndroid;

import android.os.Parcel;
import android.os.Parcelable;

public class SkiReportData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new SkiReportDataCreator();
	private int reportIndex;
	private City city;

	public SkiReportData(int reportIndex, City city) {
		this.reportIndex = reportIndex;
		this.city = city;
	}

	private SkiReportData(Parcel in) {
		this.reportIndex = in.readInt();
		this.city = ((City) in.readParcelable(City.class.getClassLoader()));
	}

	// Used by the parcel creator
	SkiReportData(Parcel in, byte marker) {
		this(in);
	}

	public final int getReportIndex() {
		return this.reportIndex;
	}

	/**
	 * This is the only mutable field; the city is fixed at construction.
	 */
	public final void setReportIndex(int reportIndex) {
		this.reportIndex = reportIndex;
	}

	public final City getCity() {
		return this.city;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.reportIndex);
		dest.writeParcelable(this.city, flags);
	}
}
