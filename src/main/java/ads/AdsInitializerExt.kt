/*
 * Process-wide AdsInitializer access, plus the purchase flag read from the default MMKV store.
 */
package ads

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Double-checked lazy creation: the lock is taken only while no instance exists, and the instance
 * keeps the application context rather than the caller's.
 */
fun AdsInitializer.Companion.getInstance(context: Context): AdsInitializer =
    instance ?: synchronized(AdsInitializer::class.java) {
        instance ?: AdsInitializer(context.applicationContext).also { instance = it }
    }

/**
 * Reads the purchase flag the unlock coroutines write, from the same MMKV store as CemAdManager.isVip.
 */
fun AdsInitializer.isVip(): Boolean = MMKV.defaultMMKV()?.getBoolean("KEY_IS_VIP", false) ?: false

/** The same purchase flag, under the name the preset picker asks it by. */
fun AdsInitializer.isPremium(): Boolean = isVip()
