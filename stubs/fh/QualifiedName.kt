// kotlin-reflect's FqName under the name fh.QualifiedName: the stand-in names.FqName.
package fh

typealias QualifiedName = names.FqName
