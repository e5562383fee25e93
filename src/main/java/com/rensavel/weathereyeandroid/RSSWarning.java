/*
 * Reads weather warnings from an XML file in the app's private storage and turns each item element
 * into a warning object, keeping an item only when one of its location codes is a prefix of some
 * city's location code. A single pull-parser loop fills the warning being built: start tags open
 * items, enclosures and the date, and text events are routed by the most recent start tag.
 * Warnings are also Parcelable, and the write and read methods must stay in the same field order.
 * Null strings travel through a parcel as empty strings and come back as null.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RSSWarning implements Parcelable {
	public static final Parcelable.Creator CREATOR = new RSSWarningCreator();

	/**
	 * Holds Enclosure objects, one per enclosure element of the item, each with url, type and
	 * caption.
	 */
	private ArrayList enclosures = new ArrayList();
	/**
	 * Location code strings from the item's location elements; they are matched as prefixes of
	 * city location codes when the item closes.
	 */
	private ArrayList locations = new ArrayList();
	private String date;
	private String title;
	private String introText;
	private String description;
	private String link;
	private String staffWriter;

	/**
	 * Used by the parser, which creates one fresh warning at each item start tag.
	 */
	private RSSWarning() {
	}

	private RSSWarning(Parcel in) {
		readFromParcel(in);
	}

	// Used by the parcel creator
	RSSWarning(Parcel in, byte marker) {
		this(in);
	}

	/**
	 * Reads six strings, then an enclosure count followed by that many url/type/caption triples,
	 * then a location count followed by the codes, which is exactly the order writeToParcel
	 * writes. Any empty string becomes null, so an empty value and a missing one look the same
	 * after a round trip.
	 */
	private void readFromParcel(Parcel in) {
		String tmp = in.readString();
		this.date = (tmp.compareTo("") == 0) ? null : tmp;

		tmp = in.readString();
		this.title = (tmp.compareTo("") == 0) ? null : tmp;

		tmp = in.readString();
		this.introText = (tmp.compareTo("") == 0) ? null : tmp;

		tmp = in.readString();
		this.description = (tmp.compareTo("") == 0) ? null : tmp;

		tmp = in.readString();
		this.link = (tmp.compareTo("") == 0) ? null : tmp;

		tmp = in.readString();
		this.staffWriter = (tmp.compareTo("") == 0) ? null : tmp;

		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			Enclosure enclosure = new Enclosure();

			tmp = in.readString();
			enclosure.url = (tmp.compareTo("") == 0) ? null : tmp;

			tmp = in.readString();
			enclosure.type = (tmp.compareTo("") == 0) ? null : tmp;

			tmp = in.readString();
			enclosure.caption = (tmp.compareTo("") == 0) ? null : tmp;

			this.enclosures.add(enclosure);
		}

		count = in.readInt();
		for (int i = 0; i < count; i++) {
			// Location codes are stored as read, with no mapping of empty to null.
			tmp = in.readString();
			this.locations.add(tmp);
		}
	}

	/**
	 * Only the types "aw" and "sw" are accepted, in any case. The method returns null on any other
	 * type, a missing file, any exception while parsing, or when no item matches a city, so
	 * callers never get an empty array.
	 */
	public static RSSWarning[] loadWarnings(String warningType, ArrayList cityList,
			Context context) {
		if (!("aw".equalsIgnoreCase(warningType))
				&& !("sw".equalsIgnoreCase(warningType))) {
			return null;
		}

		// The case is kept as given: "sw" opens "sw.xml", while "AW" opens "AW.xml".
		String filename = warningType + ".xml";
		FileInputStream input = null;
		try {
			input = context.openFileInput(filename);
		} catch (FileNotFoundException e) {
			Log.d("RSSWarning", "Warning file not found");
		}

		if (input != null) {
			int eventType;

			ArrayList warnings = new ArrayList();

			try {
				RSSWarning warning = null;
				// Remembers the name of the latest start tag so that text events know which field
				// to fill. It is set to null at every end tag, so text between elements is
				// ignored.
				String tag = "";

				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser xmlParser = factory.newPullParser();

				xmlParser.setInput(input, null);

				eventType = xmlParser.getEventType();

				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_DOCUMENT) {
						// Nothing to do
					} else if (eventType == XmlPullParser.START_TAG) {
						tag = xmlParser.getName();

						// Starts a new warning; the previous one has already been kept or dropped
						// at its own end tag.
						if (tag.equalsIgnoreCase("item")) {
							warning = new RSSWarning();
						} else if (tag.equalsIgnoreCase("story_date")) {
							int nbAttrs = xmlParser.getAttributeCount();
							for (int i = 0; i < nbAttrs; ++i) {
								String attrName = xmlParser.getAttributeName(i);
								String attrValue = xmlParser.getAttributeValue(i);
								if (attrValue.length() == 0) {
									attrValue = null;
								}

								// Empty date attributes were turned to null just above, matching
								// the parcel's empty-to-null rule.
								if (attrName.equalsIgnoreCase("date")) {
									warning.date = attrValue;
								}
							}
						} else if (tag.equalsIgnoreCase("enclosure")) {
							int nbAttrs = xmlParser.getAttributeCount();
							Enclosure e = new Enclosure();
							for (int i = 0; i < nbAttrs; ++i) {
								String attrName = xmlParser.getAttributeName(i);
								String attrValue = xmlParser.getAttributeValue(i);
								if (attrValue.length() == 0) {
									attrValue = null;
								}

								if (attrName.equalsIgnoreCase("url")) {
									e.url = attrValue;
								} else if (attrName.equalsIgnoreCase("type")) {
									e.type = attrValue;
								} else if (attrName.equalsIgnoreCase("caption")) {
									e.caption = attrValue;
								}
							}

							// Adds the enclosure to the warning whose item start tag came most
							// recently.
							warning.enclosures.add(e);
						}
					} else if (eventType == XmlPullParser.END_TAG) {
						boolean keep = false;

						tag = xmlParser.getName();
						// Each city is checked against each location code. For a city code
						// "ABC123", a location "ABC" keeps the warning and "ABD" does not. Setting
						// keep ends both loops, so a warning is added at most once.
						if (tag.equalsIgnoreCase("item")) {
							// Keep the warning only if one of its locations matches a city
							if ((warning != null) && (cityList != null)) {
								ArrayList locations = warning.locations;

								for (int i = 0; i < cityList.size() && !keep; ++i) {
									for (int j = 0; j < locations.size() && !keep; ++j) {
										String clc = ((CityLocation) cityList.get(i))
												.getLocationCode();

										if (clc.startsWith((String) (locations
												.get(j)))) {
											warnings.add(warning);

											keep = true;
										}
									}
								}
							}
						}

						tag = null;
					} else if ((eventType == XmlPullParser.TEXT) && (tag != null)) {
						// Each text event overwrites the field for the current tag, while location
						// text is appended instead.
						if (tag.equalsIgnoreCase("title")) {
							if (warning != null) {
								warning.title = xmlParser.getText();
							}
						} else if (tag.equalsIgnoreCase("into_text")) {
							warning.introText = xmlParser.getText();
						} else if (tag.equalsIgnoreCase("description")) {
							if (warning != null) {
								warning.description = xmlParser.getText();
							}
						} else if (tag.equalsIgnoreCase("link")) {
							if (warning != null) {
								warning.link = xmlParser.getText();
							}
						} else if (tag.equalsIgnoreCase("staff_writer")) {
							warning.staffWriter = xmlParser.getText();
						} else if (tag.equalsIgnoreCase("location")) {
							warning.locations.add(xmlParser.getText());
						}
					}

					eventType = xmlParser.next();
				}

				input.close();
			} catch (Exception e) {
				// A failure anywhere in parsing discards the warnings gathered so far.
				return null;
			}

			return (warnings.size() > 0 ? (RSSWarning[]) warnings
					.toArray(new RSSWarning[warnings.size()])
					: null);
		}

		return null;
	}

	public final String getDate() {
		return this.date;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getIntoText() {
		return this.introText;
	}

	public final String getDescription() {
		return this.description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Nulls are written as empty strings, so readFromParcel always gets a string back. The
		// order of these writes must match the reads one for one.
		out.writeString((this.date != null) ? this.date : "");
		out.writeString((this.title != null) ? this.title : "");
		out.writeString((this.introText != null) ? this.introText : "");
		out.writeString((this.description != null) ? this.description : "");
		out.writeString((this.link != null) ? this.link : "");
		out.writeString((this.staffWriter != null) ? this.staffWriter : "");

		int count = this.enclosures.size();
		out.writeInt(count);
		for (int i = 0; i < count; i++) {
			Enclosure enclosure = (Enclosure) this.enclosures.get(i);

			out.writeString((enclosure.url != null) ? enclosure.url
					: "");
			out.writeString((enclosure.type != null) ? enclosure.type
					: "");
			out.writeString((enclosure.caption != null) ? enclosure.caption
					: "");
		}

		count = this.locations.size();
		out.writeInt(count);
		for (int i = 0; i < count; i++) {
			// Location codes are written without null substitution, as they were read.
			out.writeString((String) this.locations.get(i));
		}
	}
}
