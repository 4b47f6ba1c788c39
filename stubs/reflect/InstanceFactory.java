// Stand-in for a factory of new empty collections (an R8 merge's kind).
package reflect;

public interface InstanceFactory {
    Object create();
}
