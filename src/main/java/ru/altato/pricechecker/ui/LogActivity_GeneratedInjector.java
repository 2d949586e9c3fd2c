/*
 * Declares one method that takes a LogActivity so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui;

public interface LogActivity_GeneratedInjector {
  void injectLogActivity(LogActivity logActivity);
}
