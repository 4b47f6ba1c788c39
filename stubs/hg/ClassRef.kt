// kotlin-reflect's ClassDescriptor under the name hg.ClassRef: the stand-in descriptors.ClassDescriptor.
package hg

typealias ClassRef = descriptors.ClassDescriptor
