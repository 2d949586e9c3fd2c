package ru.altato.pricechecker;

/**
 * SingletonC implements this: a receiver has no component of its own, so the root one injects it.
 */
public interface AutostartBroadcastReceiver_GeneratedInjector {
  void injectAutostartBroadcastReceiver(AutostartBroadcastReceiver autostartBroadcastReceiver);
}
