// Stand-in for the measurement SDK's component (not served) that app/concurrent/MultiTypeHolder.kt's kind 23 holds.
package analytics

class AnalyticsComponent
