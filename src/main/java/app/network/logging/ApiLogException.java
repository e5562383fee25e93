/*
 * Exception types recorded by the API logging interceptor. The top-level type carries a plain
 * message for failed responses. The nested type adds the original exception as cause when a
 * request throws.
 */
package app.network.logging;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiLogException extends Exception {
   /**
    * Stateless companion; its only purpose shown is to host the nested exception type.
    */
   public static final ApiLogException.ApiLogErrorCompanion companion = new ApiLogException.ApiLogErrorCompanion((DefaultConstructorMarker)null);
   public ApiLogException(String message) {
      super(message);
   }

   public static final class ApiLogErrorCompanion {
      private ApiLogErrorCompanion() {
      }

      public ApiLogErrorCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Used when the call itself fails, keeping the original exception as the cause.
       */
      public static final class WrappedApiLogException extends Exception {
         public WrappedApiLogException(String message, Exception cause) {
            super(message, cause);
         }
      }
   }
}
