/*
 * One dialog click listener serves several dialogs: kind selects the action and the type that
 * target is cast to. Kind 0 calls d() on the detail activity's j, 1 finishes the home activity, 2
 * records the pressed button and 3 confirms a player fragment. Any other kind opens a fixed
 * support page.
 */
package app.mediation.ui;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.HomeActivity;

import java.util.concurrent.atomic.AtomicInteger;

import adcore.AdServices;

import app.ads4.AdUtils;
import app.ads4.DebugDialog;
import app.ads4.PlayerFragment;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener (Object activity, int attributeId) {
        this.kind = attributeId;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {

            case 0: {
                ConfigurationItemDetailActivity act = (ConfigurationItemDetailActivity) target;
                act.j.d();
                break;
            }

            case 1: {
                HomeActivity act = (HomeActivity) target;
                act.finish();
                break;
            }

            case 2: {
                // Stores the pressed button index in the shared counter, so the dialog's owner can
                // read the choice after the dialog closes.
                AtomicInteger result = (AtomicInteger) target;
                result.set(which);
                break;
            }

            case 3: {
                PlayerFragment act = (PlayerFragment) target;
                act.onConfirm();
                break;
            }

            default: {
                DebugDialog action = (DebugDialog) target;
                AdUtils utils = AdServices.instance.utils;
                // Uses the DebugDialog's own context to open the page through AdUtils.openUri.
                AdUtils.openUri(action.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }

    }
}
