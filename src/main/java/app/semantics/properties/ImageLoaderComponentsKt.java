/*
 * Provides Compose helpers that show a remote image loaded with Glide, an optional color overlay
 * on top of it, and a placeholder box. LoadImage fills in defaults for any parameter marked in
 * $default, remaps the $changed bits to the parameter order of makeGlideImage, and calls it.
 * makeGlideImage either builds a Glide request whose signature changes once per cache period, or
 * passes no request so gr.c_2.a loads the resource without that signature. In both cases it
 * supplies loading, success and failure content, and the success content paints the loaded
 * drawable and then calls ImageGradient. Every composable body runs between startRestartGroup and
 * endRestartGroup and registers a lambda that calls back through the public entry point, so the
 * runtime can run it again with the same arguments.
 */
package app.semantics.properties;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.j0_2;
import androidx.compose.ui.platform.y0_2;

import d1.d2_2;
import d1.s1_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lu.s_2;
import kotlin.jvm.internal.Lambda;

import m0.j1_2;
import m0.m2_2;
import m0.r1_2;

import q1.v_2;

import t.d0_2;

import x.h1_2;

import kotlin.Unit;

/**
 * The public methods ImageGradient, ImagePlaceholder and showGlideImage only forward to private
 * bodies with unchanged arguments, while LoadImage carries the default handling itself; each
 * restart lambda calls back through the public name, so a rename must change both sides.
 */
public abstract class ImageLoaderComponentsKt {
   /**
    * Forwards to drawImageGradient; colors must not be null, because that body calls isEmpty on it
    * before anything else.
    */
   public static final void ImageGradient(List colors, Composer $composer, int $changed) {
      drawImageGradient(colors, $composer, $changed);
   }

   /**
    * Forwards to drawImagePlaceholder, whose restart lambda calls this method again, so every
    * recomposition reenters here.
    */
   public static final void ImagePlaceholder(BoxScope boxScope, Composer $composer, int $changed) {
      drawImagePlaceholder(boxScope, $composer, $changed);
   }

   /**
    * Passes $default through unchanged; makeGlideImage reads only bit 0x100 of it, to null out the
    * cache policy, so every other argument must already hold a real value.
    */
   public static final void showGlideImage(
      Modifier modifier,
      Object resource,
      ContentScale contentScale,
      Alignment alignment,
      String contentDescription,
      ColorFilter colorFilter,
      float alpha,
      List colorArray,
      CacheDurationPolicy cachePolicy,
      Composer $composer,
      int $changed,
      int $default
   ) {
      makeGlideImage(
         modifier, resource, contentScale, alignment, contentDescription, colorFilter, alpha, colorArray, cachePolicy, $composer, $changed, $default
      );
   }

   /**
    * Parameter order differs from makeGlideImage (resource first, alignment before contentScale,
    * alpha before colorFilter), which is why the $changed bits are reshuffled below; bit 0x1 of
    * $default, which would belong to resource, is never tested, so resource has no default.
    */
   public static final void LoadImage(
      Object resource,
      Modifier modifier,
      Alignment alignment,
      ContentScale contentScale,
      String contentDescription,
      float alpha,
      ColorFilter colorFilter,
      List colorArray,
      CacheDurationPolicy cachePolicy,
      Composer $composer,
      int $changed,
      int $default
   ) {
      // The key passed here names this call site for the runtime, and the group must be closed by
      // endRestartGroup on every path through the body.
      $composer = $composer.startRestartGroup(1659440053);
      // Bits of $default mark the parameters that fall back to their default values
      Modifier actualModifier;
      if (($default & 2) != 0) {
         actualModifier = Modifier.Companion;
      } else {
         actualModifier = modifier;
      }

      Alignment actualAlignment;
      if (($default & 4) != 0) {
         // An omitted alignment centers the image, and an omitted content scale below crops it to
         // fill its bounds.
         actualAlignment = Alignment.Companion.getCenter();
      } else {
         actualAlignment = alignment;
      }

      ContentScale actualContentScale;
      if (($default & 8) != 0) {
         actualContentScale = ContentScale.Companion.getCrop();
      } else {
         actualContentScale = contentScale;
      }

      String actualDescription;
      if (($default & 0x10) != 0) {
         actualDescription = null;
      } else {
         actualDescription = contentDescription;
      }

      // The default of 1.0F is written back into the parameter itself, so the call to
      // makeGlideImage and the restart copy both see the resolved alpha.
      if (($default & 0x20) != 0) {
         alpha = 1.0F;
      }

      ColorFilter actualColorFilter;
      if (($default & 0x40) != 0) {
         actualColorFilter = null;
      } else {
         actualColorFilter = colorFilter;
      }

      List actualColors;
      if (($default & 0x80) != 0) {
         actualColors = au.s_2.m();
      } else {
         actualColors = colorArray;
      }

      CacheDurationPolicy actualCachePolicy;
      if (($default & 0x100) != 0) {
         // A null policy sends makeGlideImage down its uncached branch.
         actualCachePolicy = null;
      } else {
         actualCachePolicy = cachePolicy;
      }

      // Tracing runs only when m0.n_2.O() is true; the closing m0.n_2.Y() further down is guarded
      // by the same test, so the two calls stay paired.
      if (m0.n_2.O()) {
         m0.n_2.Z(1659440053, $changed, -1, "com.rensavel.android.common.compose.LoadImage (ImageLoaderComponents.kt:35)");
      }

      // Compose packs three bits of state per parameter into $changed, starting at bit 1, so each
      // slot has to move to the position of that parameter in makeGlideImage; for example,
      // alignment sits at 0x380 here and becomes 0x380 << 3 = 0x1c00, the fourth slot there.
      int shiftedRight = $changed >> 3;
      int shiftedLeft = $changed << 3;
      // $default is 0 because every value was resolved above; the resource slot and the colors
      // slot get the fixed bits 0x40 and 0x1000000 instead of copied ones.
      makeGlideImage(
         actualModifier,
         resource,
         actualContentScale,
         actualAlignment,
         actualDescription,
         actualColorFilter,
         alpha,
         actualColors,
         actualCachePolicy,
         $composer,
         shiftedRight & 0x70000
            | (shiftedRight & 0xe | 0x1000040 | shiftedRight & 0x380 | shiftedLeft & 0x1c00 | 0xe000 & $changed)
            | 0x380000 & shiftedLeft
            | 0xe000000 & $changed,
         0
      );
      if (m0.n_2.O()) {
         m0.n_2.Y();
      }

      // endRestartGroup returns null when there is no scope to update, and in that case no restart
      // lambda is registered.
      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         // Copies the reassigned alpha into a variable that the local class can capture, since
         // Java only lets local classes read effectively final locals.
         float actualAlpha = alpha;
         final class RestartLoadImage extends Lambda implements kotlin.jvm.functions.Function2 {
            RestartLoadImage() {
               super(2);
            }

            public final void restart(Composer composer, int changed) {
               // Runs again with the resolved values but the original $default, so defaults
               // resolve to the same results; bit 0 of $changed is set before it goes through
               // j1_2.a.
               ImageLoaderComponentsKt.LoadImage(
                  resource,
                  actualModifier,
                  actualAlignment,
                  actualContentScale,
                  actualDescription,
                  actualAlpha,
                  actualColorFilter,
                  actualColors,
                  actualCachePolicy,
                  composer,
                  j1_2.a($changed | 1),
                  $default
               );
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new RestartLoadImage());
      }
   }

   /**
    * Takes its parameters in the order used by showGlideImage, and its $changed slots follow that
    * same order.
    */
   private static final void makeGlideImage(
      Modifier modifier,
      Object resource,
      ContentScale contentScale,
      Alignment alignment,
      String contentDescription,
      ColorFilter colorFilter,
      float alpha,
      List colors,
      CacheDurationPolicy cachePolicy,
      Composer $composer,
      int $changed,
      int $default
   ) {
      $composer = $composer.startRestartGroup(-1491497124);
      CacheDurationPolicy policy;
      // Only bit 0x100 of $default is checked here; every other parameter is used as given.
      if (($default & 0x100) != 0) {
         policy = null;
      } else {
         policy = cachePolicy;
      }

      if (m0.n_2.O()) {
         m0.n_2.Z(-1491497124, $changed, -1, "com.rensavel.android.common.compose.makeGlideImage (ImageLoaderComponents.kt:60)");
      }

      // Each branch below calls $composer.endReplaceableGroup() exactly once to pair with this call. The cached
      // branch calls it after the image, the other branch before it. Each branch must keep exactly
      // one.
      $composer.startReplaceableGroup(-551769937);
      // Only a non-null policy with a positive duration takes the cached path; zero or a negative
      // value falls to the plain branch, and the positive check also keeps the millisecond divisor
      // at 60000 or more, so the division can never be by zero.
      if (policy != null && policy.getCacheDurationMinutes() > 0L) {
         // The same placeholder drawable id is used by both branches and is passed as the
         // thirteenth argument of gr.c_2.a.
         int placeholderResId = com.rensavel.WeatherEyeAndroid.R.drawable.landscapist_image_placeholder;
         final class CachedRequestFactory extends Lambda implements kotlin.jvm.functions.Function2 {
            CachedRequestFactory() {
               super(2);
            }

            /**
             * Builds the request while composing, reading the Context from the composition local;
             * with a 60 minute policy the divisor is 3,600,000 ms, so every load within one hour
             * produces the same ObjectKey and the next hour produces a new one.
             */
            public final com.bumptech.glide.RequestBuilder createRequest(Composer composer, int changed) {
               // This replaceable group is closed before the only return at the end of
               // createRequest.
               composer.startReplaceableGroup(-506315260);
               if (m0.n_2.O()) {
                  m0.n_2.Z(-506315260, changed, -1, "com.rensavel.android.common.compose.makeGlideImage.<anonymous> (ImageLoaderComponents.kt:79)");
               }

               // The signature changes once per cache period, so Glide reloads the image after it expires
               com.bumptech.glide.request.BaseRequestOptions request = com.bumptech.glide.Glide
                  .with((Context) composer.consume(j0_2.g()))
                  .asDrawable()
                  .load(String.valueOf(resource))
                  .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis() / TimeUnit.MILLISECONDS.convert(policy.getCacheDurationMinutes(), TimeUnit.MINUTES)));
               s_2.i(request, "with(LocalContext.curren\u2026tes, TimeUnit.MINUTES))))");
               // The built request is cast to RequestBuilder, the type that createRequest returns.
               com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) request;
               if (m0.n_2.O()) {
                  m0.n_2.Y();
               }

               composer.endReplaceableGroup();
               return requestBuilder;
            }

            @Override
            public Object invoke(Object o, Object o1) {
               return createRequest((Composer) o, ((Number) o1).intValue());
            }
         }
         // Only the cached branch supplies a request factory as the third argument; the other
         // branch passes null there.
         CachedRequestFactory requestFactory = new CachedRequestFactory();
         ImageLoaderComposableSingletons singletons = ImageLoaderComposableSingletons.INSTANCE;
         // The cached branch takes its loading and failure content from the getCached* getters of
         // ImageLoaderComposableSingletons, while the plain branch uses getLoadingContent and
         // getFailureContent.
         kotlin.jvm.functions.Function4 loadingContent = singletons.getCachedLoadingContent();
         final class CachedSuccessContent extends Lambda implements kotlin.jvm.functions.Function4 {
            CachedSuccessContent() {
               super(4);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
               content((BoxScope) o, (gr.d_2.d_3) o1, (Composer) o2, ((Number) o3).intValue());
               return Unit.INSTANCE;
            }

            /**
             * Receives the image state for each successful load; apart from its key this lambda
             * matches SuccessContent in the plain branch, so a change to one should be made in
             * both.
             */
            public final void content(BoxScope boxScope, gr.d_2.d_3 imageState, Composer composer, int changed) {
               s_2.j(boxScope, "$this$GlideImage");
               s_2.j(imageState, "imageState");
               // When the caller left the imageState slot unset, composer.changed fills it in; the
               // body is skipped only when the state is unchanged and the composer allows
               // skipping.
               if ((((changed & 0x70) == 0 ? (composer.changed(imageState) ? 32 : 16) | changed : changed) & 0x2d1) == 144 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  if (m0.n_2.O()) {
                     m0.n_2.Z(1102218745, changed, -1, "com.rensavel.android.common.compose.makeGlideImage.<anonymous> (ImageLoaderComponents.kt:87)");
                  }

                  // A success state without a drawable draws nothing, and the trace end is still
                  // called before returning, so it stays paired with the earlier trace start.
                  Drawable drawable = imageState.a();
                  if (drawable == null) {
                     if (m0.n_2.O()) {
                        m0.n_2.Y();
                     }
                     return;
                  }

                  Painter painter = fr.j_2.c(drawable, composer, 8);
                  // Uses the $changed of makeGlideImage, not the lambda's own value, remapped to
                  // this argument order; for example, contentDescription moves from 0xe000 >> 9 to
                  // 0x70, and alpha moves from 0x380000 >> 3 to 0x70000.
                  d0_2.a(
                     painter,
                     contentDescription,
                     modifier,
                     alignment,
                     contentScale,
                     alpha,
                     colorFilter,
                     composer,
                     $changed >> 9 & 0x70
                        | 8
                        | $changed << 6 & 0x380
                        | $changed & 0x1c00
                        | 0xe000 & $changed << 6
                        | $changed >> 3 & 0x70000
                        | $changed << 3 & 0x380000,
                     0
                  );
                  // The gradient is emitted after the painted image within the same content call
                  // and gets the full colors list; an empty list draws nothing.
                  ImageLoaderComponentsKt.ImageGradient(colors, composer, 8);
                  if (m0.n_2.O()) {
                     m0.n_2.Y();
                  }
               }
            }
         }
         // Wraps the success lambda as a ComposableLambda under its own key, so the runtime can
         // track it separately from the enclosing call.
         ComposableLambda successContent = t0.c_2.b($composer, 1102218745, true, new CachedSuccessContent());
         kotlin.jvm.functions.Function4 errorContent = singletons.getCachedFailureContent();
         // Only resource, modifier, the request factory, contentScale, the placeholder id and the
         // three content slots get real values; the other slots receive null or 0.0F.
         gr.c_2.a(
            resource,
            modifier,
            requestFactory,
            null,
            null,
            null,
            contentScale,
            null,
            0.0F,
            null,
            null,
            null,
            placeholderResId,
            loadingContent,
            successContent,
            errorContent,
            $composer,
            $changed << 3 & 0x70 | 8 | $changed << 12 & 0x380000,
            224256,
            4024
         );
         $composer.endReplaceableGroup();
         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      } else {
         $composer.endReplaceableGroup();
         int placeholderResId = com.rensavel.WeatherEyeAndroid.R.drawable.landscapist_image_placeholder;
         ImageLoaderComposableSingletons singletons = ImageLoaderComposableSingletons.INSTANCE;
         final class SuccessContent extends Lambda implements kotlin.jvm.functions.Function4 {
            SuccessContent() {
               super(4);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
               content((BoxScope) o, (gr.d_2.d_3) o1, (Composer) o2, ((Number) o3).intValue());
               return Unit.INSTANCE;
            }

            public final void content(BoxScope boxScope, gr.d_2.d_3 imageState, Composer composer, int changed) {
               s_2.j(boxScope, "$this$GlideImage");
               s_2.j(imageState, "imageState");
               if ((((changed & 0x70) == 0 ? (composer.changed(imageState) ? 32 : 16) | changed : changed) & 0x2d1) == 144 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  if (m0.n_2.O()) {
                     m0.n_2.Z(262622622, changed, -1, "com.rensavel.android.common.compose.makeGlideImage.<anonymous> (ImageLoaderComponents.kt:111)");
                  }

                  Drawable drawable = imageState.a();
                  if (drawable == null) {
                     if (m0.n_2.O()) {
                        m0.n_2.Y();
                     }
                     return;
                  }

                  Painter painter = fr.j_2.c(drawable, composer, 8);
                  d0_2.a(
                     painter,
                     contentDescription,
                     modifier,
                     alignment,
                     contentScale,
                     alpha,
                     colorFilter,
                     composer,
                     $changed >> 9 & 0x70
                        | 8
                        | $changed << 6 & 0x380
                        | $changed & 0x1c00
                        | 0xe000 & $changed << 6
                        | $changed >> 3 & 0x70000
                        | $changed << 3 & 0x380000,
                     0
                  );
                  ImageLoaderComponentsKt.ImageGradient(colors, composer, 8);
                  if (m0.n_2.O()) {
                     m0.n_2.Y();
                  }
               }
            }
         }
         // Same call as in the cached branch, but with a null request factory and the non-cached
         // loading and failure content.
         gr.c_2.a(
            resource,
            modifier,
            null,
            null,
            null,
            null,
            contentScale,
            null,
            0.0F,
            null,
            null,
            null,
            placeholderResId,
            singletons.getLoadingContent(),
            t0.c_2.b($composer, 262622622, true, new SuccessContent()),
            singletons.getFailureContent(),
            $composer,
            $changed << 3 & 0x70 | 8 | $changed << 12 & 0x380000,
            224256,
            4028
         );
         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      }

      // The restart lambda calls showGlideImage with the resolved policy and the original
      // $default, so a policy nulled by bit 0x100 stays null.
      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         final class RestartGlideImage extends Lambda implements kotlin.jvm.functions.Function2 {
            RestartGlideImage() {
               super(2);
            }

            public final void restart(Composer composer, int changed) {
               ImageLoaderComponentsKt.showGlideImage(
                  modifier,
                  resource,
                  contentScale,
                  alignment,
                  contentDescription,
                  colorFilter,
                  alpha,
                  colors,
                  policy,
                  composer,
                  j1_2.a($changed | 1),
                  $default
               );
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new RestartGlideImage());
      }
   }

   /**
    * Emits nothing for an empty list; otherwise it emits one element whose modifier is built from
    * the colors and carries them in semantics.
    */
   private static final void drawImageGradient(List colors, Composer $composer, int $changed) {
      $composer = $composer.startRestartGroup(-58964084);
      if (m0.n_2.O()) {
         m0.n_2.Z(-58964084, $changed, -1, "com.rensavel.android.common.compose.ImageGradient (ImageLoaderComponents.kt:129)");
      }

      if (!colors.isEmpty()) {
         final class SetGradientSemantics extends Lambda implements kotlin.jvm.functions.Function1 {
            SetGradientSemantics() {
               super(1);
            }

            /**
             * Stores the same colors list through SemanticsPropertyKeys.setGradientColors, so
             * anything that reads semantics can see which colors were drawn.
             */
            public final void setSemantics(SemanticsPropertyReceiver semantics) {
               s_2.j(semantics, "$this$semantics");
               SemanticsPropertyKeys.Companion.setGradientColors(semantics, colors);
            }

            @Override
            public Object invoke(Object o) {
               setSemantics((SemanticsPropertyReceiver) o);
               return Unit.INSTANCE;
            }
         }
         // The modifier chain passes the colors to s1_2.a_2.d and adds the semantics lambda
         // through w1.l_2.c, and x.k_2.a receives the result with a $changed of 0.
         x.k_2.a(
            w1.l_2.c(
               t.i_2.b(h1_2.l(Modifier.Companion, 0.0F, 1, null), s1_2.a_2.d(s1_2.b, colors, 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null),
               false,
               new SetGradientSemantics(),
               1,
               null
            ),
            $composer,
            0
         );
      }

      if (m0.n_2.O()) {
         m0.n_2.Y();
      }

      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         final class RestartImageGradient extends Lambda implements kotlin.jvm.functions.Function2 {
            RestartImageGradient() {
               super(2);
            }

            public final void restart(Composer composer, int changed) {
               ImageLoaderComponentsKt.ImageGradient(colors, composer, j1_2.a($changed | 1));
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new RestartImageGradient());
      }
   }

   private static final void drawImagePlaceholder(BoxScope boxScope, Composer $composer, int $changed) {
      $composer = $composer.startRestartGroup(946629404);
      // Skips the body only when the boxScope slot reports no change and the composer allows
      // skipping.
      if (((($changed & 0xe) == 0 ? ($composer.changed(boxScope) ? 4 : 2) | $changed : $changed) & 0xb) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (m0.n_2.O()) {
            m0.n_2.Z(946629404, $changed, -1, "com.rensavel.android.common.compose.ImagePlaceholder (ImageLoaderComponents.kt:145)");
         }

         // The choice between d2_2.b.f() and d2_2.b.a() depends on t.s_2.a, and the chosen color
         // is then passed to d2_2.k with 0.2F.
         long highlightColor = t.s_2.a($composer, 0) ? d2_2.b.f() : d2_2.b.a();
         // matchParentSize makes the placeholder take the size of the enclosing box, and the color
         // derived above is applied through t.i_2.d.
         Modifier placeholderModifier = t.i_2.d(boxScope.matchParentSize(Modifier.Companion), d2_2.k(highlightColor, 0.2F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null);
         // Emits a layout node by hand; groups 733328855 and -1323940314 open here and close in
         // reverse order after endNode, so adding or removing any start or end call breaks the
         // group nesting.
         $composer.startReplaceableGroup(733328855);
         MeasurePolicy measurePolicy = x.k_2.h(Alignment.Companion.getTopStart(), false, $composer, 0);
         $composer.startReplaceableGroup(-1323940314);
         Density density = (Density) $composer.consume(y0_2.d());
         LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(y0_2.i());
         ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(y0_2.k());
         ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
         kotlin.jvm.functions.Function0 factory = nodeFactory.getConstructor();
         kotlin.jvm.functions.Function3 skippableContent = v_2.a(placeholderModifier);
         // When the current applier is not an Applier, m0.i_2.c() is called before the node is
         // started.
         if (!($composer.getApplier() instanceof Applier)) {
            m0.i_2.c();
         }

         $composer.startReusableNode();
         // On the first composition a node is created from the factory; on later compositions the
         // existing node is used again.
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         // Reusing is switched off while the updater writes the measure policy, density, layout
         // direction and view configuration, and switched back on afterwards.
         $composer.disableReusing();
         Composer updater = m2_2.a($composer);
         m2_2.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
         m2_2.b(updater, density, nodeFactory.getSetDensity());
         m2_2.b(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
         m2_2.b(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
         $composer.enableReusing();
         // The content built from placeholderModifier runs before the empty child group and
         // endNode, so it applies to this node.
         skippableContent.invoke(r1_2.a(r1_2.b($composer)), $composer, 0);
         $composer.startReplaceableGroup(2058660585);
         BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
         $composer.endReplaceableGroup();
         $composer.endNode();
         $composer.endReplaceableGroup();
         $composer.endReplaceableGroup();
         if (m0.n_2.O()) {
            m0.n_2.Y();
         }
      }

      // Registers a restart that passes the same BoxScope back through ImagePlaceholder.
      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         final class RestartImagePlaceholder extends Lambda implements kotlin.jvm.functions.Function2 {
            RestartImagePlaceholder() {
               super(2);
            }

            public final void restart(Composer composer, int changed) {
               ImageLoaderComponentsKt.ImagePlaceholder(boxScope, composer, j1_2.a($changed | 1));
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new RestartImagePlaceholder());
      }
   }
}
