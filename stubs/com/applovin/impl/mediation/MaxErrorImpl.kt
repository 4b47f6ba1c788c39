// Stand-in for AppLovin MAX's error (com.applovin:applovin-sdk, an ad SDK).
package com.applovin.impl.mediation

class MaxErrorImpl
