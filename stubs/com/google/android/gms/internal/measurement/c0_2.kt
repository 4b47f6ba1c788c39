// Stand-ins for the measurement SDK's scripting internals under R8 names (a function over a value, c0_2, and
// the value, n_2) as app/core/MultiHolder.kt implements and passes them.
package com.google.android.gms.internal.measurement

import scope.Scope

interface c0_2 {
    fun f(value: n_2): Scope
}

open class n_2
