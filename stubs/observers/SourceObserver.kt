// Stand-in for an observer of a data source (R8 merge) that net/zallario/MultiHolder.kt's kind 4 keeps.
package observers

import source.DataSource

class SourceObserver(@JvmField val owner: Any?, @JvmField val source: DataSource, @JvmField val kind: Int)
