// Stand-in for the Mediation Test Suite's data-store listener (the suite is not served), which
// app/mediation/ui/AdUnitsFragment.java implements while it is registered in the store's observers.
package app.mediation.ui;

public interface ActivityProvider {
}
