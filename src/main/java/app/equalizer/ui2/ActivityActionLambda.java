/*
 * Wraps an activity action as a Kotlin no-argument function whose invoke runs runAction and
 * returns Unit, with kind picking the action.
 */
package app.equalizer.ui2;

import androidx.fragment.app.FragmentActivity;

import dialogs.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityActionLambda extends Lambda implements Function0 {
	public final FragmentActivity activity;

    public final int kind;
    public ActivityActionLambda(FragmentActivity activity,int kind) {
        super(0);
        this.kind = kind;

        this.activity = activity;
    }

	@Override
	public final Object invoke() {
        runAction();
		return Unit.INSTANCE;
	}

    public final void runAction() {
        // Kinds 0 and 2 open the add screen with the same "ADD_SONG" arguments; kinds 1, 3 and 4,
        // and any other kind, finish the activity.
        switch (kind){
            case 0:
                DialogUtils.openAddScreen(activity, "ADD_SONG", null, false, 12);
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                DialogUtils.openAddScreen(activity, "ADD_SONG", null, false, 12);
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }

    }
}
