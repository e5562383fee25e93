/*
 * Supplies the web content router by handing the Custom Tabs intent to WebContentModule and
 * passing the router through Preconditions2.checkNotNull.
 */
package app.di2;

import customtabs.CustomTabsIntent;

import inject.Factory;
import inject.Preconditions2;

import browser.WebContentRouter;

public abstract class CustomTabsLauncherProvider implements Factory {
   public static WebContentRouter provideCustomTabsLauncher(WebContentModule module, CustomTabsIntent customTabsIntent) {
      return (WebContentRouter) Preconditions2.checkNotNull(module.provideCustomTabsLauncher(customTabsIntent));
   }
}
