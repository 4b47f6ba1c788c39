// Stands in for an R8-merged holder; kind 8 is sqlite-framework's DBRefHolder (the open database).
package bd

class c_2(@JvmField var a: Any?, @JvmField val kind: Int)
