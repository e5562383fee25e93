/*
 * Static hook that has a WelleTroModule build the WelleTroViewModel from nine dependencies,
 * passing the result through e_2.f.
 */
package welletro.di;

import android.content.Context;

import com.rensavel.android.common.util.UiUtils;

import app.analytics3.RemoteConfigManager;
import app.billing.PurchaseFlow;
import app.privacy.gdpr.GdprManager;
import app.welletro.WelleTroViewModel;
import app.settings4.UserSettingsHolder;
import app.storm.StormCentreTrackingRepository;
import news.config.WelleTroLoader;
import news.config.StormNewsFlag;

import dagger.internal.Factory;

import js.e_2;

public abstract class WelleTroPresenterFactory implements Factory<WelleTroViewModel> {
  /**
   * Forwards arguments in the module method's parameter order, and the module, not this hook,
   * rearranges them for the WelleTroViewModel constructor. Context and UiUtils travel separately
   * because the module combines them itself.
   */
  public static WelleTroViewModel proxyProvideWelleTroPresenter(WelleTroModule instance, WelleTroLoader interactor, PurchaseFlow premiumSubscriptionRepository, GdprManager gdprManager, RemoteConfigManager remoteConfigInteractor, StormCentreTrackingRepository trackingRepository, StormNewsFlag showStormInNewsInteractor, Context context, UiUtils uiUtils, UserSettingsHolder userSettingRepository) {
    return e_2.f(instance.provideWelleTroPresenter(interactor, premiumSubscriptionRepository, gdprManager, remoteConfigInteractor, trackingRepository, showStormInNewsInteractor, context, uiUtils, userSettingRepository));
  }
}
