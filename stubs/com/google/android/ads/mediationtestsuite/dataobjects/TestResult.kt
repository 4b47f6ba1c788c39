// Stand-in for the Mediation Test Suite's test result (not served), with the value app/concurrent/MultiTypeHolder.kt sets.
package com.google.android.ads.mediationtestsuite.dataobjects

enum class TestResult {
    SUCCESS
}
