// Stand-in for Crashlytics' disabled breadcrumb source: it gives no breadcrumbs.
package source;

public final class EmptySource implements Source {
}
