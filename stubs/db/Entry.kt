// Stand-in for an SDK graph's entry (R8 name in db) that a provider of app/concurrent/MultiTypeHolder.kt hands out.
package db

class Entry
