// kotlin-reflect's JavaResolverComponents (sg.a_2) and TypeParameterResolver (sg.h_2) under their R8 names.
package sg

typealias a_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
typealias h_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
