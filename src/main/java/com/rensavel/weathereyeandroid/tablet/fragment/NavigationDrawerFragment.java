/*
 * Builds and drives the tablet's navigation drawer: a list of product rows for the current
 * location, followed by sponsor rows, plus a close button and an action-bar toggle. The host calls
 * setUp with the DrawerLayout, then updateLocation, which turns the product repository's list into
 * row maps for a DrawerAdapter. When the drawer opens or the fragment resumes with it open, a
 * sponsorship request is sent only if a sponsored product was seen; onSponsorshipsLoaded decodes
 * the sponsor icons and rebuilds the list with sponsor rows. Row clicks either open a sponsor URL
 * or record the selection and report a NavigationSection to the host activity through
 * NavigationDrawerCallbacks.
 */
package com.rensavel.WeatherEyeAndroid.tablet.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.analytics.Analytics;
import com.rensavel.WeatherEyeAndroid.core.manager.ProductRepository;
import com.rensavel.WeatherEyeAndroid.core.manager.SponsorshipListener;
import com.rensavel.WeatherEyeAndroid.core.manager.SponsorshipManager;
import com.rensavel.WeatherEyeAndroid.core.manager.SponsorshipProvider;
import com.rensavel.WeatherEyeAndroid.core.model.DisplayType;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.ProductModel;
import com.rensavel.WeatherEyeAndroid.core.model.SponsorshipModel;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.WeatherEyeAndroid.core.util.LocationUtils;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.adapter.DrawerAdapter;
import com.rensavel.WeatherEyeAndroid.tablet.util.ProductResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationDrawerFragment extends Fragment implements View.OnClickListener, SponsorshipListener {

    /**
     * Intents from the most recent sponsor-row click; they are only set and used inside the item
     * click handler.
     */
    Intent viewIntent;

    Intent chooserIntent;

    /**
     * The attached activity, cast in onAttach and cleared in onDetach, so every use checks it for
     * null.
     */
    NavigationDrawerCallbacks callbacks;

    /**
     * Created by setUpToggle; onConfigurationChanged and onOptionsItemSelected use it, so setUp
     * must run before either is called.
     */
    ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;

    ListView drawerList;

    private View drawerView;

    //------------ Product loading ----------------------------//

    protected LocationModel location;

    private ProductRepository productRepository;

    //------------ Sponsorship ----------------------------//
    protected IConfiguration configuration;

    /**
     * Decoded sponsor icons, index-aligned with sponsorshipProvider's sponsorship list so
     * buildDrawerItems can pair sponsor i with icon i.
     */
    protected List<BitmapDrawable> sponsorIcons;

    /**
     * Null until sponsorships load and reset to null when the location changes, so sponsor rows
     * appear only for data fetched for the current location.
     */
    protected SponsorshipProvider sponsorshipProvider;

    String sponsorClickUrl;

    List<SponsorshipModel> sponsorships;

    protected SponsorshipManager sponsorshipManager;

    /**
     * Set by buildDrawerItems when any displayed product is a sponsorship product;
     * loadSponsorships sends a request only when it is true.
     */
    private boolean needsSponsorship;

    private Resources resources;

    private RensavelApplication application;

    private Context context;

    private View rootView;
    //------------ Methods ----------------------------//

    private ArrayList<Map<String, ?>> buildDrawerItems(LocationModel llocation) {

        Activity activity = getActivity();
        needsSponsorship = false;
        // The product list is modified below (notification rows removed and inserted) before rows
        // are built from it.
        this.productRepository = application.getProductRepository();
        List<ProductModel> products = productRepository.getProducts(llocation);

        for (int i = 0; i < products.size(); i++) {
            ProductModel p = products.get(i);
            String productName = p.getProductName();

            if (productName.equalsIgnoreCase("notifications")) {
                products.remove(i);
            }
        }

        // Add the notifications entry for locations that support it
        if (LocationUtils.supportsNotifications(llocation) && !llocation.isFollowMe()) {
            ProductModel newProduct = new ProductModel();
            newProduct.setDisplay(DisplayType.On);
            newProduct.setProductName("notifications");
            products.add(1, newProduct);

        }

        ArrayList<Map<String, ?>> items = new ArrayList<Map<String, ?>>();

        // Build products
        int len = products != null ? products.size() : 0;
        for (int i = 0; i < len; i++) {
            ProductModel p = products.get(i);

            if (p.getDisplay() == DisplayType.On) {

                String productName = p.getProductName();
                // Sponsored products never get a row of their own; they only mark that sponsor
                // rows should be requested.
                if (ProductResources.isSponsorshipProduct(productName)) {
                    needsSponsorship = true;
                } else if (!productName.equalsIgnoreCase("notifications") || (LocationUtils.supportsNotifications(llocation) && !llocation.isFollowMe())) {
                    Map<String, Object> item = new HashMap<String, Object>();
                    item.put("text", ProductResources.getTitle(activity, productName));
                    item.put("icon", ProductResources.getIcon(productName));
                    // Non-selectable products get no selected icon, since they never stay checked
                    // in the list.
                    if (!ProductResources.isNotSelectable(productName)) {
                        item.put("icon-selected", ProductResources.getSelectedIcon(productName));
                    }
                    item.put("product-name", productName);
                    items.add(item);
                }
            }
        }

        // Build sponsor icons
        List<SponsorshipModel> sponsors = sponsorshipProvider != null ? sponsorshipProvider.getSponsorships() : null;
        len = sponsors != null ? sponsors.size() : 0;
        for (int i = 0; i < len; i++) {
            SponsorshipModel sponsor = sponsors.get(i);

            Map<String, Object> item = new HashMap<String, Object>();
            item.put("text", sponsor.getSponsorshipText());
            item.put("sponsor-icon", sponsorIcons.get(i));
            item.put("product-name", "sponsorship_product");
            item.put("sponsor-index", i);
            items.add(item);
        }

        return items;
    }

    /**
     * Called when the drawer opens and on resume with the drawer open; the manager reports back to
     * onSponsorshipsLoaded through this listener.
     */
    final void loadSponsorships() {
        if (needsSponsorship) {
            sponsorshipManager.requestSponsorships(location, this);
        }
    }


    /**
     * Runs while the options menu is created with the drawer open: the title is cleared and
     * standard navigation mode is set.
     */
    private void configureActionBar() {
        ActionBar actionBar = getActionBar2();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle("");
    }

    private ActionBar getActionBar2() {
        return getActivity().getActionBar();
    }

    /**
     * Returns the first row whose product-name tag equals the tag, or -1 if none does; each row
     * view is built through the adapter with no convertView or parent to read its tag, so the cost
     * grows with the row count.
     */
    public int findPositionByTag(String tag) {

        int index = -1;
        int len = drawerList.getCount();
        for (int i = 0; i < len; i++) {
            View listVeiw = drawerList.getAdapter().getView(i, null, null);

            Object objTag = listVeiw.getTag(R.id.navigation_drawer_product_name);
            if (objTag.equals(tag)) {
                index = i;
                break;
            }

        }
        return index;
    }

    /**
     * Replaces any previous toggle as the drawer listener, which is how setUpDrawerIcon and
     * setUpBackIcon switch the action-bar icon.
     */
    public void setUpToggle(int drawableIcon) {
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, drawableIcon, R.string.menu_open, R.string.menu_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (isAdded()) {
                    // Invalidating the menu makes onCreateOptionsMenu run again, and that method
                    // shows the global menu only while the drawer is open.
                    getActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (isAdded()) {
                    loadSponsorships();
                    getActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                if (callbacks != null) {
                    callbacks.onDrawerSlide(drawerView, slideOffset);
                }
            }

        };
        // syncState is posted so it runs after the drawer layout has settled its open or closed
        // state, keeping the icon in step with it.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * fragmentId is the id of the drawer view inside the activity; closeDrawer and isDrawerOpen
     * use that view.
     */
    public void setUp(int fragmentId, DrawerLayout lDrawerLayout) {
        drawerView = getActivity().findViewById(fragmentId);

        drawerLayout = lDrawerLayout;
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        // enable the home button on the action bar
        ActionBar actionBar = getActionBar2();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // ActionBarDrawerToggle ties together the the proper
        // interactions
        // between the navigation drawer and the action bar app icon.
        setUpDrawerIcon();
    }

    /**
     * Icons are decoded before the list is rebuilt, because buildDrawerItems reads sponsorIcons by
     * index.
     */
    @Override
    public void onSponsorshipsLoaded(SponsorshipProvider sponsorshipProvider) {

        this.sponsorshipProvider = sponsorshipProvider;

        if (getActivity() != null) {
            loadSponsorIcons();
            // Passing the same location keeps the search code equal, so the new provider and icons
            // are kept and sponsor rows are added.
            updateLocation(location);
        }
    }

    public void updateLocation(LocationModel llocation) {
        if (llocation != null) {
            // a different location drops the previous sponsorship data
            if (location == null || !llocation.getSearchcode().equalsIgnoreCase(location.getSearchcode())) {
                recycleSponsorIcons();
                sponsorshipProvider = null;
            }
            location = llocation;
            // Build drawer items
            ArrayList<Map<String, ?>> items = buildDrawerItems(location);

            // A new adapter is built on every update, and the stored selectedPosition is checked
            // again because the new adapter clears the old checked row.
            DrawerAdapter adapter = new DrawerAdapter(getActivity(), items, R.layout.drawer_list_item, new String[]{"text"}, new int[]{android.R.id.text1});
            drawerList.setAdapter(adapter);
            drawerList.setItemChecked(selectedPosition, true);

        }
    }

    /**
     * Non-selectable products leave selectedPosition unchanged, so the previously checked row is
     * checked again instead of the clicked one.
     */
    public void selectItem(final String tag, int position) {
        if (!ProductResources.isNotSelectable(tag)) {
            selectedPosition = position;
        }

        if (drawerList != null) {
            drawerList.setItemChecked(selectedPosition, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }

        // Switch the section after the drawer has had time to close
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (callbacks != null) {
                    callbacks.onNavigationSectionSelected(ProductResources.getNavigationSection(tag));
                }
            }
        };
        handler.postDelayed(runnable, 300);
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    public void closeDrawers() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Products in the FORECAST section go through selectForecast, which checks row 0; other
     * products look up their row by tag.
     */
    public void selectProduct(String productCode) {
        NavigationSection navSection = ProductResources.getNavigationSection(productCode);
        if (!navSection.equals(NavigationSection.FORECAST)) {
            if (!ProductResources.isNotSelectable(productCode)) {
                selectedPosition = findPositionByTag(productCode);
            }

            // findPositionByTag returns -1 for a product not in the list, and no row is checked in
            // that case.
            if (drawerList != null && selectedPosition >= 0) {
                drawerList.setItemChecked(selectedPosition, true);
            }
            if (callbacks != null) {
                callbacks.onNavigationSectionSelected(ProductResources.getNavigationSection(productCode));
            }
        } else {
            selectForecast();
        }
    }

    // -------- Sponsorship icons ------------//
    protected void loadSponsorIcons() {
        // Earlier bitmaps are recycled first so the icon list holds exactly one entry per current
        // sponsorship, in the same order.
        recycleSponsorIcons();

        List<SponsorshipModel> sponsors = sponsorshipProvider != null ? sponsorshipProvider.getSponsorships() : null;
        int len = sponsors != null ? sponsors.size() : 0;
        for (int i = 0; i < len; i++) {
            SponsorshipModel sponsor = sponsors.get(i);
            byte[] data = sponsor != null ? sponsor.getIconData() : null;
            sponsorIcons.add(new BitmapDrawable(resources, BitmapFactory.decodeByteArray(data, 0, data.length)));
        }
    }

    /**
     * Recycling frees the bitmap pixels; the drawables are then dropped from the list so no
     * recycled bitmap is drawn again.
     */
    protected void recycleSponsorIcons() {
        int len = sponsorIcons != null ? sponsorIcons.size() : 0;
        for (int i = 0; i < len; i++) {
            Bitmap bitmap = sponsorIcons.get(i).getBitmap();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        if (sponsorIcons != null) {
            sponsorIcons.clear();
        }
    }

    /**
     * Checked row index; saved in onSaveInstanceState and restored in onCreate so the checked row
     * survives recreation.
     */
    int selectedPosition = 0;

    public void setUpDrawerIcon() {
        setUpToggle(R.drawable.ic_drawer);
    }

    public void setUpBackIcon() {
        setUpToggle(R.drawable.ic_back);
    }

    /**
     * Row 0 is taken to be the forecast row; no lookup by tag is done here.
     */
    public void selectForecast() {
        selectedPosition = 0;
        if (drawerList != null) {
            drawerList.setItemChecked(selectedPosition, true);
        }
        if (callbacks != null) {
            callbacks.onNavigationSectionSelected(NavigationSection.FORECAST);
        }
    }

    // ------------- Android lifecycle methods -------------//
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked on
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement NavigationDrawerCallbacks fails at attach time
        // with a clearer message.
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImgBtnCLose:
                closeDrawers();
                if (callbacks != null) {
                    callbacks.onCloseButtonClicked();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = ((RensavelApplication) getActivity().getApplicationContext());
        resources = getResources();

        // The sponsorship manager obtained here is configured with the app configuration before
        // any request is sent.
        this.configuration = application.getConfigurationProvider().getConfiguration();
        sponsorshipManager = SponsorshipManager.getInstance(application);
        sponsorshipManager.configure(3, configuration);
        // Created here so later code can add to and clear the list.
        sponsorIcons = new ArrayList<BitmapDrawable>();
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The global menu and the cleared action bar title appear only while the drawer is open;
        // with it closed the activity's own menu is used.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
            configureActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInsanceState) {
        ListView listView;

        rootView = inflater.inflate(R.layout.item_list, container, false);

        listView = (ListView) rootView.findViewById(android.R.id.list);
        drawerList = listView;

        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {

                // Product name and sponsor index are read from the row view's tags; sponsor rows
                // carry an index, product rows do not.
                String productName = (String) view.getTag(R.id.navigation_drawer_product_name);
                Integer sponsorIndex = (Integer) view.getTag(R.id.navigation_drawer_sponsored_product_index);

                // Product clicks are logged as "left drawer: " plus the name, for example "left
                // drawer: radar"; sponsor clicks are logged below with their own text.
                if (productName != null && !"sponsorship_product".equalsIgnoreCase(productName)) {
                    String productnameAnalytics = "left drawer: " + productName;
                    Analytics.trackEvent(productnameAnalytics, productnameAnalytics);
                }
                if (sponsorIndex != null) {
                    sponsorships = sponsorshipProvider != null ? sponsorshipProvider.getSponsorships() : null;
                    // The index is checked against the current sponsorship list, which may have
                    // been reset to null by a location change since the row was built.
                    if (sponsorships != null && sponsorships.size() > sponsorIndex) {
                        SponsorshipModel model = sponsorships.get(sponsorIndex);
                        sponsorClickUrl = model != null ? model.getClickUrl() : null;
                        if (sponsorClickUrl != null) {
                            String sponsorshiptext = model.getSponsorshipText();
                            // The logged number is one-based, so sponsor index 0 is reported as
                            // "sponsorship icon 1".
                            String productnameAnalytics = "left drawer: sponsorship icon " + (sponsorIndex + 1) + ": " + sponsorshiptext;
                            Analytics.trackEvent(productnameAnalytics, productnameAnalytics);
                            viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorClickUrl));
                            chooserIntent = Intent.createChooser(viewIntent, sponsorshiptext);
                            startActivity(chooserIntent);
                        }
                    }else{
                        TextView textview = (TextView) view.findViewById(android.R.id.text1);
                        String sponsorshiptext = textview.getText().toString();
                        String productnameAnalytics = "left drawer: sponsorship icon " + (sponsorIndex+1)+": "+sponsorshiptext;
                        Analytics.trackEvent(productnameAnalytics,productnameAnalytics);
                        sponsorClickUrl = configuration.getDefaultSponsorshipUrl();
                        viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsorClickUrl) );
                        chooserIntent = Intent.createChooser(viewIntent, sponsorshiptext);
                        startActivity(chooserIntent);
                    }
                    // A sponsor click must not leave the sponsor row checked, so the stored
                    // product selection is checked again.
                    drawerList.setItemChecked(selectedPosition, true);
                } else {
                    selectItem(productName, position);
                }

            }
        });

        // The action bar's themed context is preferred; the activity is used when there is no
        // action bar.
        context = null;
        if (getActionBar2() != null) {
            context = getActionBar2().getThemedContext();
        }
        if (context == null) {
            context = getActivity();
        }

        // The application and repository are read again here because this method can run before
        // onCreate has stored them in other flows, and buildDrawerItems needs the repository's
        // owner.
        application = (RensavelApplication) context.getApplicationContext();
        productRepository = application.getProductRepository();

        drawerList.setItemChecked(selectedPosition, true);

        // close button
        rootView.findViewById(R.id.ImgBtnCLose).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button, opening or closing the drawer, and then the item
        // counts as handled.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sponsorships are requested again on resume only if the drawer is already open, since
        // opening it triggers the request otherwise.
        if (isDrawerOpen()) {
            loadSponsorships();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

}
