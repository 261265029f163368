/*
 * Supplies SettingsRepository to Dagger by wrapping the SettingsRestClient from restClientProvider
 * through SettingsModule.settingsRepository. The rest client is resolved inside each get(), so
 * every call requests a client and builds a repository anew unless the module or providers share
 * instances.
 */
package zendesk.android.settings.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsModule_SettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final SettingsModule module;

  private final Provider<SettingsRestClient> restClientProvider;

  public SettingsModule_SettingsRepositoryFactory(SettingsModule module,
      Provider<SettingsRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SettingsRepository get() {
    return settingsRepository(module, restClientProvider.get());
  }

  public static SettingsModule_SettingsRepositoryFactory create(SettingsModule module,
      Provider<SettingsRestClient> restClientProvider) {
    return new SettingsModule_SettingsRepositoryFactory(module, restClientProvider);
  }

  public static SettingsRepository settingsRepository(SettingsModule instance,
      SettingsRestClient restClient) {
    // NullPointerException is thrown if the module returns null, so injectors never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.settingsRepository(restClient));
  }
}
