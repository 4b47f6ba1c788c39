// Stand-in for the type of net/zallario/CallbackHelper.java's listener field (an R8 name no file holds); nothing
// sets or reads that field.
package app.editing;

public final class EditingFragment {
}
