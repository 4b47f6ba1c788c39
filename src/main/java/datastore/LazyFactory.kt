/*
 * Many zero-argument initializers and callbacks packed into one Function0, where variant picks the
 * branch and target supplies the object that branch works on. Some branches build and return an
 * object: a file-backed store, a compiled SQLite statement, an open helper, screen or context
 * helpers, analytics instances or a service client. Variants 6 to 23 and 28 run a side effect
 * through runAction and return Unit. Each branch casts target to the type it expects, so a factory
 * built with a mismatched target throws ClassCastException on its first call.
 */
package datastore

import action.BackPressedAction
import action.ItemAction
import analytics.AnalyticsHelper
import analytics.AnalyticsManager
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseActivity
import app.base.BaseFragment
import cache.DiskCache
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import core.ErrorRunnable
import helper.ContextHelper
import helper.ContextHost
import helper.ContextOwner
import helper.ScreenHelper
import module.ServiceModule
import service.ServiceClient
import service.ServiceConfig
import app.equalizer.ui2.AlbumsFragment
import app.equalizer.ui2.ContactRingtoneFragment
import app.equalizer.ui2.ControlsFragment
import app.equalizer.ui2.FavoritesFragment
import app.equalizer.ui2.FoldersFragment
import app.equalizer.ui2.MusicFragment
import app.equalizer.ui2.PlaylistFragment
import app.equalizer.ui2.PlaylistHostFragment
import app.equalizer.ui2.SearchFragment
import app.equalizer.ui2.SeeAllFragment
import app.equalizer.ui2.SleepTimerFragment
import app.equalizer.ui2.SongPickerFragment
import app.equalizer.ui2.VideoPickerFragment
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda
import androidx.room.RoomDatabase

class LazyFactory(@JvmField val target: Any?, @JvmField val variant: Int) : Lambda<Any?>(0), Function0<Any?> {

	/**
	 * Variant 4 takes an activity directly. Otherwise target is a fragment, and the result is null
	 * while that fragment has no activity.
	 */
	fun screenHelper(): ScreenHelper? {
		when (variant) {
			4 -> return ScreenHelper.of(target as BaseActivity)
			else -> {
				val activity = (target as BaseFragment).activity
				return if (activity != null) ScreenHelper.of(activity) else null
			}
		}
	}

	/**
	 * Variant 24 reads the owner from a ContextOwner and every other variant from a ContextHost.
	 * From invoke, only variants 24 and 25 reach this method.
	 */
	fun contextHelper(): ContextHelper {
		when (variant) {
			24 -> return ContextHelper.of((target as ContextOwner).owner)
			else -> return ContextHelper.of((target as ContextHost).owner)
		}
	}

	override fun invoke(): Any? {
		when (variant) {
			0 -> {
				val storage = (target as StoreHolder).storage as y0.e_2
				val path = (storage.d.value as okio.Path).toString()
				// Only one store may be active per file at a time
				synchronized(y0.e_2.f) {
					// The contains check and the add run under the same lock, so two threads
					// opening the same path cannot both pass the check.
					val activePaths = y0.e_2.e
					if (activePaths.contains(path)) {
						val text = ("There are multiple DataStores active for the same file: " + path
								+ ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
								.toString()
						throw IllegalStateException(text)
					}
					activePaths.add(path)
				}
				// The Path object is read again from storage because the constructor takes the
				// Path itself, while path holds only its string form.
				val fileSystem = storage.a
				val value = storage.d.value as okio.Path
				val serializer = storage.b
				val onClose = y0.d_2(storage, 1)
				return y0.h_2(fileSystem, value, serializer, onClose)
			}
			1 -> return ErrorRunnable.of(target as ViewModelStoreOwner)
			2 -> {
				// Both assertions run before the writable database is touched, so a call from the
				// main thread or inside a suspending transaction throws before any statement is
				// compiled.
				val statement = target as k.d_2
				val sql = statement.m()
				val database = statement.a as RoomDatabase
				database.assertNotMainThread()
				database.assertNotSuspendingTransaction()
				return database.openHelper.writableDatabase.compileStatement(sql)
			}
			3 -> {
				val config = target as z1.h_2
				val helper: SQLiteOpenHelper
				// With a non-null name and config.d true, the file goes under noBackupFilesDir by
				// absolute path, so name x.db becomes noBackupFilesDir/x.db. Otherwise the name
				// passes through unchanged, including null.
				if (config.b != null && config.d) {
					val noBackupFilesDir = config.a.noBackupFilesDir
					val file = File(noBackupFilesDir, config.b)
					helper = z1.g_2(config.a, file.absolutePath, bd.c_2(null, 8), config.c, config.e)
				} else {
					helper = z1.g_2(config.a, config.b, bd.c_2(null, 8), config.c, config.e)
				}
				helper.setWriteAheadLoggingEnabled(config.g)
				return helper
			}
			4 -> return screenHelper()
			5 -> return screenHelper()
			// These variants exist only for their side effect. Returning Unit keeps invoke
			// returning a value on every path.
			6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 28 -> {
				runAction()
				return Unit
			}
			24 -> return contextHelper()
			25 -> return contextHelper()
			26 -> return FirebaseAnalytics.getInstance((target as AnalyticsManager).context)
			27 -> {
				val context = (target as AnalyticsHelper).context
				// Double-checked locking: the unlocked read skips the lock once an instance
				// exists. The second read under the lock stops two threads that both saw null from
				// each creating a manager, and the first caller's context is the one kept.
				var manager = AnalyticsManager.instance
				if (manager == null) {
					synchronized(AnalyticsManager) {
						manager = AnalyticsManager.instance
						if (manager == null) {
							manager = AnalyticsManager(context)
							AnalyticsManager.instance = manager
						}
					}
				}
				return manager
			}
			else -> {
				// Any variant not matched above, such as 29 or a negative value, lands here and
				// builds a new ServiceClient on each call. Reading configLazy.value forces that
				// lazy config to initialize first.
				val module = target as ServiceModule
				val repository = module.repository
				val config = module.configLazy.value as ServiceConfig
				return ServiceClient(config, repository)
			}
		}
	}

	/**
	 * Handles variants 6 to 23 and any unlisted value. Twelve of these branches close a screen by
	 * finishing an activity or popping the parent fragment back stack.
	 */
	fun runAction() {
		when (variant) {
			6 -> {
				val cache = target as DiskCache
				// An IOException from compaction makes the cache reset instead of propagating.
				// Other exceptions still escape to the caller.
				try {
					DiskCache.compact(cache)
				} catch (e: IOException) {
					cache.reset()
				}
			}
			7 -> (target as DetailWidgetActivity).finish()
			8 -> (target as PreviewActivity).onBackAction()
			9 -> SourcePlayingActivity.navigateBack(target as SourcePlayingActivity)
			10 -> (target as WidgetUserActivity).finish()
			11 -> (target as AlbumsFragment).parentFragmentManager.popBackStack()
			12 -> ((target as ContactRingtoneFragment).viewModelLazy.value as MainViewModel).onAction(BackPressedAction)
			13 -> (target as ControlsFragment).parentFragmentManager.popBackStack()
			14 -> {
				val fragment = target as VideoPickerFragment
				fragment.obtainViewModel().onAction(ItemAction(fragment.selectedItem))
			}
			15 -> {
				val fragment = target as FoldersFragment
				fragment.obtainViewModel().onAction(ItemAction(fragment.selectedItem))
			}
			16 -> (target as FavoritesFragment).parentFragmentManager.popBackStack()
			17 -> (target as MusicFragment).parentFragmentManager.popBackStack()
			18 -> (target as PlaylistFragment).parentFragmentManager.popBackStack()
			19 -> (target as PlaylistHostFragment).parentFragmentManager.popBackStack()
			20 -> (target as SearchFragment).parentFragmentManager.popBackStack()
			21 -> (target as SeeAllFragment).parentFragmentManager.popBackStack()
			22 -> (target as SleepTimerFragment).parentFragmentManager.popBackStack()
			23 -> (target as SongPickerFragment).parentFragmentManager.popBackStack()
			else -> (target as ji.n_2).j(null)
		}
	}
}
