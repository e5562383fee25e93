/*
 * Draws an error screen with the Compose runtime and picks which screen to show from an ErrorType
 * or an Exception. errorViewForType and errorViewForException map their input to
 * connectionErrorView or technicalErrorView. Those two fill in default strings and an image, then
 * both draw through errorBody: a column with a painter for the icon, the title and description
 * texts, and a button. Every function keeps per-parameter change state in three-bit slots of the
 * changed and dirty ints. It shifts those slots when forwarding so they line up with the callee's
 * parameters, and skips its body when all slots read unchanged. After each body a restart scope
 * replays the public entry point with the captured arguments.
 */
package app.semantics.properties;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.material3.b1_2;
import androidx.compose.material3.e0_2;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.platform.y0_2;

import com.rensavel.android.common.model.ErrorType;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

import lu.s_2;

import m0.j1_2;
import m0.m2_2;
import m0.r1_2;

import app.network3.NetworkIOException;

import q1.v_2;

import res.Dimens;
import res.Drawables;
import res.Strings;

import t.d0_2;

import x.h1_2;
import x.k1_2;
import x.u0_2;

import y1.h0_2;

import kotlin.Unit;

/**
 * Holds only static functions: the two errorView* entry points pick a view, the private views
 * draw, and the restart lambdas re-enter through the public show* forwarders.
 */
public abstract class ErrorComponentsKt {
   /**
    * Shows errorBody with connectionErrorImage. The first two parameters default to
    * connectionErrorTitle and connectionErrorMessage, and are passed on as errorBody's title and
    * description. modifierProvider defaults to a lambda that only returns Unit.INSTANCE, and becomes
    * errorBody's fourth argument.
    */
   private static final void connectionErrorView(int connectionIconRes, int connectionTextRes, kotlin.jvm.functions.Function0 modifierProvider, Composer composer, int changed, int defaultsMask) {
      Composer currentComposer = composer.startRestartGroup(1149912740);
      int dirty;
      // Slots sit at bits 1-3 (mask 14), 4-6 (112) and 7-9 (896). A slot still 0 from the caller
      // is filled here: 4 if the composer sees a new value, 2 if not. A defaulted parameter is
      // always recorded as 2, because its real value is assigned further down.
      if ((changed & 14) == 0) {
         if ((defaultsMask & 1) == 0 && currentComposer.changed(connectionIconRes)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         if ((defaultsMask & 2) == 0 && currentComposer.changed(connectionTextRes)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      int providerDefault = defaultsMask & 4;
      if (providerDefault != 0) {
         // A defaulted provider sets both bits 128 and 256 of its slot without asking the
         // composer.
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= currentComposer.changedInstance(modifierProvider) ? 256 : 128;
      }

      // 731 keeps bit 0 plus the first and third bit of each slot. The result equals 146 (2 + 16 +
      // 128) only when every slot has its first bit set and third bit clear, as with 2, and bit 0
      // is clear. A slot holding 4 therefore forces the body to run.
      if ((dirty & 731) == 146 && currentComposer.getSkipping()) {
         currentComposer.skipToGroupEnd();
      } else {
         currentComposer.startDefaults();
         // Bit 0 of changed is clear on an outside call. The restart lambda below sets it, so on a
         // rerun the else branch keeps the already resolved values it captured, unless the
         // composer reports the defaults invalid.
         if ((changed & 1) == 0 || currentComposer.getDefaultsInvalid()) {
            if ((defaultsMask & 1) != 0) {
               connectionIconRes = Strings.connectionErrorTitle;
               // -15 is every bit except 1-3, and -113 every bit except 4-6. Clearing a defaulted
               // slot to 0 makes errorBody compare that value itself instead of trusting this
               // slot.
               dirty &= -15;
            }

            if ((defaultsMask & 2) != 0) {
               connectionTextRes = Strings.connectionErrorMessage;
               dirty &= -113;
            }

            if (providerDefault != 0) {
               modifierProvider = () -> Unit.INSTANCE;
            }
         } else {
            // Defaults are still valid here, so skipToGroupEnd skips only the defaults group and
            // the parameters keep the values passed in.
            currentComposer.skipToGroupEnd();
            if ((defaultsMask & 1) != 0) {
               dirty &= -15;
            }

            if ((defaultsMask & 2) != 0) {
               dirty &= -113;
            }
         }

         currentComposer.endDefaults();
         if (m0.n_2.O()) {
            m0.n_2.Z(1149912740, dirty, -1, "com.rensavel.android.common.compose.ConnectionErrorView (ErrorComponents.kt:135)");
         }

         int iconRes = Drawables.connectionErrorImage;
         // errorBody takes the icon first, so shifting by 3 moves each slot up one place: title
         // 1-3 to 4-6, text 4-6 to 7-9, provider 7-9 to 10-12 (mask 7168). For example, dirty 146
         // becomes 16 + 128 + 1024. The icon slot stays 0 because the icon is a constant not
         // tracked here.
         int shiftedDirty = dirty << 3;
         errorBody(iconRes, connectionIconRes, connectionTextRes, modifierProvider, currentComposer, shiftedDirty & 112 | shiftedDirty & 896 | shiftedDirty & 7168);
         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      }

      // endRestartGroup returns a scope when this group may need to rerun. The lambda replays it
      // through showConnectionError with the resolved values and the original defaultsMask, and
      // sets bit 0 in changed before passing it on so the defaults are not reassigned.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         final int capturedIconRes = connectionIconRes;
         final int capturedTextRes = connectionTextRes;
         final kotlin.jvm.functions.Function0 capturedProvider = modifierProvider;
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer $composer, int $force) {
               ErrorComponentsKt.showConnectionError(capturedIconRes, capturedTextRes, capturedProvider, $composer, j1_2.a(changed | 1), defaultsMask);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.invoke((Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * Has no defaults mask, so every argument must be supplied; its four slots sit at bits 1-3,
    * 4-6, 7-9 and 10-12 of changed. buttonText is a function and is handed to the button call as
    * its first argument, together with the try-again content from ErrorComponentsSingletons.
    */
   private static final void errorBody(int iconRes, int titleRes, int descriptionRes, kotlin.jvm.functions.Function0 buttonText, Composer composer, int changed) {
      int dirty = changed;
      Composer currentComposer = composer.startRestartGroup(-326327288);
      if ((changed & 14) == 0) {
         if (currentComposer.changed(iconRes)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      }

      if ((changed & 112) == 0) {
         if (currentComposer.changed(titleRes)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if ((changed & 896) == 0) {
         if (currentComposer.changed(descriptionRes)) {
            dirty |= 256;
         } else {
            dirty |= 128;
         }
      }

      if ((changed & 7168) == 0) {
         if (currentComposer.changedInstance(buttonText)) {
            dirty |= 2048;
         } else {
            dirty |= 1024;
         }
      }

      // 5851 adds bits 10 and 12 to the three-slot mask, and 1170 is 146 + 1024. Equality means
      // all four slots read unchanged with bit 0 clear.
      if ((dirty & 5851) == 1170 && currentComposer.getSkipping()) {
         currentComposer.skipToGroupEnd();
      } else {
         if (m0.n_2.O()) {
            m0.n_2.Z(-326327288, dirty, -1, "com.rensavel.android.common.compose.Error (ErrorComponents.kt:69)");
         }

         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier fullWidth = h1_2.n(modifierCompanion, 0.0F, 1, null);
         e0_2 theme = e0_2.a;
         int themeStable = e0_2.b;
         // The container modifier carries the string ConnectionErrorContainer for every caller,
         // including the technical views.
         Modifier containerModifier = s3_2.a(u0_2.k(t.i_2.d(fullWidth, theme.a(currentComposer, themeStable).A(), null, 2, null), p2.h_2.m((float)45), 0.0F, 2, null), "ConnectionErrorContainer");
         Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
         Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
         // Three replaceable groups and one node are opened from here on and closed in reverse
         // order at the end of this branch. Each end must match its start, or the composer's group
         // stack goes out of balance.
         currentComposer.startReplaceableGroup(-483455358);
         MeasurePolicy measurePolicy = x.q_2.a(verticalArrangement, horizontalAlignment, currentComposer, 54);
         currentComposer.startReplaceableGroup(-1323940314);
         // Density, layout direction and view configuration are read with consume and then written
         // into the node by the updater calls below.
         Density density = (Density)currentComposer.consume(y0_2.d());
         LayoutDirection layoutDirection = (LayoutDirection)currentComposer.consume(y0_2.i());
         ViewConfiguration viewConfiguration = (ViewConfiguration)currentComposer.consume(y0_2.k());
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         kotlin.jvm.functions.Function0 nodeFactory = node.getConstructor();
         kotlin.jvm.functions.Function3 content = v_2.a(containerModifier);
         if (!(currentComposer.getApplier() instanceof Applier)) {
            m0.i_2.c();
         }

         currentComposer.startReusableNode();
         // A new node is created only while the composer is inserting; on later passes the
         // existing node is taken with useNode.
         if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeFactory);
         } else {
            currentComposer.useNode();
         }

         currentComposer.disableReusing();
         Composer updater = m2_2.a(currentComposer);
         m2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
         m2_2.b(updater, density, node.getSetDensity());
         m2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
         m2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
         currentComposer.enableReusing();
         content.invoke(r1_2.a(r1_2.b(currentComposer)), currentComposer, 0);
         currentComposer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Only the icon slot (dirty & 14) is forwarded to the painter lookup.
         Painter painter = v1.e_2.d(iconRes, currentComposer, dirty & 14);
         // Shifting right by 6 brings the description slot from bits 7-9 down to bits 1-3, so 256
         // gives 4. The description string is looked up here for the painter call and again below
         // for the description text, with the same flags.
         int descriptionFlags = dirty >> 6 & 14;
         d0_2.a(painter, v1.h_2.b(descriptionRes, currentComposer, descriptionFlags), null, null, null, 0.0F, null, currentComposer, 8, 124);
         k1_2.a(h1_2.o(modifierCompanion, p2.h_2.m((float)40)), currentComposer, 6);
         // dirty >> 3 & 14 moves the title slot from bits 4-6 to bits 1-3, so 32 gives 4.
         String title = v1.h_2.b(titleRes, currentComposer, dirty >> 3 & 14);
         j2.i_2.a_2 textAlign = j2.i_2.b;
         // The title copies the theme's headlineSmall style with the theme color from i(). The
         // description below passes that same color directly and uses bodyLarge.
         b1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, j2.i_2.g(textAlign.a()), 0L, 0, false, 0, 0, null,
               h0_2.c(theme.c(currentComposer, themeStable).getHeadlineSmall(), theme.a(currentComposer, themeStable).i(), 0L, null, null, null, null, null, 0L, null, null, null,
               0L, null, null, null, null, 0L, null, null, null, null, null, 4194302, null), currentComposer, 0, 0, 65022);
         k1_2.a(h1_2.o(modifierCompanion, p2.h_2.m((float)10)), currentComposer, 6);
         String description = v1.h_2.b(descriptionRes, currentComposer, descriptionFlags);
         int centerAlign = textAlign.a();
         long descriptionColor = theme.a(currentComposer, themeStable).i();
         TextStyle descriptionStyle = theme.c(currentComposer, themeStable).getBodyLarge();
         b1_2.b(description, null, descriptionColor, 0L, null, null, null, 0L, null, j2.i_2.g(centerAlign), 0L, 0, false, 0, 0, null, descriptionStyle, currentComposer, 0, 0, 65018);
         k1_2.a(h1_2.o(modifierCompanion, p2.h_2.m((float)15)), currentComposer, 6);
         // The button modifier starts from the string error-try-again, and oneDp is reused for the
         // BorderStroke width.
         Modifier tagModifier = s3_2.a(modifierCompanion, "error-try-again");
         float oneDp = 1;
         Modifier buttonModifier = h1_2.g(tagModifier, p2.h_2.m(oneDp), p2.h_2.m(oneDp));
         PaddingValues buttonPadding = u0_2.b(v1.f_2.a(Dimens.buttonPaddingHorizontal, currentComposer, 0), v1.f_2.a(Dimens.buttonPaddingVertical, currentComposer, 0));
         ButtonColors buttonColors = androidx.compose.material3.d_2.a.l(0L, 0L, 0L, 0L, currentComposer, androidx.compose.material3.d_2.o << 12, 15);
         BorderStroke buttonBorder = t.m_2.a(p2.h_2.m(oneDp), theme.a(currentComposer, themeStable).p());
         // dirty >> 9 & 14 moves the buttonText slot from bits 10-12 down to bits 1-3, so 2048
         // gives 4, and is OR-ed with a fixed constant.
         androidx.compose.material3.f_2.b(buttonText, buttonModifier, false, d0.i_2.e(p2.h_2.m((float)4)), buttonColors, null, buttonBorder, buttonPadding, null,
               ErrorComponentsSingletons.INSTANCE.getTryAgainContent(), currentComposer, dirty >> 9 & 14 | 805306416, 292);
         currentComposer.endReplaceableGroup();
         currentComposer.endNode();
         currentComposer.endReplaceableGroup();
         currentComposer.endReplaceableGroup();
         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      }

      // Same restart pattern as connectionErrorView, replayed through showErrorBody with all four
      // captured arguments.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         final int capturedIconRes = iconRes;
         final int capturedTitleRes = titleRes;
         final int capturedDescriptionRes = descriptionRes;
         final kotlin.jvm.functions.Function0 capturedButtonText = buttonText;
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer $composer, int $force) {
               ErrorComponentsKt.showErrorBody(capturedIconRes, capturedTitleRes, capturedDescriptionRes, capturedButtonText, $composer, j1_2.a(changed | 1));
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.invoke((Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * Picks the error view for an ErrorType. If modifierProvider is defaulted, a lambda that only
    * returns Unit.INSTANCE is used. A set bit 0 in defaultsMask marks errorType as state 6 without
    * checking it.
    */
   public static final void errorViewForType(final ErrorType errorType, kotlin.jvm.functions.Function0 modifierProvider, Composer composer, final int changed, final int defaultsMask) {
      s_2.j(errorType, "errorType");
      Composer currentComposer = composer.startRestartGroup(-729691114);
      int dirty;
      if ((defaultsMask & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         if (currentComposer.changed(errorType)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      int providerDefault = defaultsMask & 2;
      if (providerDefault != 0) {
         // A defaulted provider marks its slot 48 (bits 4 and 5); otherwise the composer compares
         // the instance.
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         if (currentComposer.changedInstance(modifierProvider)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      // 91 keeps bit 0 plus the first and third bit of both slots, and 18 is 2 + 16. The defaulted
      // errorType value 6 passes this test, but a changed 4 does not.
      if ((dirty & 91) == 18 && currentComposer.getSkipping()) {
         currentComposer.skipToGroupEnd();
      } else {
         // Defaults are applied only when the body runs. A skipped pass therefore captures
         // modifierProvider as passed, and the restart re-applies the default from defaultsMask,
         // building a new lambda each time.
         if (providerDefault != 0) {
            modifierProvider = () -> Unit.INSTANCE;
         }

         if (m0.n_2.O()) {
            m0.n_2.Z(-729691114, dirty, -1, "com.rensavel.android.common.compose.ErrorView (ErrorComponents.kt:57)");
         }

         // Each branch opens its own replaceable group with a distinct key, so changing errorType
         // swaps the subtree instead of reusing one view's slots for another. A value matched by
         // no case draws nothing but still opens and closes a group.
         switch (errorType) {
            case TECHNICAL:
               currentComposer.startReplaceableGroup(1529382939);
               // 384 marks the showAuthError slot (bits 7-9) as given. dirty << 6 & 7168 moves
               // this function's provider slot from bits 4-6 to 10-12, so 32 gives 2048.
               // defaultsMask 3 defaults the title and description.
               technicalErrorView(0, 0, false, modifierProvider, currentComposer, 384 | (dirty << 6 & 7168), 3);
               currentComposer.endReplaceableGroup();
               break;
            case INTERNET:
               currentComposer.startReplaceableGroup(1529383043);
               // The provider is connectionErrorView's third parameter, so dirty << 3 & 896 lifts
               // it from bits 4-6 to 7-9, so 16 gives 128.
               connectionErrorView(0, 0, modifierProvider, currentComposer, dirty << 3 & 896, 3);
               currentComposer.endReplaceableGroup();
               break;
            case AUTH:
               currentComposer.startReplaceableGroup(1529383118);
               // Same call as TECHNICAL except showAuthError is true, which makes
               // technicalErrorView use the auth image.
               technicalErrorView(0, 0, true, modifierProvider, currentComposer, 384 | (dirty << 6 & 7168), 3);
               currentComposer.endReplaceableGroup();
               break;
            default:
               currentComposer.startReplaceableGroup(1529383196);
               currentComposer.endReplaceableGroup();
         }

         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      }

      // Replays errorViewForType with the original errorType and defaultsMask.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         final kotlin.jvm.functions.Function0 capturedProvider = modifierProvider;
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer $composer, int $force) {
               ErrorComponentsKt.errorViewForType(errorType, capturedProvider, $composer, j1_2.a(changed | 1), defaultsMask);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.invoke((Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * exception defaults to null, showAuthError to false and modifierProvider to a lambda that only
    * returns Unit.INSTANCE. Only a network exception without showAuthError gets the connection view. A
    * null or any other exception gets the technical view.
    */
   public static final void errorViewForException(Exception exception, boolean showAuthError, kotlin.jvm.functions.Function0 modifierProvider, Composer composer, int changed, int defaultsMask) {
      Composer currentComposer = composer.startRestartGroup(-1371667027);
      int dirty = changed;
      // exception never gets a composer comparison: when defaulted its slot is marked 2, otherwise
      // it stays as passed in changed.
      int exceptionDefault = defaultsMask & 1;
      if (exceptionDefault != 0) {
         dirty |= 2;
      }

      int authDefault = defaultsMask & 2;
      if (authDefault != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         if (currentComposer.changed(showAuthError)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if ((defaultsMask & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         if (currentComposer.changedInstance(modifierProvider)) {
            dirty |= 256;
         } else {
            dirty |= 128;
         }
      }

      // Skipping is possible only when exception is defaulted, so an explicitly passed exception
      // always runs the body. With 731 and 146 as in connectionErrorView, all three slots must
      // also read unchanged.
      if (exceptionDefault != 1 || (dirty & 731) != 146 || !currentComposer.getSkipping()) {
         if (exceptionDefault != 0) {
            exception = null;
         }

         if (authDefault != 0) {
            showAuthError = false;
         }

         if ((defaultsMask & 4) != 0) {
            modifierProvider = () -> Unit.INSTANCE;
         }

         if (m0.n_2.O()) {
            m0.n_2.Z(-1371667027, dirty, -1, "com.rensavel.android.common.compose.ErrorView (ErrorComponents.kt:44)");
         }

         // For example, an UnknownHostException with showAuthError false gives the connection
         // view. The same exception with showAuthError true gives the technical view with the auth
         // image.
         if (exception != null && isNetworkException(exception) && !showAuthError) {
            currentComposer.startReplaceableGroup(1529382619);
            // The provider slot already sits at bits 7-9, matching connectionErrorView's third
            // parameter, so dirty & 896 passes it unshifted.
            connectionErrorView(0, 0, modifierProvider, currentComposer, dirty & 896, 3);
            currentComposer.endReplaceableGroup();
         } else {
            currentComposer.startReplaceableGroup(1529382689);
            // Shifting by 3 moves showAuthError from bits 4-6 to 7-9 and the provider from 7-9 to
            // 10-12, so 16 + 128 becomes 128 + 1024. The title and description slots stay 0 and
            // are defaulted by mask 3.
            int shiftedDirty = dirty << 3;
            technicalErrorView(0, 0, showAuthError, modifierProvider, currentComposer, shiftedDirty & 896 | shiftedDirty & 7168, 3);
            currentComposer.endReplaceableGroup();
         }

         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      } else {
         currentComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         final Exception capturedException = exception;
         final boolean capturedShowAuthError = showAuthError;
         final kotlin.jvm.functions.Function0 capturedProvider = modifierProvider;
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer $composer, int $force) {
               ErrorComponentsKt.errorViewForException(capturedException, capturedShowAuthError, capturedProvider, $composer, j1_2.a(changed | 1), defaultsMask);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.invoke((Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * Shows errorBody with a technical or auth image. Defaults are technicalErrorTitle,
    * technicalErrorMessage, showAuthError false and a lambda that only returns Unit.INSTANCE.
    */
   private static final void technicalErrorView(int titleRes, int descriptionRes, boolean showAuthError, kotlin.jvm.functions.Function0 modifierProvider, Composer composer, int changed, int defaultsMask) {
      Composer currentComposer = composer.startRestartGroup(-2058746581);
      int dirty;
      // Same slot filling as connectionErrorView, plus a fourth slot at bits 10-12 for the
      // provider. A defaulted title or description is recorded as 2 without a composer check.
      if ((changed & 14) == 0) {
         if ((defaultsMask & 1) == 0 && currentComposer.changed(titleRes)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      if ((changed & 112) == 0) {
         if ((defaultsMask & 2) == 0 && currentComposer.changed(descriptionRes)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      int authDefault = defaultsMask & 4;
      if (authDefault != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= currentComposer.changed(showAuthError) ? 256 : 128;
      }

      int providerDefault = defaultsMask & 8;
      if (providerDefault != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         dirty |= currentComposer.changedInstance(modifierProvider) ? 2048 : 1024;
      }

      // Skips only when all four slots read unchanged, as in errorBody.
      if ((dirty & 5851) == 1170 && currentComposer.getSkipping()) {
         currentComposer.skipToGroupEnd();
      } else {
         currentComposer.startDefaults();
         // As in connectionErrorView, defaults are assigned only on a call with bit 0 clear or
         // when the composer reports them invalid.
         if ((changed & 1) == 0 || currentComposer.getDefaultsInvalid()) {
            if ((defaultsMask & 1) != 0) {
               titleRes = Strings.technicalErrorTitle;
               dirty &= -15;
            }

            if ((defaultsMask & 2) != 0) {
               descriptionRes = Strings.technicalErrorMessage;
               dirty &= -113;
            }

            if (authDefault != 0) {
               showAuthError = false;
            }

            if (providerDefault != 0) {
               modifierProvider = () -> Unit.INSTANCE;
            }
         } else {
            currentComposer.skipToGroupEnd();
            if ((defaultsMask & 1) != 0) {
               dirty &= -15;
            }

            if ((defaultsMask & 2) != 0) {
               dirty &= -113;
            }
         }

         currentComposer.endDefaults();
         if (m0.n_2.O()) {
            m0.n_2.Z(-2058746581, dirty, -1, "com.rensavel.android.common.compose.TechnicalErrorView (ErrorComponents.kt:149)");
         }

         // The list is built and the pick below is made each time this body runs, with nothing
         // stored, so a rerun can switch between the two images.
         List positions = au.s_2.p(new Integer[]{Drawables.technicalErrorImage, Drawables.technicalErrorImageAlternate});
         // Auth errors use a fixed image; other technical errors pick one of the images at random
         int iconRes = showAuthError ? Drawables.authErrorImage : ((Number)au.s_2.F0((Collection)positions, pu.c_2.a)).intValue();
         int shiftedDirty = dirty << 3;
         // Title moves to bits 4-6 and description to 7-9. The provider sits at bits 10-12 in both
         // functions and passes unshifted as dirty & 7168. The icon slot stays 0, so errorBody
         // compares the icon itself, which matters because it may be a different image on each
         // run.
         errorBody(iconRes, titleRes, descriptionRes, modifierProvider, currentComposer, shiftedDirty & 112 | shiftedDirty & 896 | dirty & 7168);
         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      }

      // Replays through showTechnicalError with the resolved title, description, showAuthError and
      // provider.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         final int capturedTitleRes = titleRes;
         final int capturedDescriptionRes = descriptionRes;
         final boolean capturedShowAuthError = showAuthError;
         final kotlin.jvm.functions.Function0 capturedProvider = modifierProvider;
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer $composer, int $force) {
               ErrorComponentsKt.showTechnicalError(capturedTitleRes, capturedDescriptionRes, capturedShowAuthError, capturedProvider, $composer, j1_2.a(changed | 1), defaultsMask);
            }

            @Override
            public Object invoke(Object composerArg, Object forceArg) {
               this.invoke((Composer) composerArg, ((Number) forceArg).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * Public forwarders called by the restart lambdas; each passes its arguments unchanged to the
    * matching private function.
    */
   public static final void showConnectionError(int titleRes, int descriptionRes, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed, int defaultsMask) {
      connectionErrorView(titleRes, descriptionRes, onClick, composer, changed, defaultsMask);
   }

   public static final void showErrorBody(int iconRes, int titleRes, int descriptionRes, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
      errorBody(iconRes, titleRes, descriptionRes, onClick, composer, changed);
   }

   public static final void showTechnicalError(int titleRes, int descriptionRes, boolean showAuthError, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed, int defaultsMask) {
      technicalErrorView(titleRes, descriptionRes, showAuthError, onClick, composer, changed, defaultsMask);
   }

   /**
    * SocketTimeoutException and UnknownHostException extend IOException, so any IOException
    * returns true, and NetworkIOException has its own check. Anything else, such as
    * IllegalStateException, returns false and leads to the technical view.
    */
   private static final boolean isNetworkException(Exception exception) {
      if (!(exception instanceof IOException) && !(exception instanceof SocketTimeoutException) && !(exception instanceof UnknownHostException) && !(exception instanceof NetworkIOException)) {
         return false;
      } else {
         return true;
      }
   }
}
