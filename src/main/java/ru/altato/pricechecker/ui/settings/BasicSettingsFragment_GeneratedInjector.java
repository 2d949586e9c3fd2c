/*
 * Declares one method that injects dependencies into a BasicSettingsFragment.
 */
package ru.altato.pricechecker.ui.settings;

public interface BasicSettingsFragment_GeneratedInjector {
  void injectBasicSettingsFragment(BasicSettingsFragment basicSettingsFragment);
}
