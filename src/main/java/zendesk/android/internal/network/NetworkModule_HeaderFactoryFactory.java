/*
 * Supplies a HeaderFactory to Dagger by handing a ZendeskComponentConfig and NetworkData, both
 * pulled from their providers, to NetworkModule.headerFactory. get() reads both providers on every
 * call and builds through the static headerFactory method, which rejects a null result, so no
 * instance is cached here.
 */
package zendesk.android.internal.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.android.internal.ZendeskComponentConfig;

@DaggerGenerated
public final class NetworkModule_HeaderFactoryFactory implements Factory<HeaderFactory> {
  private final NetworkModule module;

  private final Provider<ZendeskComponentConfig> configProvider;

  private final Provider<NetworkData> dataProvider;

  public NetworkModule_HeaderFactoryFactory(NetworkModule module,
      Provider<ZendeskComponentConfig> configProvider, Provider<NetworkData> dataProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public HeaderFactory get() {
    // Providers are read in parameter order, config then data, each time get() runs.
    return headerFactory(module, configProvider.get(), dataProvider.get());
  }

  public static NetworkModule_HeaderFactoryFactory create(NetworkModule module,
      Provider<ZendeskComponentConfig> configProvider, Provider<NetworkData> dataProvider) {
    return new NetworkModule_HeaderFactoryFactory(module, configProvider, dataProvider);
  }

  public static HeaderFactory headerFactory(NetworkModule instance,
      ZendeskComponentConfig config, NetworkData data) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.headerFactory(config, data));
  }
}
