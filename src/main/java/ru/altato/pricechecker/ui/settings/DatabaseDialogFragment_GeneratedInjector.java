/*
 * Declares one method that injects dependencies into a DatabaseDialogFragment.
 */
package ru.altato.pricechecker.ui.settings;

public interface DatabaseDialogFragment_GeneratedInjector {
  void injectDatabaseDialogFragment(DatabaseDialogFragment databaseDialogFragment);
}
