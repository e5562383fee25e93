/*
 * Static provider that calls NewsModule.provideNewsRepository with the API, passes the result
 * through js.e_2.f and casts it to NewsRepository.
 */
package app.news.di;

import com.rensavel.android.common.data.api.AppFrameworkApi;

import app.news2.NewsRepository;

public abstract class NewsRepositoryFactory implements dagger.internal.Factory {
    public static NewsRepository provideNewsRepository(NewsModule newsModule, AppFrameworkApi appFrameworkApi) {
        return (NewsRepository) js.e_2.f(newsModule.provideNewsRepository(appFrameworkApi));
    }
}
