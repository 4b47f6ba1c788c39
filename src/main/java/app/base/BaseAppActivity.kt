package app.base

import androidx.appcompat.app.AppCompatActivity
import app.setup.ActivityComponents
import app.setup.AppComponents
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's activity base in short: the activity's component is built on first use, under the
 * application's component, and builds the components of the Hilt fragments attached here.
 */
abstract class BaseAppActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val activityComponent by lazy {
        ActivityComponents((application as GeneratedComponentManager<*>).generatedComponent() as AppComponents, this)
    }

    final override fun generatedComponent(): Any = activityComponent
}
