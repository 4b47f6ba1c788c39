/*
 * Prints each emitted ScreenState to standard output after a fixed prefix, and the index given at
 * construction picks which tag follows that prefix.
 */
package app.equalizer.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import uistate.ScreenState;

public final class DebugLogger implements FlowCollector {
    public final int index;

    public DebugLogger(int index) {
        this.index = index;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Index 0 uses the ggggg tag, and any other value, negatives included, uses the detail
        // tag. A value that is not a ScreenState throws ClassCastException, and emit never
        // suspends.
        switch (this.index) {
            case 0: {
                String message = "\u0110\u00e3 v\u00e0o \u0111\u00e2y r\u1ed3i: ggggg " + (ScreenState) obj;
                System.out.println((Object) message);
                return Unit.INSTANCE;
            }
            default: {
                String message = "\u0110\u00e3 v\u00e0o \u0111\u00e2y r\u1ed3i: detail " + (ScreenState) obj;
                System.out.println((Object) message);
                return Unit.INSTANCE;
            }
        }
    }
}
