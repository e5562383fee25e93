/*
 * Wraps RemoteConfigFactory in a Kotlin lazy holder so a single RemoteConfig is built on the first
 * lookup and reused after; both getters only null-check the type and cast the provider's result to
 * the requested type.
 */
package app.analytics3;

import android.content.Context;

import remoteconfig.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.Lazy;
import kotlin.LazyKt;

public class RemoteConfigManager {
   public static final int STABILITY = 8;
   private final Lazy configs;

   public RemoteConfigManager(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // LazyKt.lazy without a mode is synchronized, so concurrent first calls still run the
      // factory only once.
      this.configs = LazyKt.lazy(new RemoteConfigFactory(context));
   }

   private final RemoteConfig getConfigProvider() {
      return (RemoteConfig)this.configs.getValue();
   }

   public <T> T getConfig(Class<T> type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return (T) this.getConfigProvider().getConfig(type);
   }

   public <T> T getConfigByKClass(KClass<T> type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return (T) this.getConfigProvider().getConfigByKClass(type);
   }
}
