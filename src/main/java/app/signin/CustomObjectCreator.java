/*
 * Turns each SignInStateHolder into a Flowable that creates a remote custom object for the
 * signed-in user and then yields the holder's SignInEvent. apply builds the stream,
 * createCustomObject fills the query and the body, and CustomObjectResponseHandler receives the
 * API callback. The handler either updates the event's account or sets an error code on the
 * holder, then pushes the holder into the emitter. The ValueConverter given at construction maps
 * the user id to the LrCustomObject body.
 */
package app.signin;

import app.serialization.ValueConverter;

import com.loginradius.androidsdk.api.CustomObjectAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.customobject.CreateCustomObject;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject;

import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class CustomObjectCreator implements Function {

   private ValueConverter customObjectMapper;

   /**
    * Wraps the map of the created object in a new LrCustomObject through copyFromMap.
    */
   public static LrCustomObject toLrCustomObject(CreateCustomObject createdObject) {
      LrCustomObject customObject = new LrCustomObject();
      CustomObjectUtilsKt.copyFromMap(customObject, (Map)createdObject.getCustomObject());
      return customObject;
   }

   public Publisher createObservable(final SignInStateHolder stateHolder) {
      // With DROP backpressure, a holder emitted while downstream has no outstanding request is
      // discarded. The map step then replaces the holder with its SignInEvent.
      return Flowable.create(emitter -> createCustomObject(stateHolder, emitter), BackpressureStrategy.DROP)
            .map(holder -> ((SignInStateHolder)holder).getSignInEvent());
   }

   private void createCustomObject(final SignInStateHolder stateHolder, final FlowableEmitter emitter) {
      CustomObjectAPI api = new CustomObjectAPI();
      SignInEvent event = stateHolder.getSignInEvent();
      QueryParams query = new QueryParams();
      // The access token is the type field of the request's ProviderData payload; a payload of any
      // other class fails this cast.
      query.setAccess_token(((AuthProvider.ProviderData)event.request.getPayload()).type);
      query.setObjectname("rensavel-obj");
      String userId = resolveUserId(stateHolder);
      api.createCustomObject(query, CustomObjectUtilsKt.toJsonObject((LrCustomObject)this.customObjectMapper.convert(userId)), new CustomObjectResponseHandler(this, event, emitter, stateHolder));
   }

   /**
    * Returns the holder's user id. When the id is null, the holder is marked as requested with
    * error code 4 and null is returned, and the caller carries on with that null.
    */
   static String resolveUserId(SignInStateHolder stateHolder) {
      String userId = stateHolder.getUserId();
      if (userId == null) {
         stateHolder.setRequested(true);
         stateHolder.setErrorCode(4);
         userId = null;
      }

      return userId;
   }

   @Override
   public Object apply(Object t) {
      return this.createObservable((SignInStateHolder)t);
   }

   CustomObjectCreator(ValueConverter customObjectMapper) {
      this.customObjectMapper = customObjectMapper;
   }

   /**
    * Bridges the asynchronous API callback back into the Flowable. Both outcomes emit the holder
    * with onNext, and neither completes the emitter.
    */
   static class CustomObjectResponseHandler implements AsyncHandler {

      final SignInEvent event;
      final FlowableEmitter emitter;
      final SignInStateHolder stateHolder;
      final CustomObjectCreator creator;

      CustomObjectResponseHandler(CustomObjectCreator creator, SignInEvent event, FlowableEmitter emitter, SignInStateHolder stateHolder) {
         this.creator = creator;
         this.event = event;
         this.emitter = emitter;
         this.stateHolder = stateHolder;
      }

      private void notifyEmitter() {
         this.emitter.onNext(this.stateHolder);
      }

      public void handleCreated(CreateCustomObject createCustomObject) {
         LrCustomObject custObject = CustomObjectCreator.toLrCustomObject(createCustomObject);
         // A client id already on the account's existing custom object is copied into the new
         // object, so it survives the replacement on the account.
         if (this.event.account.getCustomObject() != null) {
            LrCustomObject existing = this.event.account.getCustomObject();
            LrCustomObject.FieldNames names = LrCustomObject.FieldNames.INSTANCE;
            String clientIdLegacy = (String)existing.get(names.getCLIENT_ID());
            if (clientIdLegacy != null) {
               custObject.put(names.getCLIENT_ID(), clientIdLegacy);
            }
         }

         this.event.account.setCustomObject(custObject);
         this.notifyEmitter();
      }

      @Override
      public void onFailure(Throwable error, String message) {
         // A failure is not signalled as a stream error: the holder gets error code 5 and still
         // flows downstream.
         this.stateHolder.setErrorCode(5);
         this.emitter.onNext(this.stateHolder);
      }

      @Override
      public void onSuccess(Object obj) {
         this.handleCreated((CreateCustomObject)obj);
      }
   }


}
