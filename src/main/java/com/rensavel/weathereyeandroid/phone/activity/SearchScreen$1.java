/*
 * Handles the results of location searches for SearchScreen. A result with at least one location
 * group becomes the screen's lastResult and the list is redrawn. A null or empty result shows a
 * dialog only when the search input is not active. Errors show a network or a general error
 * dialog, counted in the screen's errorCount, which limits what is shown while the input is
 * active.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.SearchResult;
import com.rensavel.WeatherEyeAndroid.core.service.BaseResultCallback;
import com.rensavel.WeatherEyeAndroid.core.service.PauseAware;
import com.rensavel.WeatherEyeAndroid.core.service.ServiceException;

import java.util.List;

class SearchScreen$1 extends BaseResultCallback {

	final SearchScreen searchScreen;
	
	SearchScreen$1(SearchScreen screen, PauseAware pauseAware)
	{
		super(pauseAware);
		searchScreen = screen;
	}

	public void onResultReceived(SearchResult result)
	{
		List<List<LocationModel>> list = null;
		if(result != null)
		{
			list = result.getLocations();
		}
		// For example, a null result or an empty getLocations() list leaves the previous
		// lastResult and the shown list unchanged.
		if(list != null && list.size() > 0)
		{
			searchScreen.lastResult = result;
			searchScreen.refreshResults();
		} else
		if(!searchScreen.searchInput.isActive())
		{
			searchScreen.showDialog(searchScreen.context, 2131296609, android.R.drawable.ic_dialog_info, 2131296608);
		}
	}

	@Override
	public void onError(ServiceException e)
	{
		// only one dialog while the input is active, except for a first network error
		if(searchScreen.searchInput.isActive() && (searchScreen.errorCount != 0 || !e.isNetworkError()))
		{
			return;
		}
		// Example: input active, errorCount 0 and a network error, so a dialog is shown and the
		// count becomes 1. A later error while the input is active then returns early. With the
		// input inactive, every error shows a dialog and increments the count.
		searchScreen.errorCount++;
		if(e.isNetworkError())
			searchScreen.showDialog(searchScreen.context, 2131296576, android.R.drawable.ic_dialog_info, 2131296575);
		else
			searchScreen.showDialog(searchScreen.context, 2131296609, android.R.drawable.ic_dialog_info, 2131296608);
	}
	
	@Override //bridge method
    public void onResult(Object result) 
    {
        // Casts the untyped result to SearchResult; any other type throws ClassCastException here.
        onResultReceived((SearchResult)result);
    }
}
