/*
 * Declares one method that injects dependencies into an AdvancedSettingsFragment.
 */
package ru.altato.pricechecker.ui.settings;

public interface AdvancedSettingsFragment_GeneratedInjector {
  void injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment);
}
