// kotlin-reflect's LazyJavaResolverContext under the name app.database.ResolverContext: the stand-in resolver.ResolverContext.
package app.database

typealias ResolverContext = resolver.ResolverContext
