/*
 * Supplies a FullScreenWebChromeClient from WebContentModule, which creates a new one with no
 * arguments. The result goes through Preconditions2.checkNotNull.
 */
package app.di2;

import com.rensavel.android.common.webcontent.view.FullScreenWebChromeClient;

import inject.Factory;
import inject.Preconditions2;

public abstract class WebContentErrorViewProvider implements Factory {
   public static FullScreenWebChromeClient provideWebContentErrorView(WebContentModule module) {
      return (FullScreenWebChromeClient) Preconditions2.checkNotNull(module.provideWebContentErrorView());
   }
}
