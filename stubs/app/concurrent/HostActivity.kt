// Stand-in: the activity an ad loads from (AndroidX's ComponentActivity, R8-renamed).
package app.concurrent

typealias HostActivity = androidx.activity.ComponentActivity
