/*
 * Supplies SQLite open helpers that keep the database in the no-backup directory, and also opens
 * and closes raw resources as AssetFileDescriptor objects. create copies the incoming
 * configuration's name and callback into a new configuration with the no-backup flag set, then
 * delegates to the framework factory. Only instances built with a Context can create helpers, or
 * pass a non-null context to ThemeDialog.
 */
package app.storage

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.io.IOException
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory

public class FrameworkOpenHelperFactory
    : SongAdapter2, HistoryAdapter, OpenHelperFactory {
    @JvmField
    var context: Context? = null

    public constructor()

    public constructor(context: Context) {
        this.context = context
    }

    // Checks for a missing context, a null callback or an empty name, throwing before any
    // configuration is built.
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val context = context!!
        val callback = configuration.callback
        if (callback == null) {
            throw java.lang.IllegalArgumentException("Must set a callback to create the configuration.")
        }
        require(configuration.name?.isNotEmpty() == true) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        val noBackupConfig = OpenHelperConfiguration(context, configuration.name, callback, true)
        return FrameworkSQLiteOpenHelperFactory().create(noBackupConfig)
    }

    // open yields AssetFileDescriptor objects, the only type close accepts.
    override fun getDataClass() = AssetFileDescriptor::class.java

    @Throws(IOException::class)
    override fun close(d: Any?) = (d as AssetFileDescriptor).close()

    override fun open(res: Resources, id: Int, theme: Resources.Theme?) =
        res.openRawResourceFd(id)

    override fun createLoader(adapter: MenuAdapter) = ThemeDialog(
        context, this
    )

    companion object {
        // Neither shared instance has a context, so calling create on one fails at the context
        // check.
        @JvmField
        val DEFAULT = FrameworkOpenHelperFactory()

        @JvmField
        val SECONDARY = FrameworkOpenHelperFactory()
    }
}
