package javaload

import names.ClassId

/* Stand-in for kotlin-reflect's internal JavaClassFinder.Request and AnnotationQualifierApplicabilityType (R8 named it javaload.ClassRequest / QualifierApplicability), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
class ClassRequest(val classId: ClassId, val outerClass: Any?, val flags: Int)

enum class QualifierApplicability { METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE, TYPE_PARAMETER_BOUNDS, TYPE_PARAMETER }
