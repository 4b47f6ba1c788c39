// kotlin-reflect's JavaResolverComponents (sg.a_2: the stand-in javacontext.JavaResolverComponents) and its real
// TypeParameterResolver (sg.h_2) under their R8 names.
package sg

typealias a_2 = javacontext.JavaResolverComponents
typealias h_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
