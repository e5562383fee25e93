/*
 * Runs the city dashboard. onCreate reads the city from the launching intent and sets up the icon
 * grid, option button and city title. onResume then checks whether that city is still valid before
 * it stores tracking values, refreshes sponsorships and loads an ad. Sponsorship tiles come from
 * three cached slots: icon files in the app files directory, with click URL and text in shared
 * preferences. When that cache is older than the ad helper's cutoff, a background loader is
 * started instead. fetchSponsorship parses one sponsorship feed, and saveSponsorships writes the
 * slot layout that refreshSponsorships reads back. The static helpers take the screen as an
 * argument and read its contentIndex, prefs and window.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class DashboardScreen extends Activity {
	GridView dashboardGrid;
	City city;
	/**
	 * Content index for the current language; the help and share helpers return null while it is
	 * null.
	 */
	ForecastLoader contentIndex;
	SharedPreferences prefs;
	/**
	 * 0 when the default locale's three-letter language code is fra or fre, otherwise 1; it is
	 * retained across configuration changes so a locale switch can be detected.
	 */
	private int language;
	private SharedPreferences.Editor prefsEditor;
	private AdController adView;
	Typeface typeface;
	
    /**
     * Maps each dashboard icon drawable id to the string id of its label; one entry uses a literal
     * key instead of a drawable id.
     */
    static final SparseIntArray iconLabelMap = new SparseIntArray();
    static {
    	iconLabelMap.put(R.drawable.dash_forecast,  R.string.dash_forecast);
    	iconLabelMap.put(R.drawable.dash_maps,      R.string.dash_maps);
    	iconLabelMap.put(R.drawable.dash_charts,    R.string.dash_charts);
    	iconLabelMap.put(R.drawable.dash_14daytrend,      R.string.dash_14daytrend);
    	iconLabelMap.put(R.drawable.dash_news,      R.string.dash_news);
    	iconLabelMap.put(R.drawable.dash_reports,   R.string.dash_reports);
    	iconLabelMap.put(R.drawable.dash_skireport, R.string.dash_skireport);
    	iconLabelMap.put(0x80000000,                R.string.dash_sponsorship_default);
    	iconLabelMap.put(R.drawable.dash_share,     R.string.dash_share);
    	iconLabelMap.put(R.drawable.dash_help,      R.string.dash_help);
    }

	/**
	 * Both listeners are built with this activity during construction, before onCreate attaches
	 * them to the grid and the option button.
	 */
	private View.OnClickListener optionClickListener = new OptionClickListener(this);
	private AdapterView.OnItemClickListener gridItemClickListener = new GridClickListener(this);

	/**
	 * Returns a web-view intent for the content index's faq link, with its URL resolved through
	 * the tracker; it returns null when there is no content index or no faq link.
	 */
	static Intent getHelpIntent(DashboardScreen screen, Context context) {
		Intent intent = null;
		if (screen.contentIndex != null) {
			ContentLink faq = screen.contentIndex.getLink("faq");
			if (faq != null)
				intent = new Intent(context, WebviewScreen.class).putExtra("WEBVIEW_URL", OmnitureTracker.resolveUrl(faq.url, context, true));
		}
		return intent;
	}
	
	/**
	 * Builds one sponsorship tile from a script-style feed. It fills the placeholders in clickURL,
	 * downloads the feed, and pulls the text, click URL and density-matched icon URL out of quoted
	 * assignments, then downloads the icon. Returns null unless both an icon and a click URL were
	 * found, so a null clickURL, a failed download or an Unknown density all end in null.
	 */
	final SponsorshipItem fetchSponsorship(Context context, Resources localResources, String clickURL, int presentationId, int resId, DensityBucket dpi) {
		if (clickURL != null) {
			int scriptTagLeadInLength;
			String feedURL;
			// Every occurrence of {119} becomes presentationId and every {0} becomes resId; the
			// braces are escaped because replaceAll treats its pattern as a regex.
			clickURL = clickURL.replaceAll("\\{119\\}", String.valueOf(presentationId)).replaceAll("\\{0\\}", String.valueOf(resId));
			clickURL = clickURL.replaceAll("\\{118\\}", "dashboard_icon");
			feedURL = OmnitureTracker.resolveUrl(clickURL, context, true);
			String userAgent = UnitConverter.getUserAgent(context);
			byte[] jsFeedRawData = null;
			try {
				HttpClient httpClient = new DefaultHttpClient();
				httpClient.getParams().setParameter(org.apache.http.params.CoreProtocolPNames.USER_AGENT, userAgent);
				jsFeedRawData = UnitConverter.downloadBytes(feedURL, httpClient);
			} catch (Exception e) {}
			
			// A failed download leaves jsFeed null, so every extracted value stays null and the
			// method returns null.
			String text = null, jsFeed = (jsFeedRawData != null) ? new String(jsFeedRawData) : null,
			       barkerURL = null, imageURL = null;

			final String SCRIPT_TAG_POINTCAST = "var click_url = \"";
			final String SCRIPT_TAG_SPONSORSHIP = "click_url = \"";
			if (jsFeed != null) {
				text = extractValue(jsFeed, "var text = \"", "text = \"");
				// The offset points just past the opening quote. For example, a feed starting with
				// var click_url = "abc" gives 0 + 17 = 17, and the closing-quote search from 17
				// yields abc. If neither form is present the offset stays -1 and no click URL is
				// taken.
				if ((scriptTagLeadInLength = jsFeed.indexOf(SCRIPT_TAG_POINTCAST)) != -1) {
					scriptTagLeadInLength += SCRIPT_TAG_POINTCAST.length();
				} else if ((scriptTagLeadInLength = jsFeed.indexOf(SCRIPT_TAG_SPONSORSHIP)) != -1) {
					scriptTagLeadInLength += SCRIPT_TAG_SPONSORSHIP.length();
				}
				if (scriptTagLeadInLength != -1) {
					final String TERMINATOR = "\"";
					int url_start = scriptTagLeadInLength,
					    url_end = jsFeed.indexOf(TERMINATOR, scriptTagLeadInLength);
					if (url_start >= 0 && url_end != -1 && url_end >= url_start)
					    barkerURL = jsFeed.substring(url_start, url_end);
				}

				final String SCRIPT_TAG_HIGH_RES_ICON = "var icon_hi_res = \"",
						     SCRIPT_TAG_LOW_RES_ICON = "var icon_low_res = \"",
						     SPLOT_TAG_HIGH_RES_ICON = "icon_hi_res = \"",
						     SPLOT_TAG_LOW_RES_ICON = "icon_low_res = \"";
				// Unknown density skips the icon entirely, which forces a null result. Low_Res
				// reads the low-resolution icon and any other bucket reads the high-resolution
				// one, each trying the var form before the bare form.
				if (dpi != DensityBucket.Unknown) {
					if (dpi != DensityBucket.Low_Res) {
						scriptTagLeadInLength = jsFeed.indexOf(SCRIPT_TAG_HIGH_RES_ICON);
						if (scriptTagLeadInLength != -1)
							scriptTagLeadInLength += SCRIPT_TAG_HIGH_RES_ICON.length();
						else {
							scriptTagLeadInLength = jsFeed.indexOf(SPLOT_TAG_HIGH_RES_ICON);
							if (scriptTagLeadInLength != -1) scriptTagLeadInLength += SPLOT_TAG_HIGH_RES_ICON.length();
						}
					}
					else {
						scriptTagLeadInLength = jsFeed.indexOf(SCRIPT_TAG_LOW_RES_ICON);
						if (scriptTagLeadInLength != -1)
							scriptTagLeadInLength += SCRIPT_TAG_LOW_RES_ICON.length();
						else {
							scriptTagLeadInLength = jsFeed.indexOf(SPLOT_TAG_LOW_RES_ICON);
							if (scriptTagLeadInLength != -1) scriptTagLeadInLength += SPLOT_TAG_LOW_RES_ICON.length();
						}
					}
					if (scriptTagLeadInLength != -1) {
						final String TERMINATOR = "\"";
						int url_start = scriptTagLeadInLength,
						    url_end = jsFeed.indexOf(TERMINATOR, scriptTagLeadInLength);
						if (url_start >= 0 && url_end != -1 && url_end >= url_start)
						    imageURL = jsFeed.substring(url_start, url_end);
					}
				}
			}
			BitmapDrawable dashboardIcon = null;
			// The icon stream is decoded straight into a drawable and closed in the finally block;
			// any exception leaves the icon null.
			if (imageURL != null) {
				InputStream imageData = null;
				try {
					HttpClient httpClient = new DefaultHttpClient();
					httpClient.getParams().setParameter(org.apache.http.params.CoreProtocolPNames.USER_AGENT, userAgent);
					imageData = UnitConverter.openStream(imageURL, httpClient);
					if (imageData != null)
						dashboardIcon = new BitmapDrawable(localResources, imageData);
				} catch (Exception e) {
					dashboardIcon = null;
				} finally {
					if (imageData != null) {
						try { imageData.close(); } catch (Exception ex) {}
					}
				}
			}
			return (dashboardIcon != null && barkerURL != null)
				? new SponsorshipItem(this, dashboardIcon, barkerURL, text, true)
				: null;
		}
		return null;
	}

	/**
	 * Wraps a sponsorship link with its URL resolved through the tracker; a null link gives null.
	 */
	static SponsorshipItem createSponsorshipItem(DashboardScreen screen, Context context, Resources localResources, SponsorshipLink link) {
		if (link == null) return null;
		String url = OmnitureTracker.resolveUrl(link.getUrl(), context, true);
		return new SponsorshipItem(screen, localResources, url, link.getText());
	}

	/* Returns the quoted value following tag (or shortTag when tag is absent), or null if there is none. */
	private static String extractValue(String source, String tag, String shortTag) {
		int start = source.indexOf(tag);
		if (start != -1)
			start += tag.length();
		else {
			start = source.indexOf(shortTag);
			if (start != -1) start += shortTag.length();
		}
		int end = (start != -1) ? source.indexOf("\"", start) : -1;
		return (start >= 0 && end != -1 && end >= start) ? source.substring(start, end) : null;
	}

	/**
	 * Writes each item to a numbered slot. Slot 0 uses the bare keys and slot i > 0 appends i + 1,
	 * so the second item goes to SPONSORSHIP_CLICKURL2, SPONSORSHIP_TEXT2 and file dash_icon2 (the
	 * replace also drops the underscore). An icon is saved as a PNG in the files directory;
	 * without a bitmap, that slot's old file is deleted. A null item stores null text and URL. The
	 * update time is written last and everything is committed once, so refreshSponsorships
	 * compares that time against the cutoff. A null array writes only the time.
	 */
	static void saveSponsorships(DashboardScreen screen, Context context, SponsorshipItem[] items) {
		SharedPreferences.Editor editor = screen.prefs.edit();
		int count = (items != null) ? items.length : 0;
		for (int i = 0; i < count; i++) {
			SponsorshipItem item = items[i];
			String clickUrlKey = "SPONSORSHIP_CLICKURL_[N]".replace("_[N]", (i > 0) ? String.valueOf(i + 1) : ""),
			       textKey = "SPONSORSHIP_TEXT_[N]".replace("_[N]", (i > 0) ? String.valueOf(i + 1) : ""),
			       iconName = "dash_icon_[N]".replace("_[N]", (i > 0) ? String.valueOf(i + 1) : ""),
			       iconPath = context.getFilesDir() + "/" + iconName;
			Bitmap bitmap = (item != null && item.getIcon() != null) ? item.getIcon().getBitmap() : null;
			if (bitmap != null) {
				FileOutputStream out = null;
				try {
					// false truncates any icon previously stored in this slot rather than
					// appending to it.
					out = new FileOutputStream(iconPath, false);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (Exception e) {
					// don't leave a partly written icon behind
					context.deleteFile(iconName);
				} finally {
					if (out != null) {
						try { out.close(); } catch (Exception ex) {}
					}
				}
			} else {
				context.deleteFile(iconName);
			}
			editor.putString(clickUrlKey, (item != null) ? item.getClickUrl() : null);
			editor.putString(textKey, (item != null) ? item.getText() : null);
		}
		editor.putLong("SPONSORSHIP_LASTUPDATE", Calendar.getInstance(TimeZone.getTimeZone("EST")).getTimeInMillis());
		editor.commit();
	}

	/**
	 * True for a null array, an empty array, or one holding only nulls.
	 */
	static boolean isEmpty(SponsorshipItem[] items) {
		if (items != null) {
			for (SponsorshipItem item : items) {
				if (item != null) return false;
			}
		}
		return true;
	}

	/**
	 * Uses the cached slots when their save time is at or after the ad helper's cutoff. A missing
	 * timestamp reads as Long.MIN_VALUE, so a cache that was never saved counts as stale.
	 * Otherwise a background loader is started.
	 */
	private void refreshSponsorships() {
		Resources r = getResources();
		final String SPCONST_ICON = "dash_icon_[N]",
                   SPCONST_TEXT = "SPONSORSHIP_TEXT_[N]",
				   SPCONST_CLICKURL = "SPONSORSHIP_CLICKURL_[N]",
		           SPCONST_LASTUPDATE = "SPONSORSHIP_LASTUPDATE";
	     long lastUpdate = AdHelper.getSponsorshipCutoff();
	     long sponsorshipLastUpdate = prefs.getLong(SPCONST_LASTUPDATE, Long.MIN_VALUE);
         if (sponsorshipLastUpdate >= lastUpdate) {
        	 // Always builds three items, one per slot, even when an icon file or key is missing
        	 // (giving a null icon, URL or text); the key scheme must match saveSponsorships.
        	 SponsorshipItem[] sponsorshipItems = new SponsorshipItem[3];
             for (int i = 0; i < 3; i++) {
            	 String path = SPCONST_ICON.replace("_[N]", (i > 0) ? String.valueOf(i + 1) : ""),
                        file_path = getFilesDir() + "/" + path;
            	 
            	 File f = new File(file_path);
            	 BitmapDrawable icon = f.exists() ? new BitmapDrawable(r, f.toString()) : null;
            	 String clickURL = prefs.getString(SPCONST_CLICKURL.replace("_[N]", (i > 0) ? String.valueOf(i + 1) : ""), null),
            			 text = prefs.getString(SPCONST_TEXT.replace("_[N]", (i > 0) ? String.valueOf(i + 1) : ""), null);
            	 sponsorshipItems[i] = new SponsorshipItem(this, icon, clickURL, text, false);
             }
             ((DashboardAdapter)dashboardGrid.getAdapter()).setSponsorships(sponsorshipItems);
         } else {
        	 // cached sponsorships are out of date: load new ones in the background
        	 new SponsorshipLoader(this, this).execute((Void) null);
         }
	}

	/**
	 * Builds a chooser around a send intent made from the content index's email share content,
	 * joining message and URL with a blank line; it returns null when either is missing.
	 */
	static Intent getShareIntent(DashboardScreen screen) {
		if (screen.contentIndex != null) {
			ShareContent share = screen.contentIndex.getShareContent("email");
			if (share != null) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, share.subject);
				intent.setType("plain/text");
				intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(share.message) + "\n\n" + share.url);
				return Intent.createChooser(intent, screen.getResources().getString(R.string.dash_share_chooser_message));
			}
		}
		return null;
	}

	static int getDensityDpi(DashboardScreen screen) {
		DisplayMetrics metrics = new DisplayMetrics();
		screen.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.densityDpi;
	}

	/**
	 * Low and medium densities map to Low_Res; high, extra-high and any other value map to Hi_Res,
	 * so this never returns Unknown.
	 */
	static DensityBucket getDensityBucket(DashboardScreen screen) {
		DisplayMetrics metrics = new DisplayMetrics();
		screen.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		switch (metrics.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
			case DisplayMetrics.DENSITY_MEDIUM:
				return DensityBucket.Low_Res;
			case DisplayMetrics.DENSITY_HIGH:
			case DisplayMetrics.DENSITY_XHIGH:
				return DensityBucket.Hi_Res;
			default:
				return DensityBucket.Hi_Res;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    switch(requestCode) {
	        case (0) : {
	            if (resultCode == Activity.RESULT_OK) {
	                Bundle results = (data != null ? data.getExtras() : null);
	                if (results != null) {
	                	final String FIELD_LOCATION_ID = "FIND_SKI_REPORT_LOCATION";
	                    int locationId = results.getInt(FIELD_LOCATION_ID, -1);
	                    if (locationId != -1) {
	                        Intent intent = new Intent(this, WeatherOverviewScreen.class);
	                        intent.putExtra(FIELD_LOCATION_ID, new SkiReportData(locationId, city));
	                        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
	                        finish();
	                    }
	                }
	            }
	            break;
	        }
	    }
	}
	
	@Override
	public void onBackPressed() {
		// The result is set before super so the caller receives RESULT_OK when the user backs out.
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Screen customization: Request a no-title variation of the screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// After a configuration change the retained state holds the previous language; if it
		// differs, the startup screen is restarted on a cleared stack with the same city and this
		// instance finishes.
		RetainedState state = (RetainedState)getLastNonConfigurationInstance();
		language = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1;
		if (state != null && state.getLanguage() != language) {
			Intent derivedIntent = new Intent(this, StartupScreen.class);
			City derivedCity = state.getCity();
			if (derivedCity != null) derivedIntent.putExtra("CITY", derivedCity);
			startActivity(derivedIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		}

		// Blast some layout content over this screen
		setContentView(R.layout.dashboard_screen);
				
		final String CITY_ID = "CITY";
		Intent i;
		Bundle b = (i = getIntent()).getExtras();
		if (b != null)
		    city = b.getParcelable(CITY_ID);
		
    	// prefs and prefsEditor must be set here, because onResume reads and writes them without
    	// null checks.
    	prefs = getSharedPreferences(getResources().getString(R.string.weather_eye_android_preferences_name), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        
		typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");
		
		dashboardGrid = (GridView)findViewById(R.id.gv_dashboard);
		// refreshSponsorships later casts this adapter back to DashboardAdapter to hand it the
		// sponsorship slots.
		dashboardGrid.setAdapter(new DashboardAdapter(this, this));			
		dashboardGrid.setOnItemClickListener(gridItemClickListener);
		
		((Button)findViewById(R.id.btn_option_screen)).setOnClickListener(optionClickListener);
		
		contentIndex = ForecastLoader.getInstance(language, this);
		final TextView cityName = (TextView)findViewById(R.id.txt_city_name);
		cityName.setTypeface(typeface);

		cityName.setText((city != null) ? city.getNameForLanguage(language) : getResources().getString(R.string.not_available));

		// Database cities get the GPS marker before their name. A postal code switches the name to
		// a smaller, top-aligned line with the code shown below; without one, the name is centered
		// and the code view is removed.
		if (city != null) {
            if (city.isFromDatabase()) {
                cityName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small), null, null, null);
            } else {
                cityName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            final View footerPointcast = (ImageView)findViewById(R.id.iv_footer_pointcast);
            if (city.hasPostalCode()) {
                footerPointcast.setBackgroundResource(R.drawable.location_small_pointcast);
            } else {
            	footerPointcast.setBackgroundResource(0);
            }
            final TextView postalCode = (TextView)findViewById(R.id.txt_postal_code);
            String postal;
            if ((postal = city.getFormattedPostalCode()) != null && postal.length() > 0) {
                cityName.setTextSize(16);
                cityName.setGravity(Gravity.TOP);
                postalCode.setText(postal);
                postalCode.setVisibility(View.VISIBLE);
            } else {
            	cityName.setTextSize(18);
            	cityName.setGravity(Gravity.CENTER_VERTICAL);
                postalCode.setVisibility(View.GONE);
            }
        }
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The ad view created in onResume is paused and destroyed along with the activity.
		if (adView != null) adView.pause();
	}
	
	@Override
	protected void onResume() {
		boolean status = true;
		// -1 means no roaming city is stored.
		int roamingCity = prefs.getInt("ROAMINGCITY", -1);
		if (city == null || !city.isFromDatabase()) {
		    // The empty branch keeps the screen open because the city is still a manually saved
		    // one.
		    if (city != null &&
				City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) != null) {
		    } else {
		        // With no manual cities and no roaming city left, RESULT_OK goes back to the
		        // caller; otherwise the startup screen is restarted on a cleared stack. Either way
		        // this screen finishes.
		        if (WeatherEyeContentProvider.countManualCities(this) <= 0 &&
		        	roamingCity < 0) {
                    setResult(Activity.RESULT_OK);
		        } else {
                Intent i = new Intent(this, StartupScreen.class);
                startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		        }
                finish();
                status = false;
		    }
		} else {
		    if (roamingCity < 0) {
		        if (City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) == null) {
                    if (WeatherEyeContentProvider.countManualCities(this) <= 0)
                    	setResult(Activity.RESULT_OK);
                    else {
                        Intent i = new Intent(this, StartupScreen.class);
                        startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                	finish();
                	status = false;
		        } else {
		        	// The city remains as a manual city, so its database flag and the GPS marker
		        	// set in onCreate are removed.
		        	city.clearFromDatabase();
		        	((TextView)findViewById(R.id.txt_city_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		        }
		    } else {
            	// A stored roaming city that differs from the shown one replaces it through the
            	// startup screen; if that row cannot be loaded, the current city stays.
            	if (city.getRowId() != roamingCity) {
            		City roamingCityRef = City.loadById(this, roamingCity);
	            	if (roamingCityRef != null) {
	                	Intent i = new Intent(this, StartupScreen.class);
	                    startActivity(i.putExtra("CITY", roamingCityRef).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	                	finish();
	                	status = false;
		            }
		        }
		    }
		}
		
		// Every path above with a null city finishes and clears status, so the city dereferences
		// below run only with a non-null city.
		if (status) {
		    final String PAGE_CURRENT = "current",
			             PAGE_DASHBOARD = "DASHBOARD",
			             OMNITURE_SECTION_WEATHER = "Weather",
			             OMNITURE_SECTION_ACTIVITIES = "Activities",
			             OMNITURE_SECTION_TRAVEL = "Travel";
		    CityType cityType = city.getLocationType();
		    // Airports go to the travel channel, parks and schools to activities, and everything
		    // else to weather.
		    String omnitureSection = (cityType == CityType.PARK || cityType == CityType.SCHOOL || cityType == CityType.AIRPORT)
		    		? (cityType == CityType.AIRPORT) ? OMNITURE_SECTION_TRAVEL : OMNITURE_SECTION_ACTIVITIES
		    		: OMNITURE_SECTION_WEATHER;
            // Page and channel values are stored and committed before the page is tracked.
            prefsEditor.putString("adPageValue", PAGE_DASHBOARD);
            prefsEditor.putString("omnitureProduct", "Dashboard");
            prefsEditor.putString("omnitureSubProduct", "");
            prefsEditor.putString("omniturePageName", "Dashboard: " + city.getFullNameEn());
            prefsEditor.putString("omnitureFullEnglishName", "");
            prefsEditor.putString("omnitureChannel", omnitureSection);
            prefsEditor.commit();
		    OmnitureTracker.trackPage(contentIndex, getApplication(), "omniture");
		    refreshSponsorships();
		    // Each ad-supported resume adds one to the stored impression count before requesting
		    // an ad; a size-aware request also passes the ad view's size.
		    if (!AdHelper.isAdFree(this)) {
		        final String IMPRESSION_COUNT = "impressionCount";
		        prefsEditor.putInt(IMPRESSION_COUNT, prefs.getInt(IMPRESSION_COUNT, 0) + 1);
		        prefsEditor.commit();
		        adView = AdHelper.createAdView(this, contentIndex, city, PAGE_CURRENT);
		        if (adView != null) {
		            if (AdHelper.sizeAwareRequests)
		                adView.load(AdHelper.buildAdRequest(this, contentIndex, PAGE_CURRENT, adView.getAdSize()));
		            else
		                adView.load(AdHelper.buildAdRequest(this, contentIndex, PAGE_CURRENT));
		        }
		    } else AdHelper.hideAds(this);
		}
		super.onResume();
	}

	/**
	 * Retains the language and city so that onCreate, after a configuration change, can detect a
	 * locale switch.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() { return new RetainedState(language, city); }
}
