/*
 * Builds the per-service component that Hilt's ServiceComponentManager asks for. The builder's
 * build wraps the application's one AppComponents, so every service component it makes shares that
 * graph. A service handed to service() is not kept, so each built component carries nothing of the
 * service it was made for.
 */
package app.setup;

import android.app.Service;

import app.player.ServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** A service's component under the application's AppComponents (Hilt's ServiceComponent, written out). */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, ServiceInjector {

    public final AppComponents appComponents;

    public ServiceComponentImpl(AppComponents appComponents) {
        this.appComponents = appComponents;
    }

    /** What AppComponents hands ServiceComponentManager. */
    static ServiceComponentBuilder builder(AppComponents appComponents) {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // Returns the same builder so the call can chain straight into build().
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponentImpl(appComponents);
            }
        };
    }
}
