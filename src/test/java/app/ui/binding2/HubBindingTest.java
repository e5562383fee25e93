/*
 * Inflates the hub layout through data binding and drives its warning bar. Binding a
 * WarningBarModel and flushing pending bindings sets the container's visibility and its two text
 * views. A click on the container hands the model's alert to the AlertRepository bound as the
 * weather state. The repository is an anonymous in-memory stub, so saved alerts can be inspected
 * directly.
 */
package app.ui.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.alerts.model.AlertModel;
import com.rensavel.android.features.home.card.currentweather.viewmodel.WarningBarModel;
import com.rensavel.android.features.location.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.alerts.AlertRepository;
import io.reactivex.Observable;

/**
 * The hub's weather screen layout as FragmentHub inflates it (DataBindingUtil, fragment_hub): the warning bar shows the
 * model it is given, and a tap on it saves the model's alert through the repository set as the weather state.
 */
@RunWith(RobolectricTestRunner.class)
public class HubBindingTest {

    private HomeFragmentBinding inflate() {
        // Wrapping the application in a Material Components theme gives the layout's themed
        // attributes something to resolve against.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // No parent and no attaching, so the binding is built detached and the test reads view
        // state without any window.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_hub, null, false);
    }

    @Test
    public void warningBarShowsTheModelAndSavesItsAlertOnTap() {
        HomeFragmentBinding binding = inflate();
        List<AlertModel> saved = new ArrayList<>();
        binding.setWeatherState(new AlertRepository() {
            @Override public List getAlerts() { return saved; }
            @Override public Observable loadAlerts(LocationModel location, boolean fromLocalStorage) { return Observable.empty(); }
            @Override public void saveAlert(AlertModel alertModel) { saved.add(alertModel); }
        });
        // Before any warning model is bound, the bar starts hidden.
        assertEquals(View.GONE, binding.dataContainer.getVisibility());

        AlertModel alert = new AlertModel();
        binding.setWarningBarModel(new WarningBarModel("Special weather statement", "2", true, alert));
        // Bindings are applied lazily, and this flush makes the views reflect the model just set
        // before they are read.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.dataContainer.getVisibility());
        // The model's second argument is the count shown in titleText; the first is the text shown
        // in subtitleText.
        assertEquals("2", binding.titleText.getText().toString());
        assertEquals("Special weather statement", binding.subtitleText.getText().toString());

        // The click runs synchronously, so the stub's list is already filled when it is checked
        // below.
        binding.dataContainer.performClick();
        assertEquals(1, saved.size());
        // assertSame shows the exact AlertModel instance reaches the repository.
        assertSame(alert, saved.get(0));

        // A blank count hides the count; a model that is not visible hides the bar.
        binding.setWarningBarModel(new WarningBarModel("Statement", " ", true, alert));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.titleText.getVisibility());
        binding.setWarningBarModel(new WarningBarModel("Statement", "1", false, alert));
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.dataContainer.getVisibility());
        // The object inflated for fragment_hub is a WarningBarBindingImpl, with
        // HomeFragmentBinding as its declared type.
        assertTrue(binding instanceof WarningBarBindingImpl);
    }
}
