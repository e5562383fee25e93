/*
 * Extends EventStreamMapper so that each AuthProvider's sign-in stream is followed by the
 * post-sign-in flow. mapEvent invalidates the provider and takes the base class's Flowable of
 * SignInEvents. It then flat-maps each event through PostSignInMapper.transform. The
 * ValueConverter given to the constructor goes to the base class.
 */
package app.signin;

import app.serialization.ValueConverter;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

public final class SignInEventMapper extends EventStreamMapper {

   private final PostSignInMapper postSignInFlowHandler;

   public static final PostSignInMapper access$getPostSignInFlowHandler$p(SignInEventMapper $this) {
      return $this.postSignInFlowHandler;
   }

   private static final Publisher applyMapper(Function1 function, Object input) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Publisher) function.invoke(input);
   }

   @Override
   public Flowable mapEvent(AuthProvider event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // invalidate(true) is called before super.mapEvent builds the stream, so the base mapping
      // sees the provider after invalidation.
      event.invalidate(true);
      Flowable eventStream = super.mapEvent(event);
      final class SignInEventTransform extends Lambda implements Function1 {
         /**
          * An item that is not a SignInEvent fails the cast in invoke with ClassCastException.
          */
         public final Publisher transform(SignInEvent it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return access$getPostSignInFlowHandler$p(SignInEventMapper.this).transform(it);
         }

         SignInEventTransform() {
            super(1);
         }

         @Override
         public Object invoke(Object v1) {
            return this.transform((SignInEvent)v1);
         }
      }

      Function1 transform = new SignInEventTransform();
      // flatMap subscribes to each post-sign-in Publisher as its event arrives and merges their
      // items into one Flowable.
      Flowable mapped = eventStream.flatMap(input -> applyMapper(transform, input));
      Intrinsics.checkNotNullExpressionValue(mapped, "@Throws(Exception::class\u2026)\n                }\n    }");
      return mapped;
   }

   @Override
   public Object apply(Object input) {
      return this.mapEvent((AuthProvider)input);
   }

   /**
    * Both arguments are checked for null before fetchProfileBuilder is handed to the base class.
    */
   public SignInEventMapper(ValueConverter fetchProfileBuilder, PostSignInMapper postSignInFlowHandler) {
      Intrinsics.checkNotNullParameter(fetchProfileBuilder, "fetchProfileBuilder");
      Intrinsics.checkNotNullParameter(postSignInFlowHandler, "postSignInFlowHandler");
      super(fetchProfileBuilder);
      this.postSignInFlowHandler = postSignInFlowHandler;
   }
}
