package common

/** The empty list a list state starts from (Kotlin's shared EmptyList). */
val EmptyLists: List<Any> = emptyList()
