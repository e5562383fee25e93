/*
 * Shows a notification call-to-action card whose content is drawn with Compose inside a view that
 * is inflated once, at construction. On each resume the card starts observing the presenter's
 * notifications-enabled live data, then shows or hides the Compose area depending on
 * shouldShowCta. On pause it removes those observers again, so the onResume/onPause pair must stay
 * balanced. When shown, the content is one of two composables chosen by the presenter's
 * subscription and alert state. One action starts the presenter's subscribe-or-dialog flow; the
 * other collapses the Compose area.
 */
package notification.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.cards.HasBounds;
import composecards.SpaceCardView;
import app.daldevel.DaldeVelViewModel;
import app.weather.view.LocationCard;
import app.ui.system.TextUtilsKt;

import com.rensavel.WeatherEyeAndroid.R;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import notification.NotificationCallToActionComposables;

import java.util.Map;

public final class DaldeVelCardView extends LocationCard implements HasBounds {

    private final ViewGroup parentView;
    /**
     * Shared by every part of the card: it supplies the CTA decisions and the enabled live data,
     * and it receives the subscribe action.
     */
    private final DaldeVelViewModel alwaysAllowPresenter;
    private final LifecycleOwner lifecycleOwner;

    /**
     * Built once in the constructor; getView hands back this same instance every time, so the
     * Compose area found inside it is also always the same view.
     */
    private final View view;

    public DaldeVelCardView(ViewGroup parent, LifecycleOwner lifecycleOwner, DaldeVelViewModel notificationAlwaysAllowPresenter) {
        super();
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(notificationAlwaysAllowPresenter, "notificationAlwaysAllowPresenter");

        this.parentView = parent;
        this.lifecycleOwner = lifecycleOwner;
        this.alwaysAllowPresenter = notificationAlwaysAllowPresenter;
        this.view = TextUtilsKt.inflate(R.layout.overview_compose_card, parent, false);
    }

    /**
     * Makes the Compose area visible and replaces its content with a card that wraps CtaContent;
     * calling it again just sets the content anew.
     */
    private final void displayCta() {
        ComposeView view = this.getView().findViewById(R.id.composeView);
        view.setVisibility(View.VISIBLE);

        final class CardContent extends Lambda implements Function2 {
            CardContent() {
                super(2);
            }

            public final void render(Composer composer, int i) {
                // Skips the whole body when the change mask allows it and the composer is already
                // skipping, so an unchanged card is not recomposed.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-751559749, i, -1, "com.rensavel.android.features.notification.view.DaldeVelCardView.displayCta.<anonymous>.<anonymous> (DaldeVelCardView.kt:42)");
                    }
                    // CtaContent captures both this card, to reach the presenter, and the
                    // ComposeView, so its dismiss action can collapse exactly this view.
                    SpaceCardView.Card(null, false, false, false, false, false, ComposableLambdaKt.composableLambda(composer, 536743042, true, new CtaContent(DaldeVelCardView.this, view)), composer, 1572864, 63);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-751559749, true, new CardContent()));
    }

    /**
     * Does the same two steps as HideCtaComposeAction: it drops the Compose children and removes
     * the area from layout.
     */
    private final void hideCta() {
        ComposeView view = this.getView().findViewById(R.id.composeView);
        view.removeAllViews();
        view.setVisibility(View.GONE);
    }

    @Override
    public Rect getBounds() {
        // Example: if spacing_xs is 8px and spacing_xxs is 4px, the result is Rect(8, 0, 8, 4),
        // meaning equal left and right, nothing on top and the smaller value at the bottom.
        int dimensionPixelSize = parentView.getResources().getDimensionPixelSize(R.dimen.spacing_xxs);
        int dimensionPixelSize2 = parentView.getResources().getDimensionPixelSize(R.dimen.spacing_xs);
        return new Rect(dimensionPixelSize2, 0, dimensionPixelSize2, dimensionPixelSize);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final class DoneCallback extends Lambda implements Function1 {
            DoneCallback() {
                super(1);
            }

            public final void onDone(Boolean isDone) {
                Intrinsics.checkNotNullExpressionValue(isDone, "isDone");
                // Only a true value reacts here, by showing the CTA; a false value leaves the
                // current state as it is and does not hide anything.
                if (isDone) {
                    DaldeVelCardView.this.displayCta();
                }
            }

            @Override
            public Object invoke(Object o) {
                onDone((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        final Observer observer = new FunctionObserver(new DoneCallback());
        // A new observer is added on every resume, which is why onPause must remove them;
        // otherwise callbacks would pile up across resumes.
        this.alwaysAllowPresenter.getNotificationsEnabledData().observe(this.lifecycleOwner, observer);

        // Decides right away from the presenter, without waiting for the live data, so the card is
        // always set to a definite shown or hidden state after resume.
        if (this.alwaysAllowPresenter.shouldShowCta()) {
            this.displayCta();
        } else {
            this.hideCta();
        }
    }

    @Override
    public void onPause() {
        // Removes every observer registered on this live data under this lifecycleOwner, not only
        // the one this card added.
        this.alwaysAllowPresenter.getNotificationsEnabledData().removeObservers(this.lifecycleOwner);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Nothing to do here.
    }

    @Override
    public void bindArgs(Context context, Map args) {
        // The arguments are only null-checked; the card takes no input from them.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(args, "args");
    }

    /**
     * Picks which call-to-action to compose each time it runs, based on the presenter's current
     * state.
     */
    static final class CtaContent extends Lambda implements Function2 {
        final ComposeView composeView;
        final DaldeVelCardView cardView;

        CtaContent(DaldeVelCardView daldeVelCardView, ComposeView composeView) {
            super(2);
            this.cardView = daldeVelCardView;
            this.composeView = composeView;
        }

        public final void renderContent(Composer composer, int i) {
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(536743042, i, -1, "com.rensavel.android.features.notification.view.DaldeVelCardView.displayCta.<anonymous>.<anonymous>.<anonymous> (DaldeVelCardView.kt:43)");
            }
            // Both conditions must hold to show the enabled message; if either one is false, the
            // enable-alerts prompt is shown instead.
            if (DaldeVelCardView.getPresenter(this.cardView).isSubscribed() && DaldeVelCardView.getPresenter(this.cardView).canSendAlerts()) {
                // Each branch gets its own group key, so switching between the two CTAs replaces
                // the content rather than reusing the other branch's state.
                composer.startReplaceableGroup(955342772);
                NotificationCallToActionComposables.AlertsEnabledCta(new HideCtaComposeAction(this.composeView), composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(955343063);
                NotificationCallToActionComposables.EnableAlertsCta(new SubscribeCnpFunction(DaldeVelCardView.getPresenter(this.cardView)), composer, 0);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object o, Object o1) {
            renderContent((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to the presenter's shouldSubscribeToCnpOrShowDialogBasedOnPermissions; the
     * object passed in becomes the receiver that invoke calls.
     */
    static final class SubscribeCnpFunction extends FunctionReferenceImpl implements Function0 {
        SubscribeCnpFunction(Object obj) {
            super(0, obj, DaldeVelViewModel.class, "shouldSubscribeToCnpOrShowDialogBasedOnPermissions", "shouldSubscribeToCnpOrShowDialogBasedOnPermissions()V", 0);
        }

        @Override
        public Object invoke() {
            subscribeToCnp();
            return Unit.INSTANCE;
        }
        public final void subscribeToCnp() {
            ((DaldeVelViewModel) this.receiver).shouldSubscribeToCnpOrShowDialogBasedOnPermissions();
        }
    }

    /**
     * Dismiss action given to the enabled CTA; it clears and removes the same ComposeView that
     * hideCta works on.
     */
    static final class HideCtaComposeAction extends Lambda implements Function0 {
        final ComposeView composeView;

        HideCtaComposeAction(ComposeView composeView) {
            super(0);
            this.composeView = composeView;
        }
        public final void hideComposeView() {
            this.composeView.removeAllViews();
            this.composeView.setVisibility(View.GONE);
        }

        @Override
        public Object invoke() {
            hideComposeView();
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns a one-argument function into a LiveData Observer; each value delivered in onChanged is
     * passed straight to that function.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {

            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object obj) {

            // Two adapters count as equal when they wrap equal functions, and hashCode uses the
            // same delegate, so the two stay consistent.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }
    }

    /**
     * Static accessor that lets the nested CtaContent reach the card's private presenter field.
     */
    public static final /* synthetic */ DaldeVelViewModel getPresenter(DaldeVelCardView daldeVelCardView) {
        return daldeVelCardView.alwaysAllowPresenter;
    }
}
