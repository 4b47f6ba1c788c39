// Stand-in for an R8-merged callback (kinds over two targets); here only the error listener a Mobile
// Ads Volley request keeps.
package net.zallario;

public class RowBinding {
    public final Object first;
    public final Object second;
    public final int kind;

    public RowBinding(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
