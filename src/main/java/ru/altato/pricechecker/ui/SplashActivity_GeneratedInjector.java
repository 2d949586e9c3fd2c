/*
 * Declares one method that takes a SplashActivity so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
