package elements

/* Stand-in for kotlin-reflect's internal JavaSourceElementFactory (R8 named it elements.ElementFactory), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface ElementFactory {
    fun sourceOf(element: Any?): Any?
}
