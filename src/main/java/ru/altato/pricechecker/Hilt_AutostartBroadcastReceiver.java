package ru.altato.pricechecker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ru.altato.toolbox.api.app.BootCompleteReceiver;

/**
 * Base of AutostartBroadcastReceiver in the shape Hilt generates: the receiver is injected from
 * the application's component on its first broadcast, before the toolbox receiver handles it.
 */
public abstract class Hilt_AutostartBroadcastReceiver extends BootCompleteReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AutostartBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAutostartBroadcastReceiver(UnsafeCasts.<AutostartBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
