// Stands in for DataStore's internal DataStoreImpl: the storage its connection is made from.
package datastore

class StoreHolder(@JvmField val storage: Any?)
