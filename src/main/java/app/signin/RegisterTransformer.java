/*
 * Registers each UgcSignUpEvent with NewZuluUserService and emits the same event with its sync
 * status set, for use in an RxJava compose chain. apply flat-maps every upstream event into an
 * Observable.create whose body calls register on the injected scheduler, using the vhost from the
 * remote UgcConfig, the NewZulu API key and the event's details. OnRegisterSuccess stores the
 * returned id on the event and, when the event asks for it, on the stored account's custom object.
 * OnRegisterError classifies the failure with DuplicateUserErrorPredicate. Both paths emit the
 * event, so a failed registration reaches downstream as data rather than as an error.
 */
package app.signin;

import accounts.AccountRepository;

import app.analytics3.RemoteConfigManager;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.customobject.CreateCustomObject;
import com.rensavel.android.common.configuration.model.UgcConfig;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject;
import com.rensavel.weathereyeandroid.unified.newzulu.NewZuluUserService;
import com.rensavel.weathereyeandroid.unified.newzulu.model.RegisterModel;

import core.Unit;

import functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

public final class RegisterTransformer implements ObservableTransformer {
   public static final RegisterTransformer.Companion companion = new RegisterTransformer.Companion((DefaultConstructorMarker)null);
   public static final int MAX_ATTEMPTS;
   private AccountRepository accountRepo;
   private final NewZuluUserService userService;
   private final RemoteConfigManager remoteConfigInteractor;
   private final String newZuluApiKey;
   private final String apiKey;
   private final String anonId;
   private final Scheduler scheduler;
   /**
    * Always set to DuplicateUserErrorPredicate.instance by the constructor; it decides between
    * sync status 2 and 1 on failure.
    */
   private final Function1 errorPredicate;

   static {
      MAX_ATTEMPTS = 8;
   }

   /**
    * These static accessors let the local RegisterAction class reach the private service and the
    * config lookup.
    */
   public static final NewZuluUserService access$getUserService$p(RegisterTransformer $this) {
      return $this.userService;
   }

   public static final UgcConfig access$getUgcConfig$p(RegisterTransformer $this) {
      return $this.fetchUgcConfig();
   }

   /**
    * The UgcConfig is looked up through the remote config manager on every call, so each
    * registration uses the current vhost.
    */
   private final UgcConfig fetchUgcConfig() {
      return (UgcConfig)this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(UgcConfig.class));
   }

   @Override
   public ObservableSource apply(Observable upstream) {
      Intrinsics.checkNotNullParameter(upstream, "upstream");
      // A Function1 that maps one UgcSignUpEvent to a deferred registration Observable; nothing is
      // sent until that Observable is subscribed.
      final class RegisterAction extends Lambda implements Function1 {

         /**
          * Runs once for each subscription to the Observable from registerEvent. The event's email
          * fills three register parameters, and the RegisterModel built from the email and names
          * supplies the user data.
          */
         private static final void sendRegistration(final UgcSignUpEvent event, final RegisterTransformer ref, final ObservableEmitter emitter) {
            Intrinsics.checkNotNullParameter(event, "$event");
            Intrinsics.checkNotNullParameter(ref, "this$0");
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            RegisterModel status = RegisterModel.create(event.getEmail(), event.getFirstName(), event.getLastName());
            // subscribeOn runs the register subscription on the injected scheduler instead of the
            // thread that subscribed.
            Observable registration = RegisterTransformer.access$getUserService$p(ref).register(RegisterTransformer.access$getUgcConfig$p(ref).getVhost(), ref.getNewZuluApiKey(), event.getEmail(), event.getEmail(), event.getEmail(), status.getUserData()).subscribeOn(ref.getScheduler());
            Function1 onSuccess = new OnRegisterSuccess(event, ref, emitter);
            Consumer successConsumer = p1 -> storeUserId$lambda$0(onSuccess, p1);
            Function1 onError = new OnRegisterError(event, ref, emitter);
            // Both callbacks end in emitter.onNext and neither calls onComplete, so each inner
            // Observable emits one event and stays open.
            registration.subscribe(successConsumer, p1 -> onFailure$lambda$1(onError, p1));
         }

         private static final void storeUserId$lambda$0(Function1 function, Object input) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            function.invoke(input);
         }

         private static final void onFailure$lambda$1(Function1 function, Object input) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            function.invoke(input);
         }

         public final ObservableSource registerEvent(final UgcSignUpEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            final RegisterTransformer ref = RegisterTransformer.this;
            // Observable.create defers the call, so subscribing again, for example on a retry,
            // sends the registration again.
            return Observable.create(emitter -> sendRegistration(event, ref, emitter));
         }

         @Override
         public Object invoke(Object input) {
            return this.registerEvent((UgcSignUpEvent)input);
         }

         RegisterAction() {
            super(1);
         }
      }

      Function1 action = new RegisterAction();
      // flatMap lets registrations for successive events run at the same time and merges their
      // results, so the output follows the order in which they complete, not the input order.
      Observable result = upstream.flatMap(p0 -> apply$lambda$2(action, p0));
      Intrinsics.checkNotNullExpressionValue(result, "override fun apply(upstr\u2026        }\n        }\n    }");
      return result;
   }

   public final AccountRepository getAccountRepo() {
      return this.accountRepo;
   }

   public final String getAnonId() {
      return this.anonId;
   }

   public final String getNewZuluApiKey() {
      return this.newZuluApiKey;
   }

   /**
    * flatMap needs an ObservableSource, so the Function1 result is cast back; RegisterAction
    * returns one from registerEvent.
    */
   private static final ObservableSource apply$lambda$2(final Function1 action, final Object p0) {
      Intrinsics.checkNotNullParameter(action, "$tmp0");
      return (ObservableSource)action.invoke(p0);
   }

   public final Scheduler getScheduler() {
      return this.scheduler;
   }

   public final Function1 getErrorPredicate() {
      return this.errorPredicate;
   }

   /**
    * Every argument is checked for null first. The duplicate-user predicate is fixed here rather
    * than passed in.
    */
   public RegisterTransformer(AccountRepository accountRepo, NewZuluUserService userService, RemoteConfigManager remoteConfigInteractor, String newZuluApiKey, String apiKey, String anonId, Scheduler scheduler) {
      Intrinsics.checkNotNullParameter(accountRepo, "accountRepo");
      Intrinsics.checkNotNullParameter(userService, "userService");
      Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
      Intrinsics.checkNotNullParameter(newZuluApiKey, "newZuluApiKey");
      Intrinsics.checkNotNullParameter(apiKey, "apiKey");
      Intrinsics.checkNotNullParameter(anonId, "anonId");
      Intrinsics.checkNotNullParameter(scheduler, "scheduler");
      this.accountRepo = accountRepo;
      this.userService = userService;
      this.remoteConfigInteractor = remoteConfigInteractor;
      this.newZuluApiKey = newZuluApiKey;
      this.apiKey = apiKey;
      this.anonId = anonId;
      this.scheduler = scheduler;
      this.errorPredicate = DuplicateUserErrorPredicate.instance;
   }

   /**
    * The error callback for one registration: it takes sync status 2 or 1 from the duplicate-user
    * predicate and emits the event instead of an error.
    */
   static final class OnRegisterError extends Lambda implements Function1 {
      final UgcSignUpEvent $event;
      final RegisterTransformer $ref;
      final ObservableEmitter $emitter;

      public final void invoke(Throwable throwable) {
         UgcSignUpEvent event = this.$event;
         Function1 errorPredicate = this.$ref.getErrorPredicate();
         Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
         // 2 marks an already registered user, 1 any other failure
         event.setSyncStatus(((Boolean)errorPredicate.invoke(throwable)).booleanValue() ? 2 : 1);
         // Emitting the event rather than calling onError keeps the outer flatMap stream alive
         // after a failed registration.
         this.$emitter.onNext(this.$event);
      }

      @Override
      public Object invoke(Object input) {
         this.invoke((Throwable)input);
         return Unit.INSTANCE;
      }

      OnRegisterError(UgcSignUpEvent event, RegisterTransformer ref, ObservableEmitter emitter) {
         super(1);
         this.$event = event;
         this.$ref = ref;
         this.$emitter = emitter;
      }
   }

   /**
    * Treats a throwable as a duplicate user only when it is a retrofit HttpException whose error
    * body contains username already exists, matched case-sensitively.
    */
   static final class DuplicateUserErrorPredicate extends Lambda implements Function1 {
      public static final DuplicateUserErrorPredicate instance = new DuplicateUserErrorPredicate();

      public final Boolean isDuplicateUser(Throwable throwable) {
         try {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            boolean isDuplicate = false;
            if (throwable instanceof HttpException) {
               Response response = ((HttpException)throwable).response();
               ResponseBody errorBody;
               String message;
               // ResponseBody.string() reads the body through to the end and closes it, so the
               // body cannot be read again after this check. A null response or null body gives
               // false.
               if (response != null && (errorBody = response.errorBody()) != null && (message = errorBody.string()) != null
                     && StringsKt.contains$default(message, "username already exists", false, 2, null)) {
                  isDuplicate = true;
               }
            }

            return isDuplicate;
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      @Override
      public Object invoke(Object input) {
         return this.isDuplicateUser((Throwable)input);
      }

      DuplicateUserErrorPredicate() {
         super(1);
      }

      // Rethrows checked exceptions (e.g. from reading the error body) without declaring them
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * The success callback for one registration, invoked with the user id that register returns.
    */
   static final class OnRegisterSuccess extends Lambda implements Function1 {
      final UgcSignUpEvent $event;
      final RegisterTransformer $ref;
      final ObservableEmitter $emitter;

      private static final void invokeCallback(Function1 function, Object input) {
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(input);
      }

      @Override
      public Object invoke(Object input) {
         this.handleUserId((String)input);
         return Unit.INSTANCE;
      }

      public final void handleUserId(final String id) {
         UgcSignUpEvent event = this.$event;
         Intrinsics.checkNotNullExpressionValue(id, "id");
         // The id is stored on the event first, whether or not the custom object is synced.
         event.setCustomObjectId(id);
         // When syncCustomObject is set, the stored ApplicationUser account's custom object gets
         // the id as CLIENT_ID and the anon id added to ANON_GUID. The account is then written
         // back, and an update of the object is sent with the account's access token.
         if (this.$event.isSyncCustomObject()) {
            LoginRadiusAccount account = (LoginRadiusAccount)this.$ref.getAccountRepo().get("ApplicationUser");
            LrCustomObject obj;
            if (account != null) {
               obj = account.getCustomObject();
            } else {
               obj = null;
            }

            // A missing account or custom object skips both edits and the remote update, but the
            // put below still runs.
            if (obj != null) {
               CustomObjectUtilsKt.setField(obj, LrCustomObject.Type.Companion.getCLIENT_ID(), id);
            }

            if (obj != null) {
               CustomObjectUtilsKt.addToStringList(obj, this.$ref.getAnonId(), LrCustomObject.Type.Companion.getANON_GUID());
            }

            this.$ref.getAccountRepo().put("ApplicationUser", account);
            if (obj != null) {
               String accessToken = account.getAccessToken();
               Intrinsics.checkNotNullExpressionValue(accessToken, "account.accessToken");
               // Both the AsyncHandler and the subscriber ignore the outcome, and the event is
               // emitted below without waiting for the update.
               Observable update = CustomObjectUtilsKt.createUpdateObservable(obj, accessToken, account, new AsyncHandler<CreateCustomObject>() {
                  @Override
                  public void onSuccess(CreateCustomObject result) {
                  }

                  @Override
                  public void onFailure(Throwable error, String message) {
                  }
               });
               // createUpdateObservable can return null here, and then no update is subscribed.
               if (update != null) {
                  Function1 callback = CreateObjectCallback.instance;
                  update.subscribe(result -> invokeCallback(callback, result));
               }
            }
         }

         // Status 0 is set on this success path whether or not the custom object update ran.
         this.$event.setSyncStatus(0);
         this.$emitter.onNext(this.$event);
      }

      OnRegisterSuccess(UgcSignUpEvent event, RegisterTransformer ref, ObservableEmitter emitter) {
         super(1);
         this.$event = event;
         this.$ref = ref;
         this.$emitter = emitter;
      }

      /**
       * A shared no-op subscriber for the result of the custom-object update.
       */
      static final class CreateObjectCallback extends Lambda implements Function1 {
         public static final CreateObjectCallback instance = new CreateObjectCallback();

         public final void handleResult(CreateCustomObject result) {
         }

         @Override
         public Object invoke(Object input) {
            this.handleResult((CreateCustomObject)input);
            return Unit.INSTANCE;
         }

         CreateObjectCallback() {
            super(1);
         }
      }
   }
}
