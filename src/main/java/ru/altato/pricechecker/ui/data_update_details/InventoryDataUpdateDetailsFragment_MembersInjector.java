/*
 * Fills three fields of an InventoryDataUpdateDetailsFragment: an InventoryItemDao, an
 * UpdateResultsRepository and a SimpleDateFormat. The constructor and create only keep the
 * providers. Each injectMembers call then takes one value from each provider and hands it to a
 * static setter, which writes the fragment's field directly. The setters can also be called alone
 * with values already in hand.
 */
package ru.altato.pricechecker.ui.data_update_details;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import ru.altato.pricechecker.data.inventory.db.InventoryItemDao;
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryDataUpdateDetailsFragment_MembersInjector implements MembersInjector<InventoryDataUpdateDetailsFragment> {
  // The providers are stored rather than their values, so every injectMembers call fetches again.
  // Whether that yields a new or a shared object depends on each provider.
  private final Provider<InventoryItemDao> daoProvider;

  private final Provider<UpdateResultsRepository> updateResultsRepositoryProvider;

  private final Provider<SimpleDateFormat> dateFormatProvider;

  public InventoryDataUpdateDetailsFragment_MembersInjector(Provider<InventoryItemDao> daoProvider,
      Provider<UpdateResultsRepository> updateResultsRepositoryProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.daoProvider = daoProvider;
    this.updateResultsRepositoryProvider = updateResultsRepositoryProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  public static MembersInjector<InventoryDataUpdateDetailsFragment> create(
      Provider<InventoryItemDao> daoProvider,
      Provider<UpdateResultsRepository> updateResultsRepositoryProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new InventoryDataUpdateDetailsFragment_MembersInjector(daoProvider, updateResultsRepositoryProvider, dateFormatProvider);
  }

  @Override
  public void injectMembers(InventoryDataUpdateDetailsFragment instance) {
    // Fields are set in this order: dao, repository, then date format. If one get throws, the
    // fields set before it keep their values and the later ones stay untouched.
    injectDao(instance, daoProvider.get());
    injectUpdateResultsRepository(instance, updateResultsRepositoryProvider.get());
    injectDateFormat(instance, dateFormatProvider.get());
  }

  public static void injectDao(InventoryDataUpdateDetailsFragment instance, InventoryItemDao dao) {
    instance.dao = dao;
  }

  public static void injectUpdateResultsRepository(InventoryDataUpdateDetailsFragment instance,
      UpdateResultsRepository updateResultsRepository) {
    instance.updateResultsRepository = updateResultsRepository;
  }

  public static void injectDateFormat(InventoryDataUpdateDetailsFragment instance,
      SimpleDateFormat dateFormat) {
    // Stores whatever the provider returned, including null; no check is made here.
    instance.dateFormat = dateFormat;
  }
}
