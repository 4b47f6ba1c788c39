// Kotlin's internal EmptyList object, under the name app/ads/AppOpenAdManager gives its two loggers.
package utils

object EmptyLists : List<Nothing> by emptyList()
