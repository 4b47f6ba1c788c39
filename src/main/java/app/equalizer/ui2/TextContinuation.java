/*
 * Continuation that, when resumed, keeps the result, sets the top bit of labelBits and calls
 * EqualizerFragment3.handleIntValue with the host and itself.
 */
package app.equalizer.ui2;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextContinuation extends ContinuationImpl {
    public AppCompatTextView textView;
    public final EqualizerFragment3 host;
    public Object result;
    public int labelBits;

    public TextContinuation(EqualizerFragment3 host, Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        this.result = rawResult;
        labelBits |= 0x80000000;
        // The int argument is always 0 on this path.
        return EqualizerFragment3.handleIntValue(host, 0, this);
    }
}
