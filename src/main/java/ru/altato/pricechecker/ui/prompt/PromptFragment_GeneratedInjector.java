/*
 * Declares one method that injects dependencies into a PromptFragment.
 */
package ru.altato.pricechecker.ui.prompt;

public interface PromptFragment_GeneratedInjector {
  void injectPromptFragment(PromptFragment promptFragment);
}
