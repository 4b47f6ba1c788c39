// Stand-in for Firebase's user agent publisher (R8 name ads.testsuite.UserAgentProvider) whose agent FCM's heartbeat header carries.
package ads.testsuite

interface UserAgentProvider {
    fun getUserAgent(): String
}
