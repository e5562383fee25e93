/*
 * Callback that receives a result as two untyped values in one call.
 */
package app.di4;

public interface ResultCallback {
   void onResult(Object first, Object second);
}
