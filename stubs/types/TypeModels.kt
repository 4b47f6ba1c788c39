// Stand-ins for kotlin-reflect's type model as app/nativelib/NativeLibraryLoader.kt builds substitutions:
// a type (constructor and arguments), a type constructor with its parameters, a type argument, and the
// indexed and map substitutions that pair parameters with arguments.
package types

interface TypeArgument

interface TypeConstructorModel {
    fun getParameters(): List<Parameter>

    interface Parameter {
        fun isCaptured(): Boolean

        fun getTypeConstructor(): TypeConstructorModel
    }
}

interface TypeModel {
    fun getConstructor(): TypeConstructorModel

    fun getArguments(): List<TypeArgument>
}

abstract class Substitution

class IndexedSubstitution(
    @JvmField val parameters: Array<TypeConstructorModel.Parameter>,
    @JvmField val arguments: Array<TypeArgument>,
    @JvmField val approximateCapturedTypes: Boolean
) : Substitution()

class MapSubstitution(
    @JvmField val map: Map<TypeConstructorModel, TypeArgument>,
    @JvmField val approximateCapturedTypes: Boolean
) : Substitution()
