/*
 * Supplies SettingsRestClient to Dagger from a SettingsApi, a Moshi instance and the
 * ZendeskComponentConfig, built by SettingsModule.settingsRestClient. get() resolves the three
 * providers in that order on every call and passes them to the static settingsRestClient method,
 * which refuses a null result. The static method also lets callers that already hold the three
 * values build a client without providers.
 */
package zendesk.android.settings.internal;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zendesk.android.internal.ZendeskComponentConfig;

@DaggerGenerated
public final class SettingsModule_SettingsRestClientFactory implements Factory<SettingsRestClient> {
  private final SettingsModule module;

  private final Provider<SettingsApi> apiProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ZendeskComponentConfig> configProvider;

  public SettingsModule_SettingsRestClientFactory(SettingsModule module,
      Provider<SettingsApi> apiProvider, Provider<Moshi> moshiProvider,
      Provider<ZendeskComponentConfig> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SettingsRestClient get() {
    // Resolution order is api, then moshi, then config; a provider that throws leaves the later
    // ones unread.
    return settingsRestClient(module, apiProvider.get(), moshiProvider.get(), configProvider.get());
  }

  public static SettingsModule_SettingsRestClientFactory create(SettingsModule module,
      Provider<SettingsApi> apiProvider, Provider<Moshi> moshiProvider,
      Provider<ZendeskComponentConfig> configProvider) {
    return new SettingsModule_SettingsRestClientFactory(module, apiProvider, moshiProvider, configProvider);
  }

  public static SettingsRestClient settingsRestClient(SettingsModule instance, SettingsApi api,
      Moshi moshi, ZendeskComponentConfig zdkConfig) {
    // A NullPointerException here means the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.settingsRestClient(api, moshi, zdkConfig));
  }
}
