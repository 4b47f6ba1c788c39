/*
 * A one-argument Kotlin function that takes a KotlinType and returns the class declared by its
 * type constructor, or null when that declaration is not a ClassDescriptor.
 */
package app.graph;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ServiceFilter extends Lambda implements Function1 {

    public static final ServiceFilter instance = new ServiceFilter();


    public ServiceFilter() {
        // Arity 1 matches the single-argument Function1 contract.
        super(1);
    }

    @Override
    public final Object invoke(Object type) {
        // An argument that is not a KotlinType fails this cast with ClassCastException.
        ClassifierDescriptor classifier = ((KotlinType) type).getConstructor().getDeclarationDescriptor();
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        return null;
    }

}
