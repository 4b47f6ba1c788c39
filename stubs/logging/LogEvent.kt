// Stand-in for the Mediation Test Suite's log event (not served): its type and parameters; nothing is sent.
package logging

interface LogEvent {
    fun getParameters(): Map<String, String>
    fun getEventType(): String
}
