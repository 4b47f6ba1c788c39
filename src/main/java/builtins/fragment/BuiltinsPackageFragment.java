package builtins.fragment;

import descriptors.MenuAdapter;

import deserialization.PackageFragmentBase;

import names.QualifiedName;

import proto.PackageFragmentProto;

public final class BuiltinsPackageFragment extends PackageFragmentBase implements fragments.BuiltinsFragment {

    public BuiltinsPackageFragment(storage.CheckedItemAdapter storageManager, QualifiedName fqName, MenuAdapter module, PackageFragmentProto proto, metadata.SourceInfo source) {
        super(storageManager, fqName, module, proto, source);
    }

    /**
     * The text joins the qualified package name with the module this fragment belongs to.
     */
    @Override
    public final String toString() {
        return "builtins package fragment for " + this.fqName + " from " + rendering.DescriptorUtils.moduleOf(this);
    }
}
