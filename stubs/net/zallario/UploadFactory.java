// Stand-in for the SDK's upload factory (R8 name; not served), built by app/binding/AppComponent.java (see db.SdkFactory).
package net.zallario;

public final class UploadFactory extends db.SdkFactory {
    public UploadFactory(Object a, int kind, Object module) {
        super(kind, a, module);
    }
}
