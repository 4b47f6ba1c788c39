/*
 * Package fragment for Kotlin built-in declarations that are deserialized from protobuf metadata.
 * It marks itself as a built-ins fragment through the interface it implements. It passes its
 * arguments to the deserialized-fragment base with the binary version fixed to the built-ins one,
 * and it gives a readable toString.
 */
package builtins.fragment;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class BuiltinsPackageFragment extends DeserializedPackageFragmentImpl implements kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment {

    public BuiltinsPackageFragment(StorageManager storageManager, FqName fqName, ModuleDescriptor module, ProtoBuf.PackageFragment proto, DeserializedContainerSource source) {
        // The base takes fqName before storageManager, the reverse of this constructor's order.
        super(fqName, storageManager, module, proto, BuiltInsBinaryVersion.INSTANCE, source);
    }

    @Override
    public final String toString() {
        // Names the package and the module that contains this fragment.
        return "builtins package fragment for " + getFqName() + " from " + kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getContainingModule(this);
    }
}
