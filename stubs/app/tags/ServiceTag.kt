// Stand-in for the log tag MultiPurposeHandler kind 12 names (app.tags.ServiceTag).
package app.tags

object ServiceTag {
    const val TAG = "ServiceTag"
}
