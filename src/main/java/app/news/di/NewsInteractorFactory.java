/*
 * Static provider that calls NewsModule.provideNewsInteractor with the repository, locale and
 * telemetry reporter, passes the result through js.e_2.f and casts it to NewsScreenBuilder.
 */
package app.news.di;

import app.news.NewsScreenBuilder;
import app.news2.NewsRepository;
import app.serialization.AppLocale;
import app.telemetry2.TelemetryReporter;

public abstract class NewsInteractorFactory implements dagger.internal.Factory {
    public static NewsScreenBuilder provideNewsInteractor(NewsModule newsModule, NewsRepository newsRepository, AppLocale appLocale, TelemetryReporter telemetryLogger) {
        return (NewsScreenBuilder) js.e_2.f(newsModule.provideNewsInteractor(newsRepository, appLocale, telemetryLogger));
    }
}
