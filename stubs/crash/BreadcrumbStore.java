// Stand-in for Crashlytics' breadcrumb log (not served): the worker that writes it and its entries,
// oldest first.
package crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BreadcrumbStore {
    public final ExecutorService worker;
    public final List<String> entries = new ArrayList<>();

    public BreadcrumbStore(ExecutorService worker) {
        this.worker = worker;
    }
}
