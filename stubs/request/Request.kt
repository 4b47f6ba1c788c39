// Stand-in for the SDK request (not served) that db/RuntimeUtils.kt's transports answer.
package request

class Request
