/*
 * Runs the animated weather map screen: it loads a chart configuration, then loads base map tiles
 * and tiles for one weather layer across a series of time steps, and plays those steps in a loop.
 * Numbered messages posted to messageHandler are dispatched in handleMessage. Message 1 queues
 * tile loads for the visible area, 2 starts queued tasks up to eight at a time and turns on
 * animation once nothing is left to load, 7 is the 250 ms tick that advances steps, 9 reloads the
 * layer and 10 re-queues tiles that still lack images. Where this class walks or edits the tasks
 * list, the base tiles list and the parallel frameRows and tileLayers lists (one row per layer),
 * it does so inside synchronized blocks. Touch input pans by recomputing the centre latitude and
 * longitude and zooms by pinch; a change of zoom stops animation and posts a reload.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.FloatMath;
import android.util.Xml;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class MapScreen extends Activity implements View.OnTouchListener {
	MapHandler messageHandler;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;	
	City city;
	private Typeface typeface;	
	private boolean metricUnits;
	private AdController adHelper;

	int language;

	/**
	 * Filled by loadCoverageLayers from mapCoverage.xml and searched by getCoverageRect; it stays
	 * empty if the file cannot be read.
	 */
	private ArrayList coverageLayers;
	
	ChartConfig mapData;
	/**
	 * One row per layer, each row an ArrayList of MapFrame indexed by step, so
	 * frameRows.get(r).get(currentStep) is the frame shown now; row j lines up with tileLayers row
	 * j in message 10.
	 */
	ArrayList frameRows;
	/**
	 * Rows of layer MapTile objects, each tile holding stepCount image slots; they are pruned and
	 * cleared together with frameRows.
	 */
	ArrayList tileLayers;
	/**
	 * Queue of AsyncTask objects; handleMessage starts pending entries in message 2 and drops
	 * finished ones in message 7, and several messages wait for it to be empty before acting.
	 */
	ArrayList tasks;

	MapView mapView;
	
	Double currentLatitude;
	Double currentLongitude;
	/**
	 * Index into mapData.getLayers(), or -1 when only the background map is shown; it is saved to
	 * preferences in onDestroy.
	 */
	int currentLayer;
	LayerInfo currentLayerInfo;
	int currentStep;
	private int minZoom;
	private int maxZoom;
	int stepCount;
	int zoomLevel;
	/**
	 * Incremented on every zoom change and passed into each TileRequest, so requests made after
	 * the change carry a different number from earlier ones.
	 */
	int tileVersion;
	int layerCount;
	/**
	 * Layer opacity scaled to 0..255, or 255 when no layer is selected or layer setup fails.
	 */
	int layerAlpha;
	int viewWidth;
	int viewHeight;
	int displayWidth;
	int displayHeight;

	/**
	 * Number of queued tile loads; the loading bar is shown while it is above zero, and any
	 * negative value is reset to zero.
	 */
	int loadingCount;
	/**
	 * Count of started requests; message 2 starts at most 8 minus this value per pass.
	 */
	Integer activeRequests;
	private long lastFrameTime;
	int refreshIntervalMs;
	long lastRefreshTime;
	
	boolean active;
	boolean paused;
	boolean animating;
	boolean panDelayed;
	boolean locationPending;
	private boolean coverageLoaded;
	
	/**
	 * Set by a single-finger down and cleared on up; ACTION_MOVE pans only while it is set.
	 */
	private boolean touching;
	boolean pinching;
	/**
	 * zoomMatrix is savedMatrix (the view's draw matrix when the second finger went down) scaled
	 * by the current pinch factor.
	 */
	Matrix zoomMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF lastTouchPoint = new PointF();
	/**
	 * Finger distances when the pinch started and at the latest move; their ratio scales
	 * zoomMatrix and their difference picks the new zoom level on release.
	 */
	float startSpan = 1.0F;
	float endSpan = 1.0F;

	RelativeLayout headerLayout;
	RelativeLayout footerLayout;
	private LinearLayout periodLayout;
	private TextView titleView;
	private TextView timeView;
	private TextView rainView;
	private TextView snowView;
	SeekBar stepSeekBar;
	Button playButton;
	ImageView legendImage;
	private ProgressBar loadingBar;

	/**
	 * Eight loaders, matching the limit of eight in message 2 and the 0..7 range accepted by
	 * stopTileLoader.
	 */
	private TileLoader[] tileLoaders;
	/**
	 * Base map tiles, created with layer index -1 and one image slot each.
	 */
	ArrayList tiles;
	
	private Button centerGpsButton;
	private Button centerLocationButton;
	
	ProgressDialog progressDialog;
	
	/**
	 * Hourly forecast periods used only to look up rain and snow for the displayed time; while
	 * null, both show "-".
	 */
	ForecastPeriod[] frames;
	LocationManager locationManager;
	
	private SeekBar.OnSeekBarChangeListener seekBarListener = new StepSeekBarListener(this);
	
	/**
	 * Updates the time, rain and snow labels for currentStep, using the first layer row whose
	 * frame at that step is marked actual.
	 */
	final void updatePeriodInfo() {
		int j;
		boolean haveRainSnowInfo = false;

		synchronized ( frameRows ) {
			for (int i = 0; i < frameRows.size(); i++) {
				// Each row must hold at least currentStep+1 frames, or get throws before the try
				// block is reached.
				MapFrame f = (MapFrame) ((ArrayList) frameRows.get(i)).get(currentStep);
				if (f.actual == false)
					continue;
				
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
					Calendar c = Calendar.getInstance();
					c.setTime(sdf.parse(f.date));
					// The frame date is shifted by the stored offset in milliseconds before
					// display; the cast to int limits that offset to the int range.
					c.add(Calendar.MILLISECOND, (int) MapStateStore.currentOffset());

					// Language 0 uses a 24-hour clock; every other value uses a 12-hour clock with
					// an AM/PM marker.
					if (language == 0)
						sdf = new SimpleDateFormat("HH:mm");
					else
						sdf = new SimpleDateFormat("hh:mm aa");				
					timeView.setText(sdf.format(c.getTime()));
					
					if (frames != null) {
						// Round down to nearest hour
						c.add(Calendar.MINUTE, c.get(Calendar.MINUTE)*-1);
						c.add(Calendar.SECOND, c.get(Calendar.SECOND)*-1);
						c.add(Calendar.MILLISECOND, c.get(Calendar.MILLISECOND)*-1);
						// For example, 14:37:12.500 becomes 14:00:00.000, which can then equal the
						// hourly time of a forecast period.
						long timeMillis = c.getTimeInMillis();
						
						for (j=0; j<frames.length; j++) {
							if (timeMillis == frames[j].getTimeMillis()) {
								if (metricUnits) {
									rainView.setText(frames[j].getRain() + "mm");
									snowView.setText(frames[j].getSnow() + "cm");
								} else {
									// Imperial display reads the lookup tables keyed by the metric
									// value, so a value missing from a table prints as null
									// followed by the inches label.
									rainView.setText(ConditionLookup.rainInches.get(frames[j].getRain()) + getString(R.string.inches));
									snowView.setText(ConditionLookup.snowInches.get(frames[j].getSnow()) + getString(R.string.inches));
								}
								haveRainSnowInfo = true;
							}
						}
					}
					if (haveRainSnowInfo == false) {
						rainView.setText("-");
						snowView.setText("-");
					}
				} catch (Exception ex) {
					timeView.setText("-");
					rainView.setText("-");
					snowView.setText("-");
				}
				// Only the first actual row is shown; later rows are not examined.
				break;
			}
		}
	}
	
	private View.OnClickListener playClickListener = new PlayClickListener(this);
	
	private View.OnClickListener gpsClickListener = new GpsClickListener(this);
	
	private View.OnClickListener locationClickListener = new LocationClickListener(this);
	
	DialogInterface.OnClickListener dialogClickListener = new MapDialogClickListener(this);
	
 	DialogInterface.OnCancelListener dialogCancelListener = new MapDialogCancelListener(this);
	
	LocationListener locationListener = new MapLocationListener(this);
	
	private View.OnClickListener optionsClickListener = new OptionsClickListener(this);
	
 	private View.OnClickListener dashboardClickListener = new DashboardClickListener(this);
	
	private View.OnClickListener layersClickListener = new LayersClickListener(this);

	DialogInterface.OnClickListener promptClickListener = new PromptClickListener(this);

	DialogInterface.OnClickListener noticeClickListener = new NoticeClickListener(this);

	Rect visibleRect;
	OverlayManager overlayManager;
	
	/**
	 * Rebuilds visibleRect in world pixel coordinates around the current centre; forceLatLong
	 * first recentres on the city.
	 */
	private void updateVisibleRect(boolean forceLatLong) {
		if (city != null && forceLatLong) {
			currentLatitude = city.getLatitude();
			currentLongitude = city.getLongitude();
		}

		// currentLatitude and currentLongitude must be set by this point, either from the city or
		// from saved state.
		Point center = TileSystem.latLonToTile(currentLatitude, currentLongitude, zoomLevel);
		
		// Left and top edges are clamped at 0 while right and bottom are not, so near the world
		// edge the rectangle is narrower. For example, centre x 200 with viewWidth 480 gives
		// 0..440 instead of -40..440.
		int leftX = center.x > viewWidth/2 ? center.x - viewWidth/2 : 0;
		int leftY = center.y > viewHeight/2 ? center.y - viewHeight/2: 0;
		int rightX = center.x + viewWidth/2;
		int rightY = center.y + viewHeight/2;

		visibleRect = new Rect(leftX, leftY, rightX, rightY);
	}

	/**
	 * Applies the selected layer's opacity, refresh interval, title and zoom limits, stores
	 * tracking labels in preferences, and clamps zoomLevel into the new range.
	 */
	private void refreshLayerState() {
		try {
			legendImage.setImageBitmap(null);

			String title = "";
			if (currentLayer != -1) {				
				currentLayerInfo = (LayerInfo) mapData.getLayers().get(currentLayer);
				// For example, opacity 0.6 gives (int) 153.0 = 153.
				layerAlpha = (int) (currentLayerInfo.opacity * 255.0);
				refreshIntervalMs = currentLayerInfo.refreshInterval;

				if (currentLayerInfo.title != null)
					title = currentLayerInfo.title;
				
				minZoom = currentLayerInfo.minZoom;
				maxZoom = currentLayerInfo.maxZoom;
				
				// The legend bitmap is cleared first and loaded again for each layer change; the
				// background-only case keeps it empty.
				new LegendLoadTask(this, (byte) 0).execute((Void) null);
			} else {
				currentLayerInfo = null;
				layerAlpha = 255;
				refreshIntervalMs = 600000;
				
				minZoom = mapData.getMinZoom();
				maxZoom = mapData.getMaxZoom();
			}

			titleView.setText(title);
			
			// city must be non-null here; otherwise the exception path applies the fallback values
			// without clamping zoomLevel.
			CityType cityType = city.getLocationType();
			
			String productLabel = "Weather";
			String subProductLabel = "";
			
			if (currentLayerInfo != null) {
				subProductLabel = currentLayerInfo.id;	
			} else if (currentLayer < 0) {
				subProductLabel = "BackgroundOnly";
			}
			
			// Parks and schools are labelled Activities and airports Travel; every other location
			// type keeps Weather.
			if ((cityType == CityType.PARK) || (cityType == CityType.SCHOOL) || (cityType == CityType.AIRPORT)) {
				if (cityType == CityType.AIRPORT) {
					productLabel = "Travel";
				} else {
					productLabel = "Activities";
				}
			}
			
			preferencesEditor.putString("omnitureProduct", "Maps");
			preferencesEditor.putString("omnitureSubProduct", subProductLabel == null ? "" : subProductLabel);
			preferencesEditor.putString("omniturePageName", "Maps: " + city.getFullNameEn());
			preferencesEditor.putString("omnitureFullEnglishName", "");		
			preferencesEditor.putString("omnitureChannel", productLabel);
			
			preferencesEditor.commit();

			OmnitureTracker.track(mapData, getApplication(), "omniture");

			// Clamping runs after the limits change, so switching to a layer with a narrower range
			// pulls the zoom into it.
			if (zoomLevel < minZoom)
				zoomLevel = minZoom;
			
			if (zoomLevel > maxZoom)
				zoomLevel = maxZoom;
			
		} catch (Exception ex) {
			// Any failure (for example an out-of-range layer index or missing config) falls back
			// to full opacity, a 600000 interval and zoom limits 1..8.
			layerAlpha = 255;
			refreshIntervalMs = 600000;
			
			minZoom = 1;
			maxZoom = 8;		
		}
	}

	/**
	 * Straight-line distance in pixels between the first two pointers; the event must carry at
	 * least two pointers.
	 */
	private static float getPinchSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Writes the point halfway between the first two pointers into point, reusing the caller's
	 * object.
	 */
	private static void midpoint(PointF point, MotionEvent event) {
		point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
	}

	/**
	 * Play, both centring buttons and the seek bar are disabled during loading and re-enabled when
	 * animation starts in message 2.
	 */
	private void setControlsEnabled(boolean enabled) {
		playButton.setEnabled(enabled);
		centerGpsButton.setEnabled(enabled);
		centerLocationButton.setEnabled(enabled);
		stepSeekBar.setEnabled(enabled);
	}
	
	/**
	 * Reports whether any pending base-tile task (layer -1) exists at or after index, which
	 * message 2 uses to let base tiles start before layer tiles queued ahead of them.
	 */
	private synchronized boolean hasPendingTileTask(int index) {
		int taskCount = tasks.size();
		
		if (index < taskCount) {
			for (int i = index; i<taskCount; i++) {
				AsyncTask task = (AsyncTask) tasks.get(i);
				if (task.getStatus() == AsyncTask.Status.PENDING && task instanceof TileLoadTask) {
					if (((TileLoadTask) task).getLayerIndex() == -1)
						return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Drops tiles that no longer overlap visibleRect or belong to another zoom level and cancels
	 * their loads; visibleRect must be current before this is called.
	 */
	final void pruneTiles() {
		synchronized ( tiles ) {
			// The loops run backwards so that remove(i) does not shift entries not yet visited.
			for (int i=tiles.size()-1; i>=0; i--) {
				MapTile tile = (MapTile) tiles.get(i);
				if (tile != null) {
					if (Rect.intersects(tile.bounds, visibleRect) == false || tile.zoom != zoomLevel) {				
						// Cancelling holds the tile's own lock, the same lock used when message 10
						// sets loading flags.
						synchronized ( tile ) {
							tile.cancelLoads();
						}
						tiles.remove(i);
					}
				}
			}
		}
		synchronized ( tileLayers ) {
			for (int i=tileLayers.size()-1; i>=0; i--) {
				ArrayList tileRow = (ArrayList) tileLayers.get(i);
				for (int j=tileRow.size()-1; j>=0; j--) {
					MapTile tile = (MapTile) tileRow.get(j);
					if (tile != null) {
						if (Rect.intersects(tile.bounds, visibleRect) == false || tile.zoom != zoomLevel) {
							synchronized ( tile ) {
								tile.cancelLoads();
							}
							tileRow.remove(j);
						}
					}
				}
			}
		}
	}

	/**
	 * Empties frameRows and tileLayers completely and cancels every layer tile's loads; base tiles
	 * in tiles are left alone.
	 */
	static void clearLayerData(MapScreen screen) {
		synchronized ( screen.frameRows ) {
			for (int i = screen.frameRows.size()-1; i >= 0; i--) {
				ArrayList frameRow = (ArrayList) screen.frameRows.get(i);
				for (int j = frameRow.size()-1; j >= 0; j--)
					frameRow.remove(j);
				screen.frameRows.remove(i);
			}
		}
		synchronized ( screen.tileLayers ) {
			for (int i = screen.tileLayers.size()-1; i >= 0; i--) {
				ArrayList tileRow = (ArrayList) screen.tileLayers.get(i);
				for (int j = tileRow.size()-1; j >= 0; j--) {
					MapTile tile = (MapTile) tileRow.get(j);
					if (tile != null) {
						synchronized ( tile ) {
							tile.cancelLoads();
						}
					}
					tileRow.remove(j);
				}
				screen.tileLayers.remove(i);
			}
		}
	}

	/**
	 * Linear search by exact key match; returns null for a null list, a null key or no match, and
	 * the first match if keys repeat.
	 */
	static MapTile findTileByKey(ArrayList tileList, String key) {
		if (tileList == null || key == null)
			return null;

		Iterator iterator = tileList.iterator();
		while (iterator.hasNext()) {
			MapTile tile = (MapTile) iterator.next();
			if (tile.key.compareTo(key) == 0)
				return tile;
		}

		return null;
	}
	
	/**
	 * Dispatches the map's numbered messages and returns false for any number it does not handle.
	 */
	private boolean handleMessage(Message msg) {
		boolean handled = true;

		switch (msg.what) {
		
		case 11: // start the map setup task once
			if (coverageLoaded == false) {
				// The flag is set before the task starts, so a failed start is not retried.
				coverageLoaded = true;
				
				try {
					tasks.add(new MapSetupTask(this).execute((Void) null));
				} catch (Exception ex) {
				}
			}
			break;
		
			
		case 1: // queue tile loads for the visible area
			{
				// Collects the keys of every visible tile so the per-step loop below can queue one
				// load per step for each of them.
				ArrayList columns = new ArrayList();
				
				Point center = TileSystem.latLonToTile(currentLatitude, currentLongitude, zoomLevel);
    			int leftX = center.x > viewWidth/2 ? center.x - viewWidth/2 : 0;
    			int leftY = center.y > viewHeight/2 ? center.y - viewHeight/2: 0;
    			int rightX = center.x + viewWidth/2;
    			int rightY = center.y + viewHeight/2;

    			// The view edges in world pixels become an inclusive range of tile indices, so
    			// both loops use <= and cover partially visible edge tiles.
    			Point topLeftTile = TileSystem.pixelToTile(leftX, leftY);
    			Point bottomRightTile = TileSystem.pixelToTile(rightX, rightY);
				
				for (int i = 0; i <= bottomRightTile.x-topLeftTile.x; i++) {
					for (int j = 0; j <= bottomRightTile.y-topLeftTile.y; j++) {
						String key = TileSystem.tileKey(topLeftTile.x+i, topLeftTile.y+j, zoomLevel);
						columns.add(key);

						Point pos = TileSystem.tileFromKey(key);						
						int curLeftX = pos.x * 256;
						int curRightX = curLeftX + 256;
						int curLeftY = pos.y * 256;
						int curRightY = curLeftY + 256;

						// Each base tile covers a 256-pixel square, so tile (3,5) spans x
						// 768..1024 and y 1280..1536.
						tiles.add(new MapTile(this, key, curLeftX, curLeftY, curRightX, curRightY, -1, 1));
						try {
							// Tasks are only created here and left pending; message 2 starts them,
							// and a failure to create one is skipped without being counted.
							TileLoadTask task = new TileLoadTask(this, new TileRequest(this, -1, key, tileVersion), (byte) 0);
							tasks.add(task);
							loadingCount++;
						} catch (Exception ex) {
						}

						// Every layer row gets its own tile for the same key, with one image slot
						// per step.
						for (int k = 0; k < tileLayers.size(); k++)
							((ArrayList) tileLayers.get(k)).add(new MapTile(this, key, curLeftX, curLeftY, curRightX, curRightY, currentLayer, stepCount));
					}
				}
				
				// For example, 6 steps and 12 visible keys queue 72 layer loads, after the 12 base
				// loads.
				for (int i = 0; i < stepCount; i++) {
					for (int j = 0; j < columns.size(); j++) {
						String key = (String) columns.get(j);
						try {
							TileLoadTask task = new TileLoadTask(this, new TileRequest(this, i, key, tileVersion), (byte) 0);
							tasks.add(task);
							loadingCount++;
						} catch (Exception ex) {
						}
					}
				}
				
				// Starting the scheduler only when none is queued avoids running two scheduling
				// chains at once.
				if (!messageHandler.hasMessages(2))
					messageHandler.sendMessage(messageHandler.obtainMessage(2));
			}
			break;
			
		case 5: // stop location updates and use the last known network location
			// Acts only while the location dialog is showing; progressDialog is nulled in finally,
			// so later 5 messages do nothing.
			if (progressDialog != null) {
				try {
					locationManager.removeUpdates(this.locationListener);
					
					// The network provider's last known fix replaces the centre; with no fix the
					// centre is unchanged.
					Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (location != null) {
						currentLatitude = Double.valueOf(location.getLatitude());
						currentLongitude = Double.valueOf(location.getLongitude());
						
						MapScreen.this.mapView.postInvalidate();
					}
					progressDialog.dismiss();
				} catch (Exception ex) {
				} finally {
					progressDialog = null;
				}
			}
			break;
			
		case 6: // sync the step with the seek bar once loading is done
			// Polls every 100 ms until loading is finished and animation is running, then takes
			// the step from the seek bar.
			if (tasks.size() == 0 && active && animating) {
				currentStep = stepSeekBar.getProgress();
				updatePeriodInfo();
			} else {
				messageHandler.sendMessageDelayed(messageHandler.obtainMessage(6), 100);
			}
			break;
			
		case 7: // animation tick
			long currentTime = System.currentTimeMillis();
			// Time since the last step change; a step advances only after more than 1000 ms,
			// although the tick repeats every 250 ms.
			long elapsed = currentTime - lastFrameTime;

			// Finished tasks are removed here, which lets the tasks.size() == 0 checks in messages
			// 2, 6 and 9 eventually pass.
			for (int i = tasks.size()-1; i >= 0; i--) {
				AsyncTask task = (AsyncTask) tasks.get(i);
				if (task != null && task.getStatus() == AsyncTask.Status.FINISHED)
					tasks.remove(i);
			}		
			
			if (loadingBar != null) {
				if (loadingCount > 0) {
					loadingBar.incrementProgressBy(1);
					if (loadingBar.getVisibility() != View.VISIBLE)
						loadingBar.setVisibility(View.VISIBLE);
				} else {
					if (loadingBar.getVisibility() == View.VISIBLE)
						loadingBar.setVisibility(View.GONE);
					if (loadingCount < 0)
						loadingCount = 0;
				}
			} 
						
			if (elapsed > 1000 && active && animating) {
				lastFrameTime = currentTime;

				// Steps wrap, so with stepCount 6 the sequence runs 0 to 5 and then back to 0.
				if (stepCount-1 == currentStep)
					currentStep = 0;
				else
					currentStep++;

				stepSeekBar.setProgress(currentStep);
				updatePeriodInfo();
				pruneTiles();
				this.mapView.postInvalidate();
			}	
			
			// The tick reschedules itself, so removing message 7 (pause, onPause, onDestroy) is
			// what stops it.
			if (paused == false && active)
				messageHandler.sendMessageDelayed(messageHandler.obtainMessage(7), 250);
			
			break;
		
		case 9: // reload the current layer
			// A reload waits, retrying every 100 ms, until no task is queued, so it never overlaps
			// running loads.
			if (tasks.size() == 0) {
				// The order matters: controls are disabled and layer state refreshed before
				// currentStep and loadingCount reset and the RefreshTask starts.
				setControlsEnabled(false);
				refreshLayerState();
				currentStep = 0;
				loadingCount = 0;
				tasks.add(new RefreshTask(MapScreen.this, (byte) 0).execute((Void) null));
			    pruneTiles();
			    this.mapView.postInvalidate();
			} else {
				messageHandler.sendMessageDelayed(messageHandler.obtainMessage(9), 100);	
			}
			break;
			
		case 8: // resume the animation
			// Only restarts the tick; whether the step advances still depends on active and
			// animating.
			paused = false;
			messageHandler.sendMessage(messageHandler.obtainMessage(7));
			playButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_pause), null, null, null);
			break;
			
		case 2: // start pending tasks up to the connection limit
			// Starts up to 8 - activeRequests tasks per pass, so with 5 already active at most 3
			// start.
			synchronized ( activeRequests ) {
				if (activeRequests < 0)
					activeRequests = 0;
				int tasksExecuted = 0, idx = 0, taskCount;
				// Each outer pass starts one task at most; idx lets the next pass resume where the
				// last one stopped, since a started task is no longer PENDING and is skipped.
				for (int i = 0; i < 8-activeRequests; i++) {
					taskCount = tasks.size();
					for (int j = idx; j < taskCount; j++) {
						AsyncTask task = (AsyncTask) tasks.get(j);				
						if (task.getStatus() == AsyncTask.Status.PENDING) {
							if (task instanceof TileLoadTask) {
								// Base tiles start as soon as they are reached.
								if (((TileLoadTask) task).getLayerIndex() == -1) {
									task.execute(new Void[]{null});
									tasksExecuted++;
									idx = j;
									break;
								}
								// A layer tile starts only when no base tile is still pending
								// after it in the queue.
								if (hasPendingTileTask(j+1) == false) {
									task.execute(new Void[]{null});
									tasksExecuted++;
									idx = j;
									break;
								}
							} else if (task instanceof RefreshTask) {
								task.execute(new Void[]{null});
								tasksExecuted++;
								idx = j;
								break;
							}
						}
						idx = j;
					}
				}
				
				// Only increments are visible here; the count falls elsewhere as requests
				// complete.
				activeRequests += tasksExecuted;
			}
			
			if (loadingBar != null) {
				if (loadingCount > 0) {
					loadingBar.incrementProgressBy(1);
					if (loadingBar.getVisibility() != View.VISIBLE)
						loadingBar.setVisibility(View.VISIBLE);
				} else {
					if (loadingBar.getVisibility() == View.VISIBLE)
						loadingBar.setVisibility(View.GONE);
					if (loadingCount < 0)
						loadingCount = 0;
				}
			} 

			// Animation starts once the overlay exists, frames are known, no tasks remain and no
			// tile-queue or reload message is pending.
			if (overlayManager.overlay != null && frameRows.size() != 0 && 
					!messageHandler.hasMessages(1) && 
					tasks.size() == 0 && animating == false && !messageHandler.hasMessages(9)) {

				animating = true;
				lastFrameTime = System.currentTimeMillis();
				setControlsEnabled(true);
				
				// With a weather layer the tick starts and the step controls appear; with
				// background only they stay hidden.
				if (currentLayer != -1) {
					messageHandler.sendMessage(messageHandler.obtainMessage(7));
					playButton.setVisibility(View.VISIBLE);
					stepSeekBar.setVisibility(View.VISIBLE);
					periodLayout.setVisibility(View.VISIBLE);
					updatePeriodInfo();
				} else {
					playButton.setVisibility(View.INVISIBLE);
					stepSeekBar.setVisibility(View.INVISIBLE);
					periodLayout.setVisibility(View.INVISIBLE);
				}
				
				if (paused) {
					playButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_play), null, null, null);
				} else {
					playButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_pause), null, null, null);
				}
					
				// Once animating, message 10 back-fills tiles that are visible but have no image.
				if (!messageHandler.hasMessages(10))
					messageHandler.sendMessage(messageHandler.obtainMessage(10));				
			} else if (currentLayer < 0) {
				// While background-only and still loading, the view is redrawn on each pass so new
				// base tiles appear.
				if (mapView.isReady())
					this.mapView.postInvalidate();
			}

			// The scheduler repeats every 500 ms for as long as the activity keeps posting it.
			if (!messageHandler.hasMessages(2))
				messageHandler.sendMessageDelayed(messageHandler.obtainMessage(2), 500);

			break;
			
		case 10: // queue loads for visible tiles that still have no image
			// Tiles with no image that are not loading, have failed fewer than 2 times and overlap
			// the view are re-queued; after two failures a tile is no longer retried here.
			if (animating) {
				try {
					for (int i = 0; i < tiles.size(); i++) {
						MapTile tile = (MapTile) tiles.get(i);
						if (tile.images[0] == null && !tile.loading[0] && tile.failureCount < 2 && 
								Rect.intersects(tile.bounds, visibleRect)) {
							
							// The loading flag is set before queuing so the next pass does not
							// queue the same tile again; it is cleared if creating the task fails.
							tile.loading[0] = true;

							try {
								TileLoadTask task = new TileLoadTask(this, new TileRequest(this, -1, tile.key, tileVersion), (byte) 0);
								tasks.add(task);
								loadingCount++;
							} catch (Exception ex) {
								tile.loading[0] = false;
							}
						}
					}					
					
					// Row j of tileLayers is paired with row j of frameRows, so both lists must
					// have the same number of rows.
					for (int j = 0; j < tileLayers.size(); j++) {
						ArrayList tileRow = (ArrayList) tileLayers.get(j);
						ArrayList frameRow = (ArrayList) frameRows.get(j);

						for (int i = 0; i < tileRow.size(); i++) {
							MapTile tile = (MapTile) tileRow.get(i);
							for (int k = 0; k < stepCount; k++) {
								// Steps whose frame is not marked actual are never requested.
								if (!((MapFrame) frameRow.get(k)).actual)
									continue;
								
								if (tile.images[k] == null && !tile.loading[k] && tile.failureCount < 2 && 
										Rect.intersects(tile.bounds, visibleRect)) {

									// The flag is set under the tile's lock, the lock pruneTiles
									// and onDestroy hold while cancelling loads.
									synchronized ( tile ) {
										tile.loading[k] = true;
										try {
											TileLoadTask task = new TileLoadTask(this, new TileRequest(this, k, tile.key, tileVersion), (byte) 0);
											tasks.add(task);
											loadingCount++;
										} catch (Exception ex) {
											tile.loading[k] = false;
										}
									}
								}
							}
						}
					}
				} catch (Exception ex) {}
			}
			break;
			
		default:
			handled = false;
		}		
			
		return handled;
	}
	
	/**
	 * Ids outside 0..7 are ignored.
	 */
	private synchronized void stopTileLoader(int id) {
		if (id >= 0 && id < 8) {
			TileLoader loader = tileLoaders[id]; 
			loader.cancel();
		}
	}
	
	/**
	 * Hands out the first loader that is not busy, claimed while this method holds the lock so two
	 * callers cannot get the same one; returns null when all eight are busy.
	 */
	final synchronized TileLoader findIdleTileLoader() {
		for (TileLoader loader : tileLoaders)
			if (!loader.isBusy())
				return loader.claim();
		
		return null;
	}
	
	/**
	 * Reads layer extents from mapCoverage.xml: each layer element has an id attribute, a topleft
	 * child with lat and lon for top and left, and a bottomright child for bottom and right.
	 */
	private void loadCoverageLayers() {
		try {
			String id = null;
			Double left = null, top = null, right = null, bottom = null;
			
			FileInputStream inputStream = openFileInput("mapCoverage.xml");
			if (inputStream != null) {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(inputStream, null);
				int eventType;
				
		        eventType = parser.getEventType();
		        String tagName;
				
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					
					case XmlPullParser.END_TAG:
						tagName = parser.getName();
						// A layer is added at its closing tag only when the id and all four bounds
						// were found.
						if (tagName.equalsIgnoreCase("layer") && id != null && left != null && top != null & right != null && bottom != null)
							coverageLayers.add(new CoverageLayer(this, id, top, left, bottom, right));
						break;
						
					case XmlPullParser.START_TAG:
						tagName = parser.getName();
						
						if (tagName.equalsIgnoreCase("layer")) {
							// Values are reset at each opening layer tag so bounds from the
							// previous layer do not carry over.
							id = null;
							left = top = right = bottom = null;
							
							for (int i=0; i<parser.getAttributeCount(); i++)
								if (parser.getAttributeName(i).equalsIgnoreCase("id"))
									id = parser.getAttributeValue(i);
						} else if (tagName.equalsIgnoreCase("topleft")) {
							for (int i=0; i<parser.getAttributeCount(); i++) {
								if (parser.getAttributeName(i).equalsIgnoreCase("lat"))
									top = Double.parseDouble(parser.getAttributeValue(i));
								else if (parser.getAttributeName(i).equalsIgnoreCase("lon"))
									left = Double.parseDouble(parser.getAttributeValue(i));
							}
						} else if (tagName.equalsIgnoreCase("bottomright")) {
							for (int i=0; i<parser.getAttributeCount(); i++) {
								if (parser.getAttributeName(i).equalsIgnoreCase("lat"))
									bottom = Double.parseDouble(parser.getAttributeValue(i));
								else if (parser.getAttributeName(i).equalsIgnoreCase("lon"))
									right = Double.parseDouble(parser.getAttributeValue(i));
							}
						}
						break;
					}
					eventType = parser.next();
				}
				inputStream.close();
			}
		} catch (Exception ex) {}
	}
	
	/**
	 * Matches the layer id case-insensitively and returns its extent at the current zoom, or null
	 * if no coverage is known.
	 */
	public final Rect getCoverageRect(String layerId) {
		for (int i=0; i<coverageLayers.size(); i++)  {
			CoverageLayer l = (CoverageLayer) coverageLayers.get(i);
			if (l.getId().equalsIgnoreCase(layerId)) 
				return l.getRect(zoomLevel);
		}
		
		return null;
	} 
		
	@Override
	public void onBackPressed() {
		// -1 is Activity.RESULT_OK.
		setResult(-1);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		active = false;
		
		// The selected layer is persisted before teardown.
		preferencesEditor.putInt("mapCurrentLayer", currentLayer);
		preferencesEditor.commit();
		
		// Base and layer tiles are cancelled and recycled under their own locks, then every queued
		// task is cancelled.
		for (MapTile tile : (ArrayList<MapTile>) tiles) {
			if (tile != null) {
				synchronized ( tile ) {
					tile.cancelLoads();
					tile.recycle();
				}
			}
		}
		
		for (int j=0; j<tileLayers.size(); j++) {
			for (MapTile tile : (ArrayList<MapTile>) tileLayers.get(j)) {
				if (tile != null) {
					synchronized ( tile ) {
						tile.cancelLoads();
						tile.recycle();
					}
				}
			}
		}

		for (int i=0; i < tasks.size(); i++)
			((AsyncTask) tasks.get(i)).cancel(true);
		
		System.gc();
	    
        MapStateStore.save(this, mapData.getCityId(), mapData.getSavedLatitude());
		
		// Removing the repeating messages stops the tick, scheduler, reload and tile-queue chains
		// from running on the destroyed activity.
		messageHandler.removeMessages(7);
		messageHandler.removeMessages(2);
		messageHandler.removeMessages(9);
		messageHandler.removeMessages(1);
		messageHandler.removeMessages(10);

		if (adHelper != null)
			adHelper.destroy();

		super.onDestroy();
	}
	
	@Override
	public void onLowMemory() {
		pruneTiles();
		super.onLowMemory();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stops the tick and scheduler; onResume posts both again if they are not queued.
		messageHandler.removeMessages(7);
		messageHandler.removeMessages(2);

		if (adHelper != null)
			adHelper.pause();
	}

	@Override
	protected void onResume() {
		// A non-negative ROAMINGCITY id names the current location city; -1 means none is set.
		final int roamingCityId = preferences.getInt("ROAMINGCITY", -1); 
		boolean good = true;

		// A city loaded from the database is kept only while no roaming id is set and the same row
		// exists as a manual city, in which case it becomes a plain city and loses its location
		// icon; otherwise the screen closes.
		if (city != null && city.isFromDatabase()) {
			// No roaming id: either keep the city as a manual one, or finish, returning to the
			// start screen when manual cities remain.
			if (roamingCityId < 0) {
				if (City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) != null) {
					city.clearFromDatabase();
					((TextView) findViewById(R.id.txt_city_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				} else { 
					if (WeatherEyeContentProvider.countManualCities(this) <= 0) {
						setResult(-1);
					} else { 
						Intent intent = new Intent(this, StartupScreen.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					good = false;
					finish();
				}
			} else if (city.getRowId() != roamingCityId) {
				// A different roaming city restarts the start screen with that city, if it can be
				// loaded.
				City roaming = City.loadById(MapScreen.this, roamingCityId);
				
				if (roaming != null) {
					Intent i = new Intent(MapScreen.this, StartupScreen.class);
					i.putExtra("CITY", roaming);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
					good = false;
				}
			}
		} else if (city == null || City.findByIdAndSource(this, city.getRowId(), CitySource.MANUAL) == null) {
			// A city that is null or not a stored manual city closes the screen; the start screen
			// opens unless there are no manual cities and no roaming city.
			if (WeatherEyeContentProvider.countManualCities(this) <= 0 && roamingCityId < 0) {
				setResult(-1);
			} else {
				Intent intent = new Intent(this, StartupScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			good =  false;
			finish();
		}

		// Setup below runs only when the screen is staying open.
		if (good) {
			preferencesEditor.putString("adPageValue", "");
			preferencesEditor.commit();

			// The unit setting is re-read so a change made in options applies when returning.
			metricUnits = preferences.getBoolean("systemSelectorLeftSelected", true);

			// The hasMessages checks keep a second tick or scheduler chain from starting when
			// resuming without a pause.
			if (!messageHandler.hasMessages(7))
				messageHandler.sendMessage(messageHandler.obtainMessage(7));

			if (!messageHandler.hasMessages(2))
				messageHandler.sendMessage(messageHandler.obtainMessage(2));
			
			// Each resume with ads enabled counts one impression before the ad is created and
			// loaded.
			if (!AdHelper.isAdHidden(this)) {
				preferencesEditor.putInt("impressionCount", preferences.getInt("impressionCount", 0)+1);
				preferencesEditor.commit();

				adHelper = AdHelper.createAd(this, mapData, city, "maps"); 
				if (adHelper != null) {
					if (AdHelper.useAltLayout)
						adHelper.load(AdHelper.buildSectionAdRequest(this, mapData, "maps", adHelper.getAdSection()));
					else 
						adHelper.load(AdHelper.buildAdRequest(this, mapData, "maps"));
				}
			} else {
				AdHelper.handleAdHidden(this);		
			}
		}	
	
		super.onResume();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Keeps the language and city across a configuration change so onCreate can detect a
		// language switch.
		return new RetainedState(this.language, this.city);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The centre and zoom are saved so onCreate can restore the view.
		outState.putDouble("currentLat", currentLatitude);
		outState.putDouble("currentLong", currentLongitude);
		outState.putInt("currentZoomLevel", zoomLevel);
		
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds state, views and loaders, then starts setup; refreshLayerState needs mapData and the
	 * title and legend views, so it must come after both are set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		RetainedState retainedState = (RetainedState) getLastNonConfigurationInstance();
		// Language 0 when the default locale's ISO 639-2 code is fra or fre, otherwise 1.
		language = (Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0 : 1);
		
		// If the language changed since the previous instance, the start screen is reopened with
		// the retained city and this activity finishes.
		if (retainedState != null && retainedState.getLanguage() != language) {
			Intent i1 = new Intent(MapScreen.this, StartupScreen.class);
			City c = retainedState.getCity();
			
			if (c != null)
				i1.putExtra("CITY", c);
			
			i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i1);
			finish();
		}

		active = true;
		paused = false;
		animating = false;
		panDelayed = false;
		coverageLoaded = false;
		touching = pinching = false;
		lastFrameTime = 0;
		activeRequests = 0;
		loadingCount = 0;
		frames = null;
		
		Display display = getWindowManager().getDefaultDisplay(); 
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
		viewWidth = displayWidth;
		viewHeight = displayHeight - 152;
		
		setContentView(R.layout.map_screen);
		// The handler must exist before any message is posted, including those posted later in
		// this method.
		messageHandler = new MapHandler(this);
		
		final Bundle extras = getIntent().getExtras();
		if (extras == null)
			city = null;
		else
			city = extras.getParcelable("CITY");
		
		String preferencesName = getResources().getString(R.string.weather_eye_android_preferences_name);
        preferences = getSharedPreferences(preferencesName, MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		preferencesEditor.putString("curScreenID", "5");
		preferencesEditor.commit();
		
		typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Bd.otf");	
		metricUnits = preferences.getBoolean("systemSelectorLeftSelected", true);
		frameRows = new ArrayList();
		tileLayers = new ArrayList();
        tasks = new ArrayList();

        tiles = new ArrayList();
		coverageLayers = new ArrayList();
		overlayManager = new OverlayManager(this);

		currentLatitude = null;
		currentLongitude = null;
		loadingBar = null;

		locationPending = false;
		currentStep = 0;
		stepCount = 0;
		tileVersion = 0;
		// These defaults hold until the chart configuration loads; zoom 7 is also the fallback if
		// loading fails.
		currentLayer = 0;
		zoomLevel = 7;
		minZoom = 7;
		maxZoom = 7;
		
		// The header shows the city name, with a location icon for database cities and a postal
		// marker when a postal code exists, and the centring button icon follows the location
		// type.
		if (city != null) {
			TextView cityView = (TextView) findViewById(R.id.txt_city_name);
			cityView.setText(city.getNameForLanguage(language));
			cityView.setTypeface(typeface);			
			
			if(city.isFromDatabase()) {
				cityView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.location_gps_small), null, null, null);				
			}  else
				cityView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			
			if (city.hasPostalCode()) {
				ImageView imageView = (ImageView) findViewById(R.id.iv_footer_pointcast);
				imageView.setBackgroundResource(R.drawable.location_small_pointcast);
			} else {
				ImageView imageView = (ImageView) findViewById(R.id.iv_footer_pointcast);
				imageView.setBackgroundResource(0);
			}
			
			TextView postalCode = (TextView) findViewById(R.id.txt_postal_code);			
			String postalCodeText = city.getFormattedPostalCode();

			// Without a postal code the name is larger and vertically centred (gravity 16); with
			// one it is smaller and top-aligned (gravity 48) above the code.
			if (postalCodeText == null || postalCodeText.length() <= 0) {
				cityView.setTextSize(18);
				cityView.setGravity(16);
				postalCode.setVisibility(View.GONE);
			} else { 
				cityView.setTextSize(16);
				cityView.setGravity(48);
				postalCode.setText(postalCodeText);
				postalCode.setVisibility(View.VISIBLE);
			}
			
			if (city.hasPostalCode()) {
				Button centerLocationButton = (Button) findViewById(R.id.btn_map_center_location);
				centerLocationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_maps_pointcast), null, null, null);
			} else {
				if (city.getLocationType() == CityType.CITY) {
					Button centerLocationButton = (Button) findViewById(R.id.btn_map_center_location);
					centerLocationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_maps_city), null, null, null);
				} else if (city.getLocationType() == CityType.PARK) {
					Button centerLocationButton = (Button) findViewById(R.id.btn_map_center_location);
					centerLocationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_maps_park), null, null, null);
				} else if (city.getLocationType() == CityType.SCHOOL) {
					Button centerLocationButton = (Button) findViewById(R.id.btn_map_center_location);
					centerLocationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_maps_school), null, null, null);
				} else if (city.getLocationType() == CityType.AIRPORT) {
					Button centerLocationButton = (Button) findViewById(R.id.btn_map_center_location);
					centerLocationButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_maps_airport), null, null, null);
				}
			}
		}
		
		// A failed configuration load leaves mapData null and layerCount 0; refreshLayerState then
		// falls back through its exception path.
		try {
			mapData = ChartConfig.load(language, this);			
			zoomLevel = mapData.getDefaultZoom();
			layerCount = mapData.getLayers().size();
		} catch (Exception e) {
			zoomLevel = 7;
			layerCount = 0;
		}
		
		if (savedInstanceState != null) {
			currentLatitude = savedInstanceState.getDouble("currentLat", -1);
			currentLongitude = savedInstanceState.getDouble("currentLong", -1);
			// -1 marks a missing saved value; if either coordinate is missing both are cleared.
			if (currentLatitude == -1 || currentLongitude == -1)
				currentLatitude = currentLongitude = null;
			zoomLevel = savedInstanceState.getInt("currentZoomLevel", 7);
			// With restored state the saved centre is kept; a fresh start centres on the city.
			updateVisibleRect(false);
		} else {
			updateVisibleRect(true);
		}

		// The map view is created after the visible rectangle exists and receives this activity's
		// touch handling.
		mapView = new MapView(this, this);
		mapView.setOnTouchListener(this);
		
		((RelativeLayout) findViewById(R.id.rl_center_map)).addView(mapView);

		headerLayout = (RelativeLayout) findViewById(R.id.rl_map_header);
		footerLayout = (RelativeLayout) findViewById(R.id.rl_map_footer);

		periodLayout = (LinearLayout) findViewById(R.id.ll_map_period_layout);
		periodLayout.setVisibility(View.INVISIBLE);

		loadingBar = (ProgressBar) findViewById(R.id.pb_map_loading);
		loadingBar.bringToFront();
		
		titleView = (TextView) findViewById(R.id.tv_map_title);
		titleView.setTypeface(typeface);
		timeView = (TextView) findViewById(R.id.tv_map_period_time);
		timeView.setTypeface(typeface);
		rainView = (TextView) findViewById(R.id.tv_map_period_rain_value);
		rainView.setTypeface(typeface);
		snowView = (TextView) findViewById(R.id.tv_map_period_snow_value);
		snowView.setTypeface(typeface);
		stepSeekBar = (SeekBar) findViewById(R.id.sb_map_seek_step);
		playButton = (Button) findViewById(R.id.btn_map_play);
		centerGpsButton = (Button) findViewById(R.id.btn_map_center_gps);
		centerLocationButton = (Button) findViewById(R.id.btn_map_center_location);
		legendImage = (ImageView) findViewById(R.id.iv_map_legend);
		legendImage.bringToFront();
		
		findViewById(R.id.iv_bing_logo).bringToFront();
		findViewById(R.id.rl_map_logolegend).bringToFront();

		playButton.setOnClickListener(playClickListener);
		centerGpsButton.setOnClickListener(gpsClickListener);
		centerLocationButton.setOnClickListener(locationClickListener);
		
		Button layersButton = (Button) findViewById(R.id.btn_map_layers);
		layersButton.setOnClickListener(layersClickListener);
		
		Button dashboardButton = (Button) findViewById(R.id.btn_map_dashboard);
		dashboardButton.setOnClickListener(dashboardClickListener);
		
		Button optionsButton = (Button) findViewById(R.id.btn_option_screen);
		optionsButton.setOnClickListener(optionsClickListener);
		
		stepSeekBar.setOnSeekBarChangeListener(seekBarListener);
		setControlsEnabled(false);
		
		findViewById(R.id.rl_map_toolbar).bringToFront();
		findViewById(R.id.ll_map_period_layout).bringToFront();
		
		refreshLayerState();
		
		// One loader per request slot, numbered 0..7.
		tileLoaders = new TileLoader[8];
		for (int i=0; i<tileLoaders.length; i++)
			tileLoaders[i] = new TileLoader(this, i);

		// Coverage must be loaded before getCoverageRect is used.
		loadCoverageLayers();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// The setup task is tracked in tasks, so animation cannot begin until it finishes; the
		// initial load task is not tracked.
		tasks.add(new MapSetupTask(this).execute((Void) null));
        new InitialLoadTask(this, (byte) 0).execute((Void) null);
	}
	
	/**
	 * Handles drag to pan and two-finger pinch to zoom, and always consumes the event.
	 */
	@Override public boolean onTouch(View v, MotionEvent event) { 
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		
		// The first finger's position is the reference for the first pan step.
		case MotionEvent.ACTION_DOWN:
			lastTouchPoint.set(event.getX(), event.getY());
			touching = true;				
			break;
			
		case MotionEvent.ACTION_UP:
			touching = false;
			break;
			
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpan = getPinchSpacing(event);
			// A pinch starts only if the fingers are more than 10 pixels apart, measured against
			// the current draw matrix and their midpoint.
			if (startSpan > 10f) {
				savedMatrix.set(this.mapView.drawMatrix);
				pinching = true;
				midpoint(lastTouchPoint, event);
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			// Any drag or pinch pauses playback and removes pending tick and resume messages.
			if (touching || pinching) {
				paused = true;
				playButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_play), null, null, null);
				messageHandler.removeMessages(7);
				messageHandler.removeMessages(8);
			}
			
			if (touching) {
				// Once the layer's refresh interval has passed since lastRefreshTime and animation
				// is running, the first drag posts one reload; panDelayed stops later moves from
				// posting more.
				if (!panDelayed && (lastRefreshTime + refreshIntervalMs*1000) < System.currentTimeMillis() && animating) {
					panDelayed = true;
					messageHandler.sendMessage(messageHandler.obtainMessage(9));
				}
				
				// The world is 256 << zoom pixels across, for example 32768 at zoom 7.
				long numPixels = 256L << zoomLevel;
				Integer halfWidth = viewWidth/2;
				Integer halfHeight = viewHeight/2;

				// The centre is converted to world pixels, moved, clamped, then converted back to
				// latitude and longitude.
				Point center = TileSystem.latLonToTile(currentLatitude, currentLongitude, zoomLevel);
				
				PointF touchPoint = new PointF();
				if (pinching)
					midpoint(touchPoint, event);
				else 
					touchPoint.set(event.getX(), event.getY());
				
				// Dragging right moves the centre left. Clamping keeps half a view from each edge,
				// so with viewWidth 480 at zoom 7 the centre x stays within 240..32528.
				center.x = center.x + (int) (lastTouchPoint.x - touchPoint.x); 
				if (center.x < halfWidth)
					center.x = halfWidth;
				else if ((numPixels - center.x) < halfWidth)
					center.x = (int) numPixels - halfWidth;

    			center.y = center.y + (int) (lastTouchPoint.y - touchPoint.y);
				if (center.y < halfHeight)
					center.y = halfHeight;
				else if ((numPixels - center.y) < halfHeight)
					center.y = (int) numPixels - halfHeight;
				
				currentLatitude = TileSystem.tileToLatitude(center.y, zoomLevel);
				currentLongitude = TileSystem.tileToLongitude(center.x, zoomLevel);
				
				// The new touch point becomes the reference, so each move applies only the delta
				// since the previous event.
				lastTouchPoint.set(touchPoint.x, touchPoint.y);
				
				if (pinching) {
					endSpan = getPinchSpacing(event);
					if (endSpan > 10f) {
						// For example, a start span of 200 and a current span of 300 give a scale
						// of 1.5.
						float scale = 1 + ((endSpan - startSpan) / startSpan);
						
    					// At the zoom limits, scaling in the blocked direction is reset to 1 so
    					// the view does not enlarge or shrink past them.
    					if ((scale > 1 && zoomLevel == maxZoom) || (scale < 1 && zoomLevel == minZoom)) {
    						scale = 1;
    					} 
    					
						zoomMatrix.set(savedMatrix);
						zoomMatrix.postScale(scale, scale, halfWidth, halfHeight);
					}
				}
				
				this.mapView.postInvalidate();
			}
			break;
			
		// Lifting a second finger ends both pan and pinch, then converts the pinch into whole zoom
		// levels.
		case MotionEvent.ACTION_POINTER_UP:
			touching = false;
			pinching = false;
			
			int curZoom = zoomLevel;
			
			// Every 128 pixels of span change is one zoom level, truncated; for example 200 to 470
			// is 270 / 128 = 2 levels in, clamped to maxZoom.
			if (endSpan < startSpan) {
				curZoom = curZoom - (int) ((startSpan - endSpan)/128);
				if (curZoom < minZoom)
					curZoom = minZoom;
			} else {
				curZoom = curZoom + (int) ((endSpan - startSpan)/128);
				if (curZoom > maxZoom)
					curZoom = maxZoom;
			}
			
			// A real zoom change stops animation and bumps tileVersion before the reload message,
			// so tiles are requested again for the new level.
			if (curZoom != zoomLevel) {
				zoomLevel = curZoom;
				messageHandler.removeMessages(7);
				animating = false;
				tileVersion++;
				messageHandler.sendMessage(messageHandler.obtainMessage(9));
			}
			
			break;
		}
		
		return true;
	}
}
