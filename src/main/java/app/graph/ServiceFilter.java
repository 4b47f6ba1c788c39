package app.graph;

import descriptors.ClassDescriptor;
import descriptors.Classifier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import types.TypeRef;

public final class ServiceFilter extends Lambda implements Function1 {

    public static final ServiceFilter instance = new ServiceFilter();


    public ServiceFilter() {
        super(1);
    }

    /**
     * Non-TypeRef input throws ClassCastException; null is returned when the classifier is not a
     * ClassDescriptor.
     */
    @Override
    public final Object invoke(Object type) {
        Classifier classifier = ((TypeRef) type).getConstructor().getDescriptor();
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        return null;
    }

}
