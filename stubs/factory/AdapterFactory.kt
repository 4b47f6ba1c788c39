// Stand-in for kotlin-reflect's KClassifiers.createType under its R8 name (LambdaDispatcher's
// cached base types): hands on to kotlin.reflect.full.createType.
package factory

import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType

object AdapterFactory {
    @JvmStatic
    fun create(classifier: KClassifier, arguments: List<KTypeProjection>, nullable: Boolean, annotations: List<Annotation>): KType =
        classifier.createType(arguments, nullable, annotations)
}
