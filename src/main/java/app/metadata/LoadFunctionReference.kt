/*
 * Wraps the member loader's loadFunction as a two-argument callable reference. Invoking it with a
 * loader and a function proto delegates to that call, while the owner, name and signature let
 * reflection describe the target. INSTANCE is one shared, reusable object.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as MemberLoader
import kotlin.jvm.internal.FunctionReference as FunctionRef
import kotlin.jvm.internal.Reflection as ReflectionSupport

class LoadFunctionReference : FunctionRef(2), Function2<MemberLoader, FunctionProto, Any?> {
    override fun getOwner() = ReflectionSupport.getOrCreateKotlinClass(MemberLoader::class.java)
    override val name: String
        get() = "loadFunction"

    override fun getSignature() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(p1: MemberLoader, p2: FunctionProto): Any {
        return p1.loadFunction(p2)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference()
    }
}
