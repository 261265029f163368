/*
 * Supplies NetworkData to Dagger by calling NetworkModule.networkData with the
 * ZendeskComponentConfig and Android Context taken from their providers. The instance form pulls
 * fresh values from both providers on each get(). The static networkData method lets callers that
 * already hold the arguments skip the providers.
 */
package zendesk.android.internal.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.android.internal.ZendeskComponentConfig;

@DaggerGenerated
public final class NetworkModule_NetworkDataFactory implements Factory<NetworkData> {
  private final NetworkModule module;

  private final Provider<ZendeskComponentConfig> configProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_NetworkDataFactory(NetworkModule module,
      Provider<ZendeskComponentConfig> configProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkData get() {
    // Nothing is cached, so each call invokes the module method again.
    return networkData(module, configProvider.get(), contextProvider.get());
  }

  public static NetworkModule_NetworkDataFactory create(NetworkModule module,
      Provider<ZendeskComponentConfig> configProvider, Provider<Context> contextProvider) {
    return new NetworkModule_NetworkDataFactory(module, configProvider, contextProvider);
  }

  public static NetworkData networkData(NetworkModule instance, ZendeskComponentConfig config,
      Context context) {
    // A null return from the module method fails here with NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.networkData(config, context));
  }
}
