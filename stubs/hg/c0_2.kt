// kotlin-reflect's ModuleDescriptor under its R8 name hg.c0_2.
package hg

typealias c0_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
