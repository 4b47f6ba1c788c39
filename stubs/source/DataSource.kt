// Stand-in for a data source (R8 name) that net/zallario/MultiHolder.kt's kind 4 observes.
package source

open class DataSource
