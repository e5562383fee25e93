/*
 * Loads news stories from a locally stored XML file and packs them into a Parcel for passing
 * between Android components. loadStories opens "topStory.xml" from the app's private files and
 * pull-parses it event by event, starting a new story at each item element and filling its fields
 * from attributes and text. At each closing item it keeps the story only if one of its location
 * prefixes begins the code of a given LocationEntry. writeToParcel and readFromParcel must read
 * and write the same fields in the same order.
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

public class TopStory implements Parcelable
{
	// Members
	private Integer storyId;
	private String date;
	private String title;
	private String intoText;
	private String description;
	private String link;
	private String staffWriter;
	private boolean reuters;
	/**
	 * Holds StoryEnclosure objects, one for each enclosure element of the story.
	 */
	private ArrayList enclosures = new ArrayList();
	/**
	 * Holds the text of each location element; these are treated as prefixes and matched against
	 * LocationEntry codes with startsWith.
	 */
	private ArrayList locations = new ArrayList();
	
	public static final Parcelable.Creator CREATOR = new TopStoryCreator();

	/**
	 * Used by the parser when an item element starts; every field stays null or false until its
	 * own tag is read.
	 */
	private TopStory()
	{
	}
	
	private TopStory(final Parcel source)
	{
		readFromParcel(source);
	}
	
	// Getters
	public final String getDate()
	{
		return this.date;
	}
	public final String getTitle()
	{
		return this.title;
	}
	public final String getIntoText()
	{
		return this.intoText;
	}
	public final String getDescription()
	{
		return this.description;
	}
	public final String getStaffWriter()
	{
		return this.staffWriter;
	}
	public final ArrayList getEnclosures()
	{
		return this.enclosures;
	}
	
	/**
	 * Only forwards to the Parcel constructor; the byte argument is ignored.
	 */
	TopStory(Parcel p, byte b)
	{
		this(p);
	}
	
	/**
	 * Returns null when the file is missing, when parsing throws, when locations is null, or when
	 * no story matches; otherwise it returns the kept stories in file order.
	 */
	public static TopStory[] loadStories(final ArrayList locations, final Context context)
	{
		TopStory stories[] = null;

		FileInputStream inputStream = null;
		try
		{
			inputStream = context.openFileInput("topStory.xml");
		}
		catch(final FileNotFoundException e)
		{
			Log.d("TopStory", "TopStory file not found");
		}
		
		if(inputStream != null)
		{
			final ArrayList storiesArrayList = new ArrayList();
			try
			{
				// Remembers the last start tag so a TEXT event knows which field its text belongs
				// to; END_TAG sets it to null so text after a closing tag is skipped.
				String thisTag = "";
				TopStory thisStory = null;
				
				final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				final XmlPullParser parser = factory.newPullParser();
				// A null encoding lets the parser detect the encoding from the document itself.
				parser.setInput(inputStream, null);
				
				int parserState = parser.getEventType();
				while(parserState != XmlPullParser.END_DOCUMENT)
				{
					switch(parserState)
					{
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
						{
							thisTag = parser.getName();
							if(thisTag.equalsIgnoreCase("item"))
							{
								thisStory = new TopStory();
							}
							else if(thisTag.equalsIgnoreCase("id"))
							{
								final int attributeCount = parser.getAttributeCount();
								for(int n = 0; n < attributeCount; ++n)
								{
									final String key = parser.getAttributeName(n);
									String value = parser.getAttributeValue(n);
									value = value.length() != 0 ? value : null;
									if(key.equalsIgnoreCase("value"))
									{
										thisStory.storyId = Integer.valueOf(value);
									}
								}
							}
							else if(thisTag.equalsIgnoreCase("reuters"))
							{
								final int attributeCount = parser.getAttributeCount();
								for(int n = 0; n < attributeCount; ++n)
								{
									final String key = parser.getAttributeName(n);
									String value = parser.getAttributeValue(n);
									// An empty value defaults to "false"; Boolean.valueOf yields
									// true only for "true" in any case, so any other text also
									// gives false.
									value = value.length() != 0 ? value : "false";
									if(key.equalsIgnoreCase("value"))
									{
										thisStory.reuters = Boolean.valueOf(value);
									}
								}
							}
							else if(thisTag.equalsIgnoreCase("story_date"))
							{
								final int attributeCount = parser.getAttributeCount();
								for(int n = 0; n < attributeCount; ++n)
								{
									final String key = parser.getAttributeName(n);
									String value = parser.getAttributeValue(n);
									value = value.length() != 0 ? value : null;
									if(key.equalsIgnoreCase("date"))
									{
										thisStory.date = value;
									}
								}
							}
							else if(thisTag.equalsIgnoreCase("enclosure"))
							{
								final int attributeCount = parser.getAttributeCount();
								// Attribute names are matched ignoring case; missing or empty url,
								// type or caption attributes leave that field null.
								final StoryEnclosure enclosure = new StoryEnclosure();
								for(int n = 0; n < attributeCount; ++n)
								{
									final String key = parser.getAttributeName(n);
									String value = parser.getAttributeValue(n);
									value = value.length() != 0 ? value : null;
									if(key.equalsIgnoreCase("url"))
									{
										enclosure.url = value;
									}
									else if(key.equalsIgnoreCase("type"))
									{
										enclosure.type = value;
									}
									else if(key.equalsIgnoreCase("caption"))
									{
										enclosure.caption = value;
									}
								}
								thisStory.enclosures.add(enclosure);
							}
						}
						break;
						case XmlPullParser.END_TAG:
						{
							// A story is kept if any location code starts with any of its
							// prefixes, e.g. prefix "AB" matches code "AB123"; storyMatch breaks
							// out of both loops so the story is added at most once.
							if(parser.getName().equalsIgnoreCase("item"))
							{
								// End of story, check validity
								if(thisStory != null && locations != null)
								{
									// Iterate over locations that this story is for
									// If there is a match, add the story
									final ArrayList thisStoryLocations = thisStory.locations;
									boolean storyMatch = false;
									for(int j = 0; j < locations.size(); ++j)
									{
										for(int k = 0; k < thisStoryLocations.size(); ++k)
										{
											if(((LocationEntry)locations.get(j)).getCode().startsWith((String)thisStoryLocations.get(k)))
											{
												// Store this story
												storiesArrayList.add(thisStory);
												
												// Allow us to fall out of the loop below
												storyMatch = true;
												break;
											}
										}
										
										if(storyMatch)
										{
											// Allow us to fall out of the top loop
											break;
										}
									}
								}
							}
							
							// Clean up no matter what
							thisTag = null;
						}
						break;
						case XmlPullParser.TEXT:
						{
							if(thisTag == null)
							{
								break;
							}
							
							if(thisTag.equalsIgnoreCase("title"))
							{
								if(thisStory != null)
								{
									thisStory.title = parser.getText();
								}
							}
							else if(thisTag.equalsIgnoreCase("into_text"))
							{
								thisStory.intoText = parser.getText();
							}
							else if(thisTag.equalsIgnoreCase("description"))
							{
								if(thisStory != null)
								{
									thisStory.description = parser.getText();
								}
							}
							else if(thisTag.equalsIgnoreCase("link"))
							{
								if(thisStory != null)
								{
									thisStory.link = parser.getText();
								}
							}
							else if(thisTag.equalsIgnoreCase("staff_writer"))
							{
								thisStory.staffWriter = parser.getText();
							}
							else if(thisTag.equalsIgnoreCase("location"))
							{
								thisStory.locations.add(parser.getText());
							}
						}
						break;
					}
					// Advances to the next parser event; the loop ends when END_DOCUMENT is
					// reached.
					parserState = parser.next();
				}
				
				inputStream.close();
			}
			catch(final Exception e)
			{
				// Any parse or I/O error returns null, because stories is not yet assigned, and
				// drops stories already collected.
				return stories;
			}
			
			// An empty match list is returned as null rather than as an empty array.
			stories = storiesArrayList.size() > 0 ? (TopStory[])storiesArrayList.toArray(new TopStory[storiesArrayList.size()]) : null;
		}
		return stories;
	}
	
	// Overrides
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The write order here must match readFromParcel exactly. A null id is written as -1, so a
		// stored id of -1 reads back as null.
		dest.writeInt(this.storyId != null ? this.storyId.intValue() : -1);
		// Null strings are written as "" and turned back into null on read, so an empty string
		// also comes back as null.
		dest.writeString(this.date != null ? this.date : "");
		dest.writeString(this.title != null ? this.title : "");
		dest.writeString(this.intoText != null ? this.intoText : "");
		dest.writeString(this.description != null ? this.description : "");
		dest.writeString(this.link != null ? this.link : "");
		dest.writeString(this.staffWriter != null ? this.staffWriter : "");
		// The boolean is stored as an int, 1 for true and 0 for false.
		dest.writeInt(this.reuters ? 1 : 0);
		
		final int enclosureCount = this.enclosures.size();
		// Each count is written before its list so the reader knows how many entries follow; every
		// enclosure contributes exactly three strings.
		dest.writeInt(enclosureCount);
		for(int e = 0; e < enclosureCount; ++e)
		{
			final StoryEnclosure enclosure = (StoryEnclosure)enclosures.get(e);
			dest.writeString(enclosure.url != null ? enclosure.url : "");
			dest.writeString(enclosure.type != null ? enclosure.type : "");
			dest.writeString(enclosure.caption != null ? enclosure.caption : "");
		}
		
		final int locationCount = this.locations.size();
		dest.writeInt(locationCount);
		for(int l = 0; l < locationCount; ++l)
		{
			// Location strings are written as they are, with no empty-string substitution, and
			// read back the same way.
			dest.writeString((String)this.locations.get(l));
		}
	}
	
	private void readFromParcel(final Parcel source)
	{
		// Reads the fields in the same order writeToParcel wrote them, mapping the -1 and ""
		// placeholders back to null.
		final int storyId = source.readInt();
		this.storyId = storyId != -1 ? Integer.valueOf(storyId) : null;
		final String date = source.readString();
		this.date = date.compareTo("") != 0 ? date : null;
		final String title = source.readString();
		this.title = title.compareTo("") != 0 ? title : null;
		final String intoText = source.readString();
		this.intoText = intoText.compareTo("") != 0 ? intoText : null;
		final String description = source.readString();
		this.description = description.compareTo("") != 0 ? description : null;
		final String link = source.readString();
		this.link = link.compareTo("") != 0 ? link : null;
		final String staffWriter = source.readString();
		this.staffWriter = staffWriter.compareTo("") != 0 ? staffWriter : null;
		this.reuters = source.readInt() != 0;
		
		// Entries are appended to the list created at field declaration, which is still empty
		// because this method runs only from the Parcel constructor.
		final int enclosureCount = source.readInt();
		for(int e = 0; e < enclosureCount; ++e)
		{
			final StoryEnclosure enclosure = new StoryEnclosure();
			final String enclosureUrl = source.readString();
			enclosure.url = enclosureUrl.compareTo("") != 0 ? enclosureUrl : null;
			final String enclosureType = source.readString();
			enclosure.type = enclosureType.compareTo("") != 0 ? enclosureType : null;
			final String enclosureCaption = source.readString();
			enclosure.caption = enclosureCaption.compareTo("") != 0 ? enclosureCaption : null;
			this.enclosures.add(enclosure);
		}
		
		// Location strings are appended without any null mapping, matching how they were written.
		final int locationCount = source.readInt();
		for(int l = 0; l < locationCount; ++l)
		{
			final String locationEntry = source.readString();
			this.locations.add(locationEntry);
		}
	}
}
