// Stand-in for androidx.core's MenuProvider (core 1.7+, not in the core here) as a menu host lists it.
package viewcompat;

public interface MenuProvider {
}
