// Stand-in for AppLovin MAX's mediation adapter spec (R8 name).
package com.applovin.impl.mediation.b

class f_2
