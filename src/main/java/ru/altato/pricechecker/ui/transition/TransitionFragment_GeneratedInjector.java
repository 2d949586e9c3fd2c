/*
 * Declares the hook through which a TransitionFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.transition;

public interface TransitionFragment_GeneratedInjector {
  void injectTransitionFragment(TransitionFragment transitionFragment);
}
