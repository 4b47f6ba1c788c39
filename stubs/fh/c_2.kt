// kotlin-reflect's FqName under its R8 name fh.c_2.
package fh

typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
