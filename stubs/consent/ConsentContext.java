// Stand-in for the User Messaging Platform's context over the application.
package consent;

import android.app.Application;

public final class ConsentContext {
    public final Application application;

    public ConsentContext(Application application) {
        this.application = application;
    }
}
