package transport;

import com.google.common.base.MoreObjects;

/**
 * Forwards every call to delegate(), which is called again on each call, so it must stay valid for
 * the logger's whole life.
 */
abstract class ForwardingLogger extends ForwardingBase {

  protected abstract ForwardingBase delegate();

  @Override
  public void log(String levelName, Throwable message) {
    delegate().log(levelName, message);
  }

  /**
   * {@inheritDoc}
   *
   * <p>The default implementation forwards the call to the delegate.
   */
  @Override
  public void flush()
  {
    delegate().flush();
  }

  /**
   * {@inheritDoc}
   *
   * <p>The default implementation forwards the call to the delegate.
   */
  @Override
  public void setLevel(int msg)
  {
    delegate().setLevel(msg);
  }

  @Override
  public String toString()
  {
    // Output includes the delegate's own toString.
    return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
  }
}
