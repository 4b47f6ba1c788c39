// Stand-in for Crashlytics' breadcrumb source.
package source;

public interface Source {
}
