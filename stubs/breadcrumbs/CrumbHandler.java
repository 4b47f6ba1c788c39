// Stand-in for Crashlytics' breadcrumb handler; no caller calls a member.
package breadcrumbs;

public interface CrumbHandler {
}
