// Stands in for an R8-merged service client and its config (not in the tree).
package service

class ServiceConfig

class ServiceClient(@JvmField val config: ServiceConfig, @JvmField val repository: Any?)
