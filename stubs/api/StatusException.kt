// Stand-in for Play services' status-carrying API exception (R8 name api.StatusException) and its status code.
package api

class StatusException(@JvmField val status: Status) : Exception("${status.code}") {
    class Status(@JvmField val code: Int)
}
