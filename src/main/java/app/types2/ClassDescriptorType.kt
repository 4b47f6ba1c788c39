/*
 * Wraps a ClassDescriptor as a receiver value whose type is the class's default type.
 */
package app.types2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as BaseClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as TypedReceiver

internal class ClassDescriptorType(classDescriptor: BaseClassDescriptor) : TypedReceiver {
    val descriptor: ClassDescriptor = classDescriptor

    override fun getType(): KotlinType
        = descriptor.defaultType

    /**
     * Equality and hash depend only on the descriptor, so two wrappers of one class are equal, and
     * any other type compares unequal.
     */
    public override fun equals(other: Any?): Boolean {
        return descriptor == (other as? ClassDescriptorType)?.descriptor
    }

    public override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    public override fun toString(): String {
        return "Class{${descriptor.defaultType}}"
    }
}
