// Stand-in for Play services' ClientSettings (R8 name d9.f_2), as app/database/ThemeBinding's builder makes
// it: the account, the scopes, the real client's package and view names and the sign-in options. Nothing connects.
package d9

import android.accounts.Account

class f_2(val a: Account?, val b: r.c_2?, val c: String?, val d: String?, val e: w9.a_2?)
