/*
 * Supplies PageViewStorage to Dagger by passing an Android Context and ZendeskDispatchers to
 * PageViewModule.pageViewStorage. The constructor only keeps the providers. Each get() resolves
 * the context and then the dispatchers and calls the module again, so separate calls can yield
 * separate storage objects unless the module returns a shared one.
 */
package zendesk.android.pageviewevents.internal;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.android.internal.ZendeskDispatchers;

@DaggerGenerated
public final class PageViewModule_PageViewStorageFactory implements Factory<PageViewStorage> {
  private final PageViewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ZendeskDispatchers> dispatchersProvider;

  public PageViewModule_PageViewStorageFactory(PageViewModule module,
      Provider<Context> contextProvider, Provider<ZendeskDispatchers> dispatchersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PageViewStorage get() {
    // Context is resolved before dispatchers on every call.
    return pageViewStorage(module, contextProvider.get(), dispatchersProvider.get());
  }

  public static PageViewModule_PageViewStorageFactory create(PageViewModule module,
      Provider<Context> contextProvider, Provider<ZendeskDispatchers> dispatchersProvider) {
    return new PageViewModule_PageViewStorageFactory(module, contextProvider, dispatchersProvider);
  }

  public static PageViewStorage pageViewStorage(PageViewModule instance, Context context,
      ZendeskDispatchers dispatchers) {
    // Throws NullPointerException when the module yields null, keeping a null storage out of the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.pageViewStorage(context, dispatchers));
  }
}
