// Stand-in for Crashlytics' analytics-event receiver type (R8 name) that net/zallario/MultiHolder.kt implements;
// no member is called through it.
package analytics

interface AnalyticsListener
