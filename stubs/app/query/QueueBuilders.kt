// androidx.core's WindowInsetsCompat (R8 name app.query.TaskQueue) and its builder impls for API 30+, 29 and
// older (package-private in androidx.core), as app/wrapper/MultiWrapper kind 6 picks them: each builds
// through WindowInsetsCompat's public Builder.
package app.query

import androidx.core.view.WindowInsetsCompat

typealias TaskQueue = WindowInsetsCompat

open class QueueBuilderBase(private val builder: WindowInsetsCompat.Builder) {
    fun build(): TaskQueue = builder.build()
}

class QueueBuilder30(builder: WindowInsetsCompat.Builder) : QueueBuilderBase(builder) {
    constructor() : this(WindowInsetsCompat.Builder())
    constructor(queue: TaskQueue) : this(WindowInsetsCompat.Builder(queue))
}

class QueueBuilder29(builder: WindowInsetsCompat.Builder) : QueueBuilderBase(builder) {
    constructor() : this(WindowInsetsCompat.Builder())
    constructor(queue: TaskQueue) : this(WindowInsetsCompat.Builder(queue))
}

class QueueBuilder(builder: WindowInsetsCompat.Builder) : QueueBuilderBase(builder) {
    constructor() : this(WindowInsetsCompat.Builder())
    constructor(queue: TaskQueue) : this(WindowInsetsCompat.Builder(queue))
}
