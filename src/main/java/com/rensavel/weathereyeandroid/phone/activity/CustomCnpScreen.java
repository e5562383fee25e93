/*
 * Shows a screen where the user picks notification rules for each product type and location, then
 * saves those choices to the account manager. onResume starts the load: if the product API is not
 * ready it shows a loading view and runs CnpProductListLoader, whose callbacks call loadProducts
 * on the UI thread. loadProducts gathers qualifying locations, matches each location's saved rule
 * to a row index, builds the groups and the adapter, and then calls refreshState. refreshState
 * picks the bottom-bar message from the account type, the subscription and the public-safety flag.
 * Back presses, sign-in taps and dialog results all go through handleBackAction or
 * onDialogPositive, which persist the adapter's rules model before closing.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpAccountManager;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpApi;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpProductListLoader;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpLocationsProductsRulesModel;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpProductRulesByLocationModel;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpRulesByProductModel;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.ICnpProductListAsyncLoadCallback;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.ProfileAccountType;
import com.rensavel.WeatherEyeAndroid.core.g.LocationResult;
import com.rensavel.WeatherEyeAndroid.core.g.LocationResultStatus;
import com.rensavel.WeatherEyeAndroid.core.i.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.i.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.i.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.j.LocationProvider;
import com.rensavel.WeatherEyeAndroid.core.l.Analytics;
import com.rensavel.WeatherEyeAndroid.core.l.AnalyticsData;
import com.rensavel.WeatherEyeAndroid.core.model.CnpProductRuleModel;
import com.rensavel.WeatherEyeAndroid.core.model.CnpProductType;
import com.rensavel.WeatherEyeAndroid.core.model.CnpProductTypeModel;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.n.LocationRules;
import com.rensavel.WeatherEyeAndroid.phone.b.AccountDialogType;
import com.rensavel.WeatherEyeAndroid.phone.b.CnpAccountScreenType;
import com.rensavel.WeatherEyeAndroid.phone.b.CnpActionHandler;
import com.rensavel.WeatherEyeAndroid.phone.ui.AlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.phone.ui.DialogListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.PopupMenuBuilder;
import com.rensavel.WeatherEyeAndroid.phone.ui.TextViewEx;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomCnpScreen extends RensavelActivity implements ICnpProductListAsyncLoadCallback, ActivityHost, DialogListener {
    /**
     * Holds the popup most recently opened by showPopup, so onPause can dismiss it. Each showPopup
     * call replaces it.
     */
    private PopupWindow popupWindow;
    /**
     * Set in onCreate to this activity through getActivityContext. Every resource lookup and every
     * cast to RensavelApplication goes through it, so it must not be used before onCreate.
     */
    protected Context context;
    /**
     * Stays null until loadProducts runs with a loaded API. onResume uses null to choose between a
     * full load and a state refresh.
     */
    CnpProductAdapter adapter;
    ExpandableListView productList;
    /**
     * Read from the optional "ActiveLocation" intent extra, so it can stay null. It is forwarded
     * in the sign-in bundle and is added to analytics only when non-null.
     */
    LocationModel activeLocation;

    private View loginHintView;
    private TextViewEx loginPromptText;
    private View signInContainer;
    private View signInButton;
    View loadingView;
    private View overlayView;
    private View noticeView;

    View bottomBar;
    private View hintStateView;
    private View emptyStateView;
    private View errorStateView;

    /**
     * Bound by bindClickListeners to the sign-in container, the prompt text and the button. A tap
     * therefore takes the same save-and-close path as the back key.
     */
    private View.OnClickListener signInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleBackAction();
        }
    };

    /**
     * Attached to the bottom bar and the empty-state text by updateSignInButton, only while every
     * checkbox is disabled. updateSignInButton removes it again once a checkbox is enabled.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activeLocation != null) {
                Analytics.track(new AnalyticsData()
                                .put("Location", activeLocation)
                                .put("Product", "cnp")
                                .put("SubProduct", "cnp: sign in")
                                .put("PageName", "cnp: sign in_notifications")
                );
            }

            // CnP Sign in status
            launchSignIn(CnpAccountScreenType.CnpSignIn);
        }
    };

    /**
     * Consumes every touch, so views under the overlay get none while it is attached.
     * showStateMessage attaches it when asked to, and clearTouchBlock and loadProducts remove it.
     */
    View.OnTouchListener blockTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
    };

    ExpandableListView.OnGroupClickListener groupClickBlocker = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return groupPosition == 1;
        }
    };

    ExpandableListView.OnGroupClickListener groupClickAllower = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return true;
        }
    };

    private ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        // Index of the group this listener last expanded; -1 means none yet. The value lives in
        // the listener instance, which is reused each time loadProducts sets up a new adapter.
        private int expandedGroup = -1;

        @Override
        public void onGroupExpand(final int groupPosition) {
            // Prevent multiple groups from being expanded at once
            // collapse previous group if expanding another one
            if (expandedGroup != -1 && groupPosition != expandedGroup) {
                productList.collapseGroup(expandedGroup);
                adapter.notifyDataSetChanged();
            }
            expandedGroup = groupPosition;

            // Posting defers the scroll until the list has laid out the newly shown children.
            // Example: group 2 with 3 children scrolls to flat position 2 + 3 + 1 = 6, the last
            // child of that group.
            productList.post(new Runnable() {
                @Override
                public void run() {
                    // scroll to the last item in the group, offset by
                    // the total number of children + parent view
                    productList.smoothScrollToPosition(
                            groupPosition + adapter.getChildrenCount(groupPosition) + 1);
                }
            });
        }
    };

    @Override
    public void onCnpProductListAsyncLoadFailure() {
        // Loader callbacks are passed to the UI thread because loadProducts touches views. Failure
        // takes the same path as success: loadProducts re-checks api.isLoaded and shows the
        // no-locations message when nothing loaded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                loadProducts();
            }
        });
    }

    @Override
    public void onCnpProductListAsyncLoadSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                loadProducts();
            }
        });
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Looks up the saved location whose search code matches, ignoring case, then the entry for
     * productType. It takes only the first rule id of that entry, finds the rule with that id in
     * productRules, and converts its one-based getIndex to a zero-based row. Example: a rule with
     * index 3 gives 2. The result is -1 when the location or product is absent, when the rule list
     * is null or empty, or when the id is not among productRules. The labeled break stops all
     * three loops at the first hit.
     */
    private int findRuleIndex(String locationSearchCode, CnpProductType productType, List<CnpProductRuleModel> productRules, CnpLocationsProductsRulesModel locationsProductsRulesModel) {
        int index = -1;
        searchLoop: for (CnpProductRulesByLocationModel rulesByLocationModel : locationsProductsRulesModel.getProductRulesByLocations()) {
            if (rulesByLocationModel.getSearchCode().equalsIgnoreCase(locationSearchCode)) {
                for (CnpRulesByProductModel productRulesModel : rulesByLocationModel.getRulesByProducts()) {
                    if (productRulesModel.getProduct() == productType) {
                        String ruleId = null;
                        if (productRulesModel.getRules() != null && productRulesModel.getRules().size() > 0) {
                            ruleId = productRulesModel.getRules().get(0);
                        }

                        if (ruleId != null) {
                            for (CnpProductRuleModel productRule : productRules) {
                                if (productRule.getRuleId().equalsIgnoreCase(ruleId)) {
                                    index = productRule.getIndex() - 1;
                                    break searchLoop;
                                }
                            }
                        }
                    }
                }
            }
        }

        return index;
    }

    /**
     * Wraps the account manager's saved per-location rules in a new model. loadProducts uses it,
     * and onResume builds a fresh one on each refresh after the first load.
     */
    private CnpLocationsProductsRulesModel buildRulesModel(CnpAccountManager accountManager) {
        CnpLocationsProductsRulesModel rulesModel = new CnpLocationsProductsRulesModel();
        rulesModel.setProductRulesByLocations(accountManager.getProductRulesByLocations());
        return rulesModel;
    }

    /**
     * Chooses the tap action for a linked message. Both sign-in messages get the sign-in handler
     * and the resubscribe message gets the subscribe handler. Any other id gives null.
     */
    private CnpActionHandler createActionHandler(int tagId) {
        CnpActionHandler actionHandler = null;

        switch (tagId) {
            case R.string.notLoggedIn:
            case R.string.anotherDeviceSignIn:
                actionHandler = new CnpSignInHandler(this);
                break;
            case R.string.resubscribe:
                actionHandler = new CnpSubscribeHandler(this);
                break;
        }

        return actionHandler;
    }

    /**
     * Returns the part of each message that is made bold or linked. Each case reads a separate
     * "BoldText" resource, which setLinkText and setBoldLinkText then look for inside the full
     * message.
     */
    private String getStateLabel(Resources resources, int tagId) {
        String label = "";

        switch (tagId) {
            case R.string.tapSelect:
                label = resources.getString(R.string.tapSelectBoldText);
                break;
            case R.string.notLoggedIn:
                label = resources.getString(R.string.signInBoldText);
                break;
            case R.string.anotherDeviceSignIn:
                label = resources.getString(R.string.anotherDeviceSignInBoldText);
                break;
            case R.string.resubscribe:
                label = resources.getString(R.string.resubscribeBoldText);
                break;
        }

        return label;
    }

    /**
     * Builds one group per product type, in productTypeModels order. A group is active when at
     * least one of its location items is active. The map must hold a list for every type;
     * buildLocationRuleMap guarantees this because it is built from the same type list.
     */
    private List<CnpProductGroup> buildProductItems(List<CnpProductTypeModel> productTypeModels, Map<CnpProductType, List<CnpProductItem>> productItems) {
        List<CnpProductGroup> productItemList = new ArrayList<>();

        for (CnpProductTypeModel productTypeModel : productTypeModels) {
            List<CnpProductItem> items = productItems.get(productTypeModel.getCnpProductType());
            boolean isActive = false;

            for (CnpProductItem item : items) {
                if (item.isActive()) {
                    isActive = true;
                    break;
                }
            }

            productItemList.add(new CnpProductGroup(this, productTypeModel, isActive));
        }

        return productItemList;
    }

    /**
     * Maps each product type to one item per qualifying location. The LinkedHashMap keeps the type
     * order of productTypeModels, which buildProductItems and the adapter rely on for group
     * positions.
     */
    private Map<CnpProductType, List<CnpProductItem>> buildLocationRuleMap(
            CnpLocationsProductsRulesModel locationsProductsRulesModel,
            List<CnpProductTypeModel> productTypeModels,
            List<LocationModel> weatherLocations,
            List<LocationModel> alertLocations) {
        Map<CnpProductType, List<CnpProductItem>> locationRuleMap = new LinkedHashMap<>();

        for (CnpProductTypeModel productTypeModel : productTypeModels) {
            CnpProductType productType = productTypeModel.getCnpProductType();

            List<LocationModel> locations = new ArrayList<>();
            // PublicSafetyAlerts rows use the weather-location list, and every other product type
            // uses the alert-location list.
            locations.addAll(productType == CnpProductType.PublicSafetyAlerts ? weatherLocations : alertLocations);

            List<CnpProductItem> rules = new ArrayList<>();
            for (LocationModel location : locations) {
                // Rules are fetched per location because their order depends on that location's
                // temperature and system units. The index from findRuleIndex is therefore a
                // position in this location-specific order.
                List<CnpProductRuleModel> productRules = productTypeModel.getMetriquedOrderedCnpProductRuleModels(
                        location.getPreferredTempUnit(), location.getPreferredSystemUnit());

                int ruleIndex = findRuleIndex(location.getSearchcode(), productType, productRules, locationsProductsRulesModel);
                rules.add(new CnpProductItem(this, location, productRules, ruleIndex));
            }

            locationRuleMap.put(productType, rules);
        }

        return locationRuleMap;
    }

    /**
     * Keeps the window so onPause can dismiss it, and passes the adapter so a choice in the menu
     * can be applied to it.
     */
    final void showPopup(int locGroupId, int productGroupId, CnpProductItem cnpProductItem, View view, boolean isSubscribed) {
        popupWindow = new PopupMenuBuilder(context, locGroupId, productGroupId, cnpProductItem.getProductRules(), cnpProductItem.getSelectedRuleIndex(), view, isSubscribed, adapter).show();
    }

    /**
     * The hint view doubles as the message text view, hence the cast. The overlay is shown in both
     * cases, but touches are blocked only when blockTouches is true; loadProducts passes false.
     */
    private void showStateMessage(int tagId, boolean blockTouches) {
        hintStateView.setVisibility(View.VISIBLE);
        TextViewEx loadingText = (TextViewEx) hintStateView;
        loadingText.setText(tagId);
        if (blockTouches) overlayView.setOnTouchListener(blockTouchListener);
        overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets all three bottom-bar messages and the overlay, then applies one state. With public
     * safety alerts off, all groups are expanded and no message is shown. Otherwise: an account
     * that is known and not LoggedOut gets enabled checkboxes; a subscribed user with at least one
     * non-public-safety rule gets the error message with disabled checkboxes; anyone else gets the
     * empty state.
     */
    private void refreshState(CnpAccountManager accountManager, CnpLocationsProductsRulesModel locationsProductsRulesModel, boolean showPublicSafetyAlerts) {
        hideStateViews();
        clearTouchBlock();

        if (!showPublicSafetyAlerts) {
            // detach the listener so it does not collapse groups while all are expanded
            productList.setOnGroupExpandListener(null);
            expandAllGroups();
            productList.setOnGroupExpandListener(groupExpandListener);
        } else {
            ProfileAccountType accountType = accountManager.getAccountType();
            // Check all possible account states and show proper UI based on that
            if (accountType != null && accountType != ProfileAccountType.LoggedOut) {
                adapter.setCheckboxesEnabled(true);
            } else if (accountManager.isSubscribed() && hasAnyRules(locationsProductsRulesModel)) {
                // Both error branches show the same view and the resubscribe subtext. Only the
                // first link text differs: another-device sign-in versus not logged in.
                if (accountManager.isSignedInElsewhere()) {
                    // Show error state UI
                    errorStateView.setVisibility(View.VISIBLE);
                    TextViewEx resubscribText = (TextViewEx) errorStateView.findViewById(R.id.error_state_resubscribe_text);
                    TextViewEx resubscribSubtext = (TextViewEx) errorStateView.findViewById(R.id.error_state_resubscribe_subtext);
                    setLinkText(resubscribText, R.string.anotherDeviceSignIn);
                    setLinkText(resubscribSubtext, R.string.resubscribe);

                    setBottomBarBackground(R.drawable.stroked_nine_patch_disabled);
                    adapter.setCheckboxesEnabled(false);
                } else {
                    errorStateView.setVisibility(View.VISIBLE);
                    TextViewEx resubscribText = (TextViewEx) errorStateView.findViewById(R.id.error_state_resubscribe_text);
                    TextViewEx resubscribSubtext = (TextViewEx) errorStateView.findViewById(R.id.error_state_resubscribe_subtext);
                    setLinkText(resubscribText, R.string.notLoggedIn);
                    setLinkText(resubscribSubtext, R.string.resubscribe);
                    setBottomBarBackground(R.drawable.stroked_nine_patch_disabled);
                    adapter.setCheckboxesEnabled(false);
                }
            } else {
                emptyStateView.setVisibility(View.VISIBLE);
                // updateSignInButton acts only while emptyStateView is visible, so it must run
                // after the line above makes it visible.
                updateSignInButton(adapter.areAllCheckboxesDisabled());
                adapter.setCheckboxesEnabled(true);
            }
        }

        // size the product list padding to the bottom bar height
        bottomBar.post(new Runnable() {
            @Override
            public void run() {
                adapter.setTopPadding(bottomBar.getHeight());
            }
        });
    }


    /**
     * Does not open a screen itself. It posts an AnalyticsEvent named "CustomCnpSignInClicked" on
     * EventBus2. The screen type travels as its enum ordinal, so reordering CnpAccountScreenType
     * constants changes what a receiver decodes.
     */
    private void launchSignIn(CnpAccountScreenType type) {
        Bundle args = new Bundle();
        args.putInt("CnpAccountScreenType", type.ordinal());
        args.putSerializable("ActiveLocation", activeLocation);

        AnalyticsEvent evt = new AnalyticsEvent(this, "CustomCnpSignInClicked");
        evt.setArgs(args);

        EventBus2.post(evt);
    }

    /**
     * Makes only the label part of the message clickable, bold and blue. Example: if the label
     * occupies characters 10 to 17 of the message, all three spans cover exactly 10 to 17.
     */
    private void setLinkText(TextViewEx textView, int tagId) {
        Resources resources = context.getResources();
        String text = resources.getString(tagId);
        String signin = getStateLabel(resources, tagId);

        SpannableString spannableString = SpannableString.valueOf(text);
        // The label resource must appear inside the message text. Otherwise indexOf returns -1 and
        // setSpan is given a negative start.
        int signInStart = text.indexOf(signin);
        int signInEnd = signInStart + signin.length();

        // Attach click handler
        spannableString.setSpan(createActionHandler(tagId), signInStart, signInEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Make bold
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), signInStart, signInEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Make blue
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.pmx_blue)), signInStart, signInEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what delivers taps to the click span. It is installed only when
        // the view does not already use one.
        if (textView.getMovementMethod() == null || !(textView.getMovementMethod() instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView.setText(spannableString);
        // transparent highlight color on span click
        textView.setHighlightColor(resources.getColor(android.R.color.transparent));
    }

    /**
     * Switches the empty-state bar between two modes. When every checkbox is disabled, the bar
     * becomes enabled and clickable with the sign-in prompt and a selector background. Otherwise
     * the listeners are removed, the plain text is shown and the bar is disabled. handleBackAction
     * reads the bar's enabled flag to decide whether an exit confirmation may be needed.
     */
    private void updateSignInButton(boolean allCheckboxesDisabled) {
        // Only update link text if we are showing the empty state
        if (emptyStateView.getVisibility() == View.VISIBLE) {
            if (allCheckboxesDisabled) {
                bottomBar.setEnabled(true);
                setBottomBarBackground(R.drawable.stroked_nine_patch_selector);
                setBoldLinkText((TextViewEx) emptyStateView, R.string.tapSelect);
                bottomBar.setOnClickListener(retryClickListener);
                emptyStateView.setOnClickListener(retryClickListener);
            } else if (!adapter.areAllCheckboxesDisabled()) {
                bottomBar.setOnClickListener(null);
                emptyStateView.setOnClickListener(null);
                ((TextViewEx) emptyStateView).setText(R.string.tapSelect);
                setBottomBarBackground(R.drawable.stroked_nine_patch_enabled);
                bottomBar.setEnabled(false);
            }
        }
    }

    /**
     * Returns true at the first product entry that is not PublicSafetyAlerts and has at least one
     * rule, so public-safety rules alone count as none. Empty location or product lists give
     * false. Unlike findRuleIndex, this method calls getRules without a null check.
     */
    private boolean hasAnyRules(CnpLocationsProductsRulesModel cnpLocationsProductsRulesModel) {
        for (CnpProductRulesByLocationModel locModel : cnpLocationsProductsRulesModel.getProductRulesByLocations()) {
            for (CnpRulesByProductModel prodModel : locModel.getRulesByProducts()) {
                if (prodModel.getProduct() != CnpProductType.PublicSafetyAlerts && prodModel.getRules().size() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    private void setBottomBarBackground(int backgroundId) {
        bottomBar.setBackgroundResource(backgroundId);
    }

    private void setBoldLinkText(TextViewEx textView, int tagId) {
        Resources resources = context.getResources();
        String text = resources.getString(tagId);
        String signin = getStateLabel(resources, tagId);

        SpannableString spannableString = SpannableString.valueOf(text);
        int signInStart = text.indexOf(signin);
        int signInEnd = signInStart + signin.length();

        // Make bold
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), signInStart, signInEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Make blue
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.pmx_blue)), signInStart, signInEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (textView.getMovementMethod() == null || !(textView.getMovementMethod() instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView.setText(spannableString);
    }

    /**
     * Writes the adapter's current rules model back through the account manager. Callers must make
     * sure adapter is non-null.
     */
    private void persistRules() {
        RensavelApplication application = (RensavelApplication)context.getApplicationContext();
        CnpLocationsProductsRulesModel rules = adapter.getRulesModel();
        CnpAccountManager accountManager = application.getAccountManager();
        accountManager.saveProductRulesByLocations(rules.getProductRulesByLocations());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cnp_wrapper_screen);

        // Assigned before any view work, because the methods called below reach resources and the
        // application through it.
        context = this.getActivityContext();

        Bundle data = getIntent().getExtras();
        if (data != null) {
            activeLocation = (LocationModel)data.getSerializable("ActiveLocation");
        }

        noticeView = findViewById(R.id.cnp_notice);
        signInButton = findViewById(R.id.sign_in);
        signInContainer = findViewById(R.id.login_container);
        loginHintView = findViewById(R.id.login_hint);
        loginPromptText = (TextViewEx) findViewById(R.id.login_prompt);
        overlayView = findViewById(R.id.disabled_overlay);
        loadingView = findViewById(R.id.loading_text);
        bottomBar = findViewById(R.id.bottom_bar);
        // The three state messages are looked up inside the bottom bar, so their visibility
        // changes the bar's content and height.
        hintStateView = bottomBar.findViewById(R.id.no_subscriptions);
        emptyStateView = bottomBar.findViewById(R.id.empty_state_sign_in);
        errorStateView = bottomBar.findViewById(R.id.error_state);
        productList = (ExpandableListView) findViewById(R.id.dialog_general_settings_list_of_notifications);

        showSignInPrompt();
        bindClickListeners();
        super.onCreate(savedInstanceState);
    }

    private void bindClickListeners() {
        signInContainer.setOnClickListener(signInClickListener);
        loginPromptText.setOnClickListener(signInClickListener);
        signInButton.setOnClickListener(signInClickListener);
    }

    /**
     * Unsubscribes through the account manager, then closes. It is reached only from the positive
     * button of the unsubscribe dialog.
     */
    private void logOutAndFinish() {
        RensavelApplication application = (RensavelApplication) context.getApplicationContext();
        application.getAccountManager().unsubscribe();
        closeScreen();
    }

    /**
     * Decides how leaving the screen saves rules. A known, logged-in account saves (when an
     * adapter exists) and closes. In the enabled empty state, the adapter may ask for a
     * confirmation dialog; otherwise the rules are saved only if something changed. In every other
     * case a toast warns when changes were made while notifications are disabled, but the rules
     * are still saved and the screen closes.
     */
    final void handleBackAction() {
        RensavelApplication application = (RensavelApplication) context.getApplicationContext();
        ProfileAccountType type = application.getAccountManager().getAccountType();

        if (type != null && type != ProfileAccountType.LoggedOut) {
            if (adapter != null) {
                persistRules();
            }
            closeScreen();
        } else {
            // emptyStateView is made visible only by refreshState, which runs after the adapter
            // exists, so this branch can use adapter without a null check.
            if (emptyStateView.getVisibility() == View.VISIBLE && bottomBar.isEnabled()) {
                // show dialog before exiting
                if (adapter.needsExitConfirmation()) {
                    showExitDialog();
                } else {
                    if (adapter.hasChanges()) {
                        persistRules();
                    }
                    closeScreen();
                }
            } else {
                if (adapter != null) {
                    if (adapter.hasChanges() && !adapter.isNotificationsEnabled()) {
                        Toast.makeText(context, R.string.notificationIgnoredMustEnable, Toast.LENGTH_LONG).show();
                    }

                    persistRules();
                }

                closeScreen();
            }
        }
    }

    /**
     * The "Unsubscribing" flag in the args bundle is how onDialogPositive recognises this dialog.
     * Nothing is shown when the builder has no content view.
     */
    final void showUnsubscribeDialog() {
        Bundle args = new Bundle();
        args.putBoolean("Unsubscribing", Boolean.TRUE);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setTitle(R.string.cnpDialogTitle)
                .setArgs(args);
        View viewInside = dialogBuilder.getContentView();
        if (null != viewInside) {
            TextViewEx tv = (TextViewEx) viewInside.findViewById(R.id.cnp_dialog_message);
            tv.setText(R.string.cnpResubscribeText);
            dialogBuilder.create().show();
        }
    }

    /**
     * The "ConfirmExit" flag makes the positive button save and close. Cancel only dismisses, so
     * the user stays on the screen with unsaved choices.
     */
    private void showExitDialog() {
        Bundle args = new Bundle();
        args.putBoolean("ConfirmExit", Boolean.TRUE);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .setTitle(R.string.cnpDialogTitle)
                .setArgs(args);
        View viewInside = dialogBuilder.getContentView();
        if (null != viewInside) {
            TextViewEx tv = (TextViewEx) viewInside.findViewById(R.id.cnp_dialog_message);
            tv.setText(R.string.rememberLocationsMessage);
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onDialogPositive(AlertDialog alertDialog, Bundle args) {
        if (args != null) {
            int accountDialogId = args.getInt("CnpAccountDialogType", 0);
            AccountDialogType type = AccountDialogType.fromValue(accountDialogId);

            switch (type) {
                default:
                    break;
            }

            if (args.getBoolean("Unsubscribing", Boolean.FALSE)) {
                logOutAndFinish();
            } else if (args.getBoolean("ConfirmExit", Boolean.FALSE)) {
                persistRules();
                closeScreen();
            }
        }

        alertDialog.dismiss();
    }

    @Override
    public void onDialogShown(Bundle args) {

    }

    @Override
    public void onDialogNegative(AlertDialog alertDialog, Bundle args) {
        alertDialog.dismiss();
    }

    /**
     * Undoes showStateMessage by removing the touch block and hiding the overlay.
     */
    private void clearTouchBlock() {
        overlayView.setOnTouchListener(null);
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Also restores the enabled background, so each refresh starts from that default and only the
     * error branch replaces it.
     */
    private void hideStateViews() {
        hintStateView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
        errorStateView.setVisibility(View.GONE);
        setBottomBarBackground(R.drawable.stroked_nine_patch_enabled);
    }

    /**
     * Shows only the sign-in row and its prompt, hiding the hint and the notice.
     */
    private void showSignInPrompt() {
        loginHintView.setVisibility(View.GONE);
        noticeView.setVisibility(View.GONE);
        loginPromptText.setText(R.string.signInForNotificationAlerts);
        signInContainer.setVisibility(View.VISIBLE);
        signInButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the product list from the loaded API. The overlay is cleared first, so a message left
     * by an earlier unloaded attempt is lifted.
     */
    final void loadProducts() {
        overlayView.setVisibility(View.GONE);
        overlayView.setOnTouchListener(null);

        RensavelApplication application = (RensavelApplication)context.getApplicationContext();
        CnpApi api = application.getCnpApi();

        if (api.isLoaded()) {
            LocationProvider locationProvider = application.getLocationProvider();
            CnpAccountManager accountManager = application.getAccountManager();
            List<CnpProductTypeModel> productTypeModels = api.getProductTypes();
            List<LocationModel> locations = locationProvider.getLocations();
            List<LocationModel> weatherLocations = new ArrayList<>();
            List<LocationModel> alertLocations = new ArrayList<>();

            boolean showCnpLocationAndAlertSettings = LocationRules.isCnpLocationSettingsEnabled(application, true);
            boolean showPublicSafetyAlerts = LocationRules.isPublicSafetyAlertsEnabled(application, true);

            // Also include active location in list
            if (showCnpLocationAndAlertSettings) {
                LocationResult res = application.getWeatherRepository().getActiveLocation(null);
                LocationModel cur = null;

                // The active location is added only on a successful lookup that returned a
                // location. It is checked against each rule separately, so it can qualify for one
                // list without the other.
                if (res.getStatus() == LocationResultStatus.Success) {
                    cur = res.getLocation();

                    if (null != cur) {
                        if (LocationRules.isCnpLocation(cur)) {
                            weatherLocations.add(cur);
                        }

                        if (LocationRules.isCnpProductLocation(cur)) {
                            alertLocations.add(cur);
                        }
                    }
                }

                // Saved locations reach alertLocations only if they also pass isCnpLocation. Each
                // list keeps the active location first, then the saved locations in provider
                // order.
                for (LocationModel loc : locations) {
                    if (LocationRules.isCnpLocation(loc)) {
                        weatherLocations.add(loc);

                        if (LocationRules.isCnpProductLocation(loc)) {
                            alertLocations.add(loc);
                        }
                    }
                }
            }

            CnpLocationsProductsRulesModel locationsProductsRulesModel = buildRulesModel(accountManager);

            Map<CnpProductType, List<CnpProductItem>> productRuleMap = buildLocationRuleMap(
                    locationsProductsRulesModel,
                    productTypeModels,
                    weatherLocations,
                    alertLocations);

            List<CnpProductGroup> productItems = buildProductItems(productTypeModels, productRuleMap);

            // A new adapter replaces any previous one. The expand listener is attached again and
            // the state is refreshed to match the new data.
            adapter = new CnpProductAdapter(
                    this,
                    this.context,
                    productItems,
                    productRuleMap,
                    R.layout.cnp_location_group,
                    R.layout.cnp_product_item,
                    R.layout.location_menu_item,
                    R.layout.product_menu_item,
                    showPublicSafetyAlerts);
            productList.setAdapter(adapter);
            productList.setOnGroupExpandListener(groupExpandListener);
            refreshState(accountManager, locationsProductsRulesModel, showPublicSafetyAlerts);
        } else {
            // Without loaded products only the message is shown, with no touch block and no
            // adapter, so the next onResume tries loading again.
            showStateMessage(R.string.no_locations_for_nots, Boolean.FALSE);
        }
    }

    /**
     * Expands groups one by one by position, from 0 up to the adapter's current group count.
     */
    private void expandAllGroups() {
        int groupCount = adapter.getGroupCount();

        for (int i = 0; i < groupCount; ++i) {
            productList.expandGroup(i);
        }
    }

    /**
     * Back goes through the save logic instead of the default finish. The activity closes only
     * through closeScreen.
     */
    @Override
    public void onBackPressed() {
        handleBackAction();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public String getScreenName() {
        return CustomCnpScreen.class.getSimpleName();
    }

    @Override
    protected void onPause() {
        // Dismissing here keeps the popup from staying attached after the activity leaves the
        // foreground.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The first resume (adapter still null) loads products, either directly or through the
        // async loader. Later resumes rebuild only the saved-rules model and the bottom-bar state,
        // not the product list, so account changes made elsewhere show up on return.
        super.onResume();

        RensavelApplication application = (RensavelApplication)this.context.getApplicationContext();

        // Products must be loaded and the adapter initialized
        // before the state can be refreshed.
        if (adapter == null) {
            if (!application.getCnpApi().isLoaded()) {
                loadingView.setVisibility(View.VISIBLE);
                CnpProductListLoader loader = new CnpProductListLoader(application, this);
                // The loader reports back through this activity's success and failure callbacks,
                // which hide loadingView again.
                loader.execute(null, null, null);
            } else {
                loadProducts();
            }
        } else {
            CnpAccountManager accountManager = application.getAccountManager();
            boolean showPublicSafetyAlerts = LocationRules.isPublicSafetyAlertsEnabled(application, true);
            refreshState(accountManager, buildRulesModel(accountManager), showPublicSafetyAlerts);
        }
    }
}
