/*
 * Supplies PageViewEventsRestClient to Dagger, the widest of the page-view factories, by gathering
 * five dependencies and handing them to PageViewModule.pageViewEventsRestClient. The dependencies
 * are the component config, ConversationKit, PageViewStorage, PageViewEventsApi and NetworkData.
 * The constructor only stores providers, and nothing is resolved until get(). get() then reads
 * each provider once, in the constructor's parameter order, and the static method enforces a
 * non-null result.
 */
package zendesk.android.pageviewevents.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.android.internal.ZendeskComponentConfig;
import zendesk.android.internal.network.NetworkData;
import zendesk.conversationkit.android.ConversationKit;

@DaggerGenerated
public final class PageViewModule_PageViewEventsRestClientFactory implements Factory<PageViewEventsRestClient> {
  private final PageViewModule module;

  private final Provider<ZendeskComponentConfig> configProvider;

  private final Provider<ConversationKit> kitProvider;

  private final Provider<PageViewStorage> storageProvider;

  private final Provider<PageViewEventsApi> apiProvider;

  private final Provider<NetworkData> dataProvider;

  public PageViewModule_PageViewEventsRestClientFactory(PageViewModule module,
      Provider<ZendeskComponentConfig> configProvider, Provider<ConversationKit> kitProvider,
      Provider<PageViewStorage> storageProvider, Provider<PageViewEventsApi> apiProvider,
      Provider<NetworkData> dataProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.kitProvider = kitProvider;
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public PageViewEventsRestClient get() {
    // Providers resolve left to right: config, kit, storage, api, then data. A provider that
    // throws stops the later ones from being read.
    return pageViewEventsRestClient(module, configProvider.get(), kitProvider.get(), storageProvider.get(), apiProvider.get(), dataProvider.get());
  }

  public static PageViewModule_PageViewEventsRestClientFactory create(PageViewModule module,
      Provider<ZendeskComponentConfig> configProvider, Provider<ConversationKit> kitProvider,
      Provider<PageViewStorage> storageProvider, Provider<PageViewEventsApi> apiProvider,
      Provider<NetworkData> dataProvider) {
    return new PageViewModule_PageViewEventsRestClientFactory(module, configProvider, kitProvider, storageProvider, apiProvider, dataProvider);
  }

  public static PageViewEventsRestClient pageViewEventsRestClient(PageViewModule instance,
      ZendeskComponentConfig config, ConversationKit kit, PageViewStorage storage,
      PageViewEventsApi api, NetworkData data) {
    // A null from the module method raises NullPointerException here rather than at the first use
    // of the client.
    return Preconditions.checkNotNullFromProvides(instance.pageViewEventsRestClient(config, kit, storage, api, data));
  }
}
