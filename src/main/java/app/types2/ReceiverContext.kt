/*
 * Implicit receiver value that remembers the descriptor it came from, tagging it with kind so
 * toString knows how to cast it.
 */
package app.types2

import kotlin.reflect.jvm.internal.impl.name.Name as TypeMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver

internal class ReceiverContext : AbstractReceiverValue, ImplicitReceiver {
    /**
     * 0 for the ClassDescriptor constructor, 1 for the DeclarationDescriptor one; it is set once
     * and never changed.
     */
    val kind: Int
    private val descriptor: Any
    private val typeMapper: TypeMapper

    /**
     * Both constructors pass the receiver type and null to the base class; only the stored
     * descriptor and kind differ.
     */
    internal constructor(classDescriptor: ClassDescriptor, receiverType: KotlinType, typeMapper: TypeMapper) : super(receiverType, null) {
        this.kind = 0
        this.descriptor = classDescriptor
        this.typeMapper = typeMapper
    }

    internal constructor(declarationDescriptor: DeclarationDescriptor, receiverType: KotlinType, typeMapper: TypeMapper) : super(receiverType, null) {
        this.kind = 1
        this.descriptor = declarationDescriptor
        this.typeMapper = typeMapper
    }

    public override fun toString(): String {
        return when (this.kind) {
            // Only kind 0 includes the receiver type; kind 1 prints just Cxt with the descriptor.
            0 -> "${this.type}: Ctx { ${this.descriptor as ClassDescriptor} }"
            else -> "Cxt { ${this.descriptor as DeclarationDescriptor} }"
        }
    }
}
