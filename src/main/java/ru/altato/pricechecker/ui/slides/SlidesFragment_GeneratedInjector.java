/*
 * Declares the hook through which a SlidesFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.slides;

public interface SlidesFragment_GeneratedInjector {
  void injectSlidesFragment(SlidesFragment slidesFragment);
}
