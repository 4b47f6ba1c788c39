// Stand-in for Glide's UriLoader: loads content Uris through the fetcher factory.
package loader

class UriLoader(val factory: UriFetcherFactory) : ModelLoader
