// Stand-in for a Play services client wrapper (R8 name client.ClientWrapper): the client and its dispatcher.
package client

class ClientWrapper(val client: com.google.android.gms.common.j_2, val dispatcher: dispatch.Dispatcher)
