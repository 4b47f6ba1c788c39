// Stand-in for Meta Audience Network's ad activity (an ad SDK, not served): its accessors hand each hook to the
// platform's Activity method. No ad opens it here.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Nothing is overridden here, so each lifecycle callback runs the platform Activity's own method;
 * Meta's activity overrides them and routes each one through its AudienceNetworkActivityApi.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity a, Bundle bundle) { a.superCreate(bundle); }
    public static void access$101(AudienceNetworkActivity a) { a.superStart(); }
    public static void access$201(AudienceNetworkActivity a) { a.superPause(); }
    public static void access$301(AudienceNetworkActivity a) { a.superResume(); }
    public static void access$401(AudienceNetworkActivity a) { a.superStop(); }
    public static void access$501(AudienceNetworkActivity a, Bundle bundle) { a.superSave(bundle); }
    public static void access$601(AudienceNetworkActivity a) { a.superFinish(); }
    public static void access$701(AudienceNetworkActivity a) { a.superDestroy(); }
    public static void access$801(AudienceNetworkActivity a) { a.superBack(); }
    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.superConfig(c); }
    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.superTouch(e); }
    public static void access$1101(AudienceNetworkActivity a, int request, int result, Intent data) { a.superResult(request, result, data); }
    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter w, String[] args) { a.superDump(prefix, fd, w, args); }

    private void superCreate(Bundle b) { super.onCreate(b); }
    private void superStart() { super.onStart(); }
    private void superPause() { super.onPause(); }
    private void superResume() { super.onResume(); }
    private void superStop() { super.onStop(); }
    private void superSave(Bundle b) { super.onSaveInstanceState(b); }
    private void superFinish() { super.finish(); }
    private void superDestroy() { super.onDestroy(); }
    private void superBack() { super.onBackPressed(); }
    private void superConfig(Configuration c) { super.onConfigurationChanged(c); }
    private boolean superTouch(MotionEvent e) { return super.onTouchEvent(e); }
    private void superResult(int request, int result, Intent data) { super.onActivityResult(request, result, data); }
    private void superDump(String p, FileDescriptor fd, PrintWriter w, String[] args) { super.dump(p, fd, w, args); }
}
