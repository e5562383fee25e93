/*
 * Binds the drawer layout's root and ten child views into final fields, so callers get typed
 * references without repeated lookups. A caller either inflates the layout through inflate, which
 * passes the new root to bind, or passes an already inflated root to bind directly. bind looks up
 * each required child by id in a fixed order. It stops at the first one that is absent and throws
 * with that view's resource name. The root itself is cast rather than searched, and once built the
 * object only exposes these references and never changes them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rensavel.WeatherEyeAndroid.R;

public final class NavigationDrawerBinding {
  /**
   * This is the same object as drawerLayout, because bind passes the cast root for both, so either
   * reference reaches the same ConstraintLayout.
   */
  @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout drawerLayout;

  @NonNull
    public final View divider1;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView drawerFaqs;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView drawerNotifications;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView drawerPremium;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView drawerPrivacyPolicy;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView drawerProfile;

  @NonNull
    public final androidx.appcompat.widget.AppCompatTextView drawerSettings;

  @NonNull
    public final android.widget.ImageView imageLogo;

  @NonNull
    public final Space spaceHeader;

  @NonNull
    public final Space statusBarSpace;

    /**
     * Private, so instances come only from bind, which has already checked that every argument
     * exists; the constructor only stores the references.
     */
    private NavigationDrawerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                    @NonNull androidx.constraintlayout.widget.ConstraintLayout drawerLayout,
                                    @NonNull View divider1,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView drawerFaqs,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView drawerNotifications,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView drawerPremium,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView drawerPrivacyPolicy,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView drawerProfile,
                                    @NonNull androidx.appcompat.widget.AppCompatTextView drawerSettings,
                                    @NonNull android.widget.ImageView imageLogo, @NonNull Space spaceHeader,
                                    @NonNull Space statusBarSpace) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.divider1 = divider1;
        this.drawerFaqs = drawerFaqs;
        this.drawerNotifications = drawerNotifications;
        this.drawerPremium = drawerPremium;
        this.drawerPrivacyPolicy = drawerPrivacyPolicy;
        this.drawerProfile = drawerProfile;
        this.drawerSettings = drawerSettings;
        this.imageLogo = imageLogo;
        this.spaceHeader = spaceHeader;
        this.statusBarSpace = statusBarSpace;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent without adding the view. Attaching is done separately below, so bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationDrawerBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, while full success
        // returns from inside it.
        missingId: {
            // ViewBindings.findChildViewById searches only the root's children, so the root is
            // cast here instead of looked up. A root that is not a ConstraintLayout fails at this
            // cast with ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout drawerLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.divider_1;
            // Example: if the layout has no divider_1, the block exits here and the later lookups
            // are skipped, so only the first missing id is ever reported.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.drawer_faqs;
            androidx.appcompat.widget.AppCompatTextView drawerFaqs = ViewBindings.findChildViewById(rootView, id);
            if (drawerFaqs == null) {
                break missingId;
            }

            id = R.id.drawer_notifications;
            androidx.appcompat.widget.AppCompatTextView drawerNotifications = ViewBindings.findChildViewById(rootView, id);
            if (drawerNotifications == null) {
                break missingId;
            }

            id = R.id.drawer_premium;
            androidx.appcompat.widget.AppCompatTextView drawerPremium = ViewBindings.findChildViewById(rootView, id);
            if (drawerPremium == null) {
                break missingId;
            }

            id = R.id.drawer_privacy_policy;
            androidx.appcompat.widget.AppCompatTextView drawerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (drawerPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.drawer_profile;
            androidx.appcompat.widget.AppCompatTextView drawerProfile = ViewBindings.findChildViewById(rootView, id);
            if (drawerProfile == null) {
                break missingId;
            }

            id = R.id.drawer_settings;
            androidx.appcompat.widget.AppCompatTextView drawerSettings = ViewBindings.findChildViewById(rootView, id);
            if (drawerSettings == null) {
                break missingId;
            }

            id = R.id.image_logo;
            android.widget.ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.space_header;
            Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
            if (spaceHeader == null) {
                break missingId;
            }

            id = R.id.status_bar_space;
            Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }

            return new NavigationDrawerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    drawerLayout, divider1, drawerFaqs, drawerNotifications, drawerPremium,
                    drawerPrivacyPolicy, drawerProfile, drawerSettings, imageLogo, spaceHeader,
                    statusBarSpace);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required view fails here, at bind time, rather than when the
        // field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
