/*
 * A checked exception with the fixed message NetworkError that keeps the cause and a separate
 * detail string.
 */
package app.signin;

public class NetworkException extends Exception {

   private String detail;

   public NetworkException(final String detail, final Throwable cause) {
      super("NetworkError", cause);
      this.detail = detail;
   }


}
