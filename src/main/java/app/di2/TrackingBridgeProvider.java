/*
 * Supplies the web event tracker by wrapping the analytics tracker through WebContentModule, with
 * the result passed to Preconditions2.checkNotNull.
 */
package app.di2;

import analytics3.AnalyticsTracker;

import app.tracking.WebEventTracker;

import inject.Factory;
import inject.Preconditions2;

public abstract class TrackingBridgeProvider implements Factory {
   public static WebEventTracker provideTrackingBridge(WebContentModule module, AnalyticsTracker trackingManager) {
      return (WebEventTracker) Preconditions2.checkNotNull(module.provideTrackingBridge(trackingManager));
   }
}
