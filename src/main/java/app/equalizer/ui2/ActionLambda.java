/*
 * Wraps a setting action as a Kotlin no-argument function: invoke runs runAction and returns Unit,
 * and kind selects which event goes to the owner's main view model.
 */
package app.equalizer.ui2;

import event.OtherSettingEvent;
import event.PrimarySettingEvent;
import event.SecondarySettingEvent;
import event.TertiarySettingEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function0 {
	public final SettingFragment owner;

    public final int kind;
    public ActionLambda(SettingFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

	@Override
	public final Object invoke() {
        runAction();
		return Unit.INSTANCE;
	}


    public final void runAction() {
        // Kinds 0, 1 and 2 send the primary, secondary and tertiary setting events; every other
        // kind sends OtherSettingEvent.
        switch (kind){
            default:
        		owner.getMainViewModel().dispatch(OtherSettingEvent.INSTANCE);
                break;
            case 0:
                owner.getMainViewModel().dispatch(PrimarySettingEvent.INSTANCE);
                break;
            case 1:
                owner.getMainViewModel().dispatch(SecondarySettingEvent.INSTANCE);
                break;
            case 2:
                owner.getMainViewModel().dispatch(TertiarySettingEvent.INSTANCE);
                break;

        }

    }
}
