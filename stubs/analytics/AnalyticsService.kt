// Stand-in for the measurement SDK's service (not served) as its session manager checks it.
package analytics

interface AnalyticsService {
    fun isEnabled(): Boolean
}
