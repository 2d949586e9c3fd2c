/*
 * Dagger module with no bindings of its own; it only includes PreferencesTransferModule.
 */
package ru.altato.pricechecker.data.preferences_transfer;

@dagger.Module(
  includes = {
    PreferencesTransferModule.class
  }
)
public final class HiltWrapper_PreferencesTransferModule {

}
