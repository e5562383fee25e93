/*
 * Shows a grid of weather observation details for one location. It combines the current-weather
 * model passed in the arguments with yesterday's high and low, which it fetches through loaders.
 * When the view is created it shows items built from the argument model and loads only yesterday's
 * values. A matching LocationDataEvent received while resumed reloads both. Each successful
 * response replaces that item type in the adapter and resets the grid's column count to suit the
 * new item count.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel;
import com.rensavel.weathereyeandroid.core.model.data.YesterdayHiLoModel;
import com.rensavel.weathereyeandroid.unified.Application;
import com.rensavel.weathereyeandroid.unified.adapters.ObservationDetailAdapter;
import com.rensavel.weathereyeandroid.unified.common.LocalizedFragment;
import com.rensavel.weathereyeandroid.unified.common.ObservationDetailItems;
import com.rensavel.weathereyeandroid.unified.events.LocationData;
import com.rensavel.weathereyeandroid.unified.events.LocationDataEvent;
import com.rensavel.weathereyeandroid.unified.loaders.CurrentWeatherLoader;
import com.rensavel.weathereyeandroid.unified.loaders.WeatherRequest;
import com.rensavel.weathereyeandroid.unified.loaders.YesterdayHiLoLoader;
import com.rensavel.weathereyeandroid.unified.model.observationdetail.ObservationDetailItemModel;

import shared.lib.common.data.json.JsonConverter;
import shared.lib.common.data.network.DataError;
import shared.lib.common.data.network.DataListener;
import shared.lib.common.data.services.weather.WeatherRepository;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentObservationDetail extends LocalizedFragment {

	private RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;
	private ObservationDetailAdapter adapter;
	private Context context;
	/**
	 * Taken from the Application singleton when the fragment is constructed, so that instance must
	 * exist before this fragment is created.
	 */
	private final WeatherRepository weatherRepository = Application
			.getInstance().getWeatherRepository();
	private CurrentWeatherLoader currentWeatherLoader;
	private YesterdayHiLoLoader yesterdayLoader;
	private CurrentWeatherModel currentWeather;
	private YesterdayHiLoModel yesterdayHiLo;
	private Resources resources;
	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Kept for building the layout manager and adapter, and cleared in onDetach.
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments != null) {
			// The location arrives as a Serializable and the current weather as JSON; when the
			// JSON key is absent, null is passed to the converter.
			this.locationModel = (LocationModel) arguments
					.getSerializable("FragmentObservationDetail:locationModel");
			currentWeather = JsonConverter.fromJson(
					arguments.getString("FragmentObservationDetail:currentWeatherModel", null),
					CurrentWeatherModel.class);
		}

		currentWeatherLoader = new CurrentWeatherLoader(weatherRepository);
		yesterdayLoader = new YesterdayHiLoLoader(weatherRepository);
		resources = getResources();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_observation_detail, container, false);
	}

	@Override
	public void onDestroy() {
		// With the loaders set to null, both load methods skip their requests if loadData runs
		// later.
		locationModel = null;
		currentWeatherLoader = null;
		yesterdayLoader = null;
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter is detached from the RecyclerView before the references are dropped.
		recyclerView.setAdapter(null);
		adapter = null;
		layoutManager = null;
	}

	@Override
	public void onDetach() {
		context = null;
		super.onDetach();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LocationDataEvent event) {
		if (event != null) {
			LocationData eventData = event.getData();
			if (eventData != null
					&& eventData.matchesSearchCode(locationModel.getSearchcode())) {
				loadData(true);
			}
		}
	}

	@Override
	public void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration lasts from onResume to onPause, so events are handled only while the
		// fragment is resumed.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView = (RecyclerView) view.findViewById(R.id.observation_detail_recycler_view);
		recyclerView.setHasFixedSize(true);

		// The grid starts at four columns, and getSpanCount replaces that once a response arrives.
		layoutManager = new GridLayoutManager(context, 4);
		recyclerView.setLayoutManager(layoutManager);
		
		// The first items come from the argument model, which may be null when no JSON was passed.
		List<ObservationDetailItemModel> items = ObservationDetailItems.createItems(currentWeather);
		adapter = new ObservationDetailAdapter(context, items);
		recyclerView.setAdapter(adapter);

		// Only yesterday's values are fetched here, because current weather was already supplied
		// in the arguments.
		loadData(false);
	}

	/**
	 * Always loads with the refresh flag set, and passes the held currentWeather in the request
	 * along with the listener.
	 */
	private void loadCurrentWeather() {
		if (currentWeatherLoader != null) {
			DataListener weatherListener = new DataListener<CurrentWeatherModel>() {

				@Override
				public void onError(DataError error) {
					if (adapter != null) {
						// On error, the current-weather items are cleared by updating that type
						// with null.
						adapter.update(null, ObservationDetailItems.getCurrentWeatherType());
					}
				}

				@Override
				public void onResponse(CurrentWeatherModel response) {
					updateCurrentWeather(response);
				}			
			};
			
			WeatherRequest<CurrentWeatherModel> weatherRequest = new WeatherRequest<CurrentWeatherModel>(
					currentWeather, weatherListener);
			
			currentWeatherLoader.load(locationModel, weatherRequest, true);
		}
	}

	private void loadYesterdayHiLo(boolean isPtr) {
		if (yesterdayLoader != null) {
			DataListener yesterdayListener = new DataListener<YesterdayHiLoModel>() {

				@Override
				public void onError(DataError error) {
					if (adapter != null) {
						adapter.update(null, ObservationDetailItems.getYesterdayType());
					}
				}

				@Override
				public void onResponse(YesterdayHiLoModel response) {
					// The response is kept so the next request carries it.
					yesterdayHiLo = response;
					List<ObservationDetailItemModel> items = ObservationDetailItems.createItems(yesterdayHiLo);
					if (adapter != null) {
						adapter.update(items, ObservationDetailItems.getYesterdayType());

						int spanCount = getSpanCount(
								resources, adapter.getItemCount());

						GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
						gridLayoutManager.setSpanCount(spanCount);						
					}
				}						
			};

			
			WeatherRequest<YesterdayHiLoModel> weatherRequest = new WeatherRequest<YesterdayHiLoModel>(
					yesterdayHiLo, yesterdayListener);
			
			yesterdayLoader.load(locationModel, weatherRequest, isPtr);
		}
	}

	/**
	 * Public, so it can be called from outside. It always stores the model for later requests, but
	 * touches the view only while the adapter exists.
	 */
	public void updateCurrentWeather(CurrentWeatherModel weather) {
		currentWeather = weather;
		
		List<ObservationDetailItemModel> items = ObservationDetailItems.createItems(currentWeather);
		if (adapter != null) {
			adapter.update(items, ObservationDetailItems.getCurrentWeatherType());

			int spanCount = getSpanCount(
					resources, adapter.getItemCount());
			
			GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			gridLayoutManager.setSpanCount(spanCount);
		}
	}
	
	/**
	 * Chooses a column count defined in resources from the item count: 7 or more uses the 7-plus
	 * value, 5 or 6 the 5-plus value, and anything fewer the default. For example, 6 items fall
	 * into the 5-plus branch.
	 */
	private static int getSpanCount(Resources resources, int itemCount) {
		int spanCount;
		if (itemCount >= 7) {
			spanCount = resources.getInteger(R.integer.observation_detail_span_count_7_plus);
		} else if (itemCount >= 5) {
			spanCount = resources.getInteger(R.integer.observation_detail_span_count_5_plus);
		} else {
			spanCount = resources.getInteger(R.integer.observation_detail_span_count_default);
		}
		return spanCount;
	}
	
	/**
	 * With isPtr true it reloads current weather and yesterday's values; with false it loads only
	 * yesterday's. Without a location, the adapter is switched to the no-location type instead.
	 */
	public void loadData(boolean isPtr) {
		if (locationModel != null) {
			if (isPtr){
				loadCurrentWeather();
			}
			loadYesterdayHiLo(isPtr);
		} else {
			if (adapter != null) {
				adapter.update(null, ObservationDetailItems.getNoLocationType());
			}
		}
	}
}
