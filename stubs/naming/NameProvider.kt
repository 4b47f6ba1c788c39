// Stand-in for the ad module's log-tag source (naming.NameProvider): the tag a logger writes under.
package naming

fun interface NameProvider {
    fun getKindName(): String

    fun tag(): String = getKindName()
}
