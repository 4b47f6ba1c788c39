// Stand-in for Play services' API client (not served under this name) that remote calls run on.
package gmsclient

interface ApiClient
