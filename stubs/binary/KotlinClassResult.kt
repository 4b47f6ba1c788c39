package binary

/* Stand-in for kotlin-reflect's internal KotlinClassFinder.Result.KotlinClass (R8 named it binary.KotlinClassResult), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
class KotlinClassResult(val kotlinClass: Any)
