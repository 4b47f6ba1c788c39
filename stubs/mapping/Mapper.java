// Stand-in for an R8-merged task continuation (Play services' Continuation) picked by kind.
package mapping;

public final class Mapper {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }
}
