// Stand-in for kotlin-reflect's JavaTypeResolver (R8 name p2.h_2) as the merged resolver context
// (app/database/ThemeBinding kind 20) builds it: kotlin-reflect's own takes its own context class, not the merge.
package p2

import app.database.ThemeBinding
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver

class h_2(val c: ThemeBinding, val typeParameterResolver: TypeParameterResolver)
