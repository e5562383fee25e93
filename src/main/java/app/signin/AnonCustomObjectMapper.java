/*
 * Turns a client key into an LrCustomObject for the custom-object API. The anonymous id and the
 * GDPR manager given at construction are combined with the key on each conversion. convert is the
 * ValueConverter entry point and casts its input to String before handing it to buildCustomObject.
 */
package app.signin;

import app.privacy.gdpr.GdprManager;
import app.serialization.ValueConverter;

import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnonCustomObjectMapper implements ValueConverter {

   private final String anonId;
   private final GdprManager gdprManager;
   public static final int VERSION;
   public static final AnonCustomObjectMapper.Companion companion;

   public AnonCustomObjectMapper(String anonId, GdprManager gdprManager) {
      Intrinsics.checkNotNullParameter(anonId, "anonId");
      Intrinsics.checkNotNullParameter(gdprManager, "gdprManager");
      this.anonId = anonId;
      this.gdprManager = gdprManager;
   }

   public LrCustomObject buildCustomObject(String clientKey) {
      LrCustomObject obj = new LrCustomObject();
      String anonGuid = this.anonId;
      LrCustomObject.Type.Companion typeNames = LrCustomObject.Type.Companion;
      // The anonymous id is added to the ANON_GUID list through addToStringList, not set as a
      // single field like the client id below.
      CustomObjectUtilsKt.addToStringList(obj, anonGuid, typeNames.getANON_GUID());
      CustomObjectUtilsKt.setField(obj, typeNames.getCLIENT_ID(), clientKey);
      // GDPR status is read on every call, so a change shows in the next object built: GDPR users
      // get 2.0, others 1.1.
      String policyVersion = this.gdprManager.isGdprUser() ? "2.0" : "1.1";
      CustomObjectUtilsKt.addOptVersionPolicy(obj, LrCustomObject.FieldNames.INSTANCE.getRENSAVEL_POLICY(), policyVersion);
      return obj;
   }

   @Override
   public Object convert(Object input) {
      // An input that is not a String fails here with ClassCastException.
      return this.buildCustomObject((String)input);
   }

   static {
      companion = new AnonCustomObjectMapper.Companion((DefaultConstructorMarker)null);
      VERSION = 8;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
