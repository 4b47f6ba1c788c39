package descriptors

/* Stand-in for kotlin-reflect's internal ClassDescriptor and SourceElement (R8 named it descriptors.ClassDescriptor / SourceElement), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
interface ClassDescriptor

interface SourceElement {
    companion object {
        @JvmField val NO_SOURCE: SourceElement = object : SourceElement {}
    }
}
