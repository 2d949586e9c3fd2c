/*
 * Declares the hook through which a SettingsSyncFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.settings.transfer.sync;

public interface SettingsSyncFragment_GeneratedInjector {
  void injectSettingsSyncFragment(SettingsSyncFragment settingsSyncFragment);
}
