// Stand-in for androidx.hilt.work.HiltWrapper_WorkerFactoryModule of androidx.hilt:hilt-work (not served):
// only named as a module of the component; it binds nothing here, since the app's own
// InjectionWorkerFactory (global_di.WorkerModule) is the WorkerFactory that WorkManager gets.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_WorkerFactoryModule {
}
