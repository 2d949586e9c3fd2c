package ru.altato.pricechecker.init;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of PriceCheckerApplication in the shape Hilt generates: it owns the singleton component,
 * built on first use from the application itself, and injects the application before its onCreate
 * body runs.
 */
public abstract class Hilt_PriceCheckerApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerPriceCheckerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PriceCheckerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // The cast holds because PriceCheckerApplication is the only subclass.
      ((PriceCheckerApplication_GeneratedInjector) generatedComponent()).injectPriceCheckerApplication(UnsafeCasts.<PriceCheckerApplication>unsafeCast(this));
    }
  }
}
