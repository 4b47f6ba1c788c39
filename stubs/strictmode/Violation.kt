// Stand-in for fragment 1.4's FragmentStrictMode Violation (fragment 1.3.6 here has no strict mode).
package strictmode

open class Violation(message: String?) : RuntimeException(message)
