// kotlin-reflect's ModuleDescriptor under its R8 name hg.c0_2: the stand-in descriptors.ModuleDescriptor.
package hg

typealias c0_2 = descriptors.ModuleDescriptor
