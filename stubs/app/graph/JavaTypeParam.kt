// Stand-in for kotlin-reflect's Java type parameter (R8 name app.graph.JavaTypeParam).
package app.graph

interface JavaTypeParam : zh.TypeParam
