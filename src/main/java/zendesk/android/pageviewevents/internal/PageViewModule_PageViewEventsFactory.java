/*
 * Supplies PageViewEvents to Dagger by handing a PageViewEventsRestClient and ZendeskDispatchers
 * to PageViewModule.pageViewEvents. get() resolves the rest client first and the dispatchers
 * second on every call. The static pageViewEvents method then rejects a null result from the
 * module, and it also serves callers that already hold both arguments.
 */
package zendesk.android.pageviewevents.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.android.internal.ZendeskDispatchers;
import zendesk.android.pageviewevents.PageViewEvents;

@DaggerGenerated
public final class PageViewModule_PageViewEventsFactory implements Factory<PageViewEvents> {
  private final PageViewModule module;

  private final Provider<PageViewEventsRestClient> restClientProvider;

  private final Provider<ZendeskDispatchers> dispatchersProvider;

  public PageViewModule_PageViewEventsFactory(PageViewModule module,
      Provider<PageViewEventsRestClient> restClientProvider,
      Provider<ZendeskDispatchers> dispatchersProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PageViewEvents get() {
    // Both providers are queried on each call, so nothing built here is reused between calls.
    return pageViewEvents(module, restClientProvider.get(), dispatchersProvider.get());
  }

  public static PageViewModule_PageViewEventsFactory create(PageViewModule module,
      Provider<PageViewEventsRestClient> restClientProvider,
      Provider<ZendeskDispatchers> dispatchersProvider) {
    return new PageViewModule_PageViewEventsFactory(module, restClientProvider, dispatchersProvider);
  }

  public static PageViewEvents pageViewEvents(PageViewModule instance,
      PageViewEventsRestClient restClient, ZendeskDispatchers dispatchers) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.pageViewEvents(restClient, dispatchers));
  }
}
