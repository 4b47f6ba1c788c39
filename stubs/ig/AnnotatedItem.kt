// Stand-in for kotlin-reflect's annotated element (R8 name ig.AnnotatedItem) that a signature part is built for.
package ig

interface AnnotatedItem
