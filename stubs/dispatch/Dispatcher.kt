// Stand-in for the dispatcher a Play services client wrapper keeps (R8 name dispatch.Dispatcher).
package dispatch

interface Dispatcher
