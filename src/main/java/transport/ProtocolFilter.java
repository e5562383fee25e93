/*
 * Closeable filter whose wrap returns a handler built around the next handler.
 */
package transport;

import java.io.Closeable;

public abstract class ProtocolFilter implements Closeable {
  public abstract Handler2 wrap(Handler2 nextHandler);
}
