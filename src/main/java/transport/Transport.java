/*
 * Abstract transport started with a listener, an executor and a config, whose nested types are
 * empty bases.
 */
package transport;

import java.util.concurrent.Executor;

public abstract class Transport {

  public abstract void start(Listener listener,
                             Executor executor,
                             Config config);


  public abstract static class Config {
  }


  public abstract static class Listener {
  }

}
