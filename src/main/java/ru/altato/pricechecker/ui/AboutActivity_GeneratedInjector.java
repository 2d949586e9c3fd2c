/*
 * Declares one method that takes an AboutActivity so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
