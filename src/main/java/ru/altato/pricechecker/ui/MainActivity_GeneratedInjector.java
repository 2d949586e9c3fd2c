/*
 * Declares one method that takes a MainActivity so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
