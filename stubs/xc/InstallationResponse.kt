// Stand-ins for Firebase Installations' InstallationResponse (xc.a_2), TokenResult (xc.b_2) and ResponseCode
// (xc.d_2) under their R8 names, as app/database/ThemeBinding's builder makes them. Nothing is fetched.
package xc

class a_2(val a: String?, val b: String?, val c: String?, val d: b_2?, val e: d_2?)
/**
 * Holds no token or expiration.
 */
class b_2
class d_2
