/*
 * Builds LatestRefreshBar objects for the dependency graph. The constructor stores three
 * providers, and each get() asks every provider for one value and passes the three values to
 * newInstance, which calls the LatestRefreshBar constructor. create is a static shortcut to the
 * same constructor.
 */
package ru.altato.pricechecker.ui.settings.preference_view;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository;
import ru.altato.pricechecker.data.updater.Updater;

public final class LatestRefreshBar_Factory implements Factory<LatestRefreshBar> {
  private final Provider<UpdateResultsRepository> updateResultsRepositoryProvider;

  private final Provider<Updater.UpdaterChooser> updaterChooserProvider;

  private final Provider<SimpleDateFormat> dateFormatProvider;

  public LatestRefreshBar_Factory(
      Provider<UpdateResultsRepository> updateResultsRepositoryProvider,
      Provider<Updater.UpdaterChooser> updaterChooserProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.updateResultsRepositoryProvider = updateResultsRepositoryProvider;
    this.updaterChooserProvider = updaterChooserProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public LatestRefreshBar get() {
    // Each call takes new values from the providers. Whether bars share one repository, chooser or
    // date format depends on how those providers are scoped. The argument order must match the
    // LatestRefreshBar constructor.
    return newInstance(updateResultsRepositoryProvider.get(), updaterChooserProvider.get(), dateFormatProvider.get());
  }

  public static LatestRefreshBar_Factory create(
      Provider<UpdateResultsRepository> updateResultsRepositoryProvider,
      Provider<Updater.UpdaterChooser> updaterChooserProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new LatestRefreshBar_Factory(updateResultsRepositoryProvider, updaterChooserProvider, dateFormatProvider);
  }

  /**
   * Bypasses the providers, so callers that already hold the three dependencies can build a bar
   * directly.
   */
  public static LatestRefreshBar newInstance(UpdateResultsRepository updateResultsRepository,
      Updater.UpdaterChooser updaterChooser, SimpleDateFormat dateFormat) {
    return new LatestRefreshBar(updateResultsRepository, updaterChooser, dateFormat);
  }
}
