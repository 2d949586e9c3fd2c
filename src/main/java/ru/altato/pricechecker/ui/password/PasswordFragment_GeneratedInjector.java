/*
 * Declares one method that injects dependencies into a PasswordFragment.
 */
package ru.altato.pricechecker.ui.password;

public interface PasswordFragment_GeneratedInjector {
  void injectPasswordFragment(PasswordFragment passwordFragment);
}
