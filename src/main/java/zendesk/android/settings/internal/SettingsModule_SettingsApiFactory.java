/*
 * Supplies SettingsApi to Dagger by giving the Retrofit from retrofitProvider to
 * SettingsModule.settingsApi. Retrofit is fetched and the module called again on each get(). The
 * static settingsApi method does the same for callers that already have a Retrofit.
 */
package zendesk.android.settings.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SettingsModule_SettingsApiFactory implements Factory<SettingsApi> {
  private final SettingsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsModule_SettingsApiFactory(SettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    return settingsApi(module, retrofitProvider.get());
  }

  public static SettingsModule_SettingsApiFactory create(SettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingsModule_SettingsApiFactory(module, retrofitProvider);
  }

  public static SettingsApi settingsApi(SettingsModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.settingsApi(retrofit));
  }
}
