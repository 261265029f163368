/*
 * Supplies PageViewEventsApi to Dagger by passing the Retrofit instance from retrofitProvider to
 * PageViewModule.pageViewEventsApi. Each get() fetches Retrofit again and calls the module afresh,
 * and the static create method builds this factory from a module and a provider.
 */
package zendesk.android.pageviewevents.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class PageViewModule_PageViewEventsApiFactory implements Factory<PageViewEventsApi> {
  private final PageViewModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PageViewModule_PageViewEventsApiFactory(PageViewModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PageViewEventsApi get() {
    return pageViewEventsApi(module, retrofitProvider.get());
  }

  public static PageViewModule_PageViewEventsApiFactory create(PageViewModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PageViewModule_PageViewEventsApiFactory(module, retrofitProvider);
  }

  public static PageViewEventsApi pageViewEventsApi(PageViewModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so the API handed out is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.pageViewEventsApi(retrofit));
  }
}
