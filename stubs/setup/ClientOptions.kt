// Stand-in for an SDK client's options (not served) that its component loader is built from.
package setup

class ClientOptions
