// Stand-in for Crashlytics' breadcrumb source: it is handed the handler that takes breadcrumbs.
package analytics.crash;

import breadcrumbs.CrumbHandler;

public interface AppExceptionCallback {
    void setHandler(CrumbHandler handler);
}
