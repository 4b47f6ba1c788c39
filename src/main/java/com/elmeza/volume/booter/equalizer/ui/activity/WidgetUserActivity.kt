/*
 * Shows a two-column grid of widget designs for one widget size, opened either with a widget id
 * and size in the intent or with no id. The size comes from the "widget_size" extra and sets both
 * the toolbar title and the WidgetAdapter. Each adapter gets a WidgetUserHandler whose number
 * selects its behaviour. The view model's widgetList and widgetEvent are observed before a
 * background load of that size's widgets is launched on the view model's scope.
 */
package com.elmeza.volume.booter.equalizer.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import adapters.WidgetAdapter
import app.base.BaseActivity
import callbacks.BaseTask
import app.callbacks.FunctionObserver
import app.callbacks.WidgetUserHandler
import app.equalizer.WidgetsBySizeCoroutine
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import com.google.android.gms.internal.play_billing.l0_2
import net.zallario.RectangleItemBinding
import kotlinx.coroutines.Dispatchers as IoDispatcherHolder
import extensions.setClickAction
import kotlinx.coroutines.launch
import widgets.SizeWidget

class WidgetUserActivity : BaseActivity() {

    lateinit var binding: RectangleItemBinding
    private val widgetDetailViewModel: WidgetDetailViewModel by viewModels()
    val widgetUserViewModel: WidgetDetailViewModel get() = widgetDetailViewModel
    val mainViewModel: MainViewModel by viewModels()
    var widgetSize: SizeWidget? = null
    var widgetAdapter: WidgetAdapter? = null
    /**
     * -1 means the intent carried no widget id.
     */
    var widgetId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RectangleItemBinding.bind(layoutInflater.inflate(R.layout.activity_widget_user, null, false))
        setContentView(binding.root)
        widgetId = intent.getIntExtra("Widget_id", -1)
        // Both observers are bound to this activity's lifecycle. The loaded list reaches handler
        // mode 0 and events reach mode 1 only while the activity is active.
        widgetDetailViewModel.widgetList.observe(this, FunctionObserver(WidgetUserHandler(this, 0), 0))
        widgetDetailViewModel.widgetEvent.observe(this, FunctionObserver(WidgetUserHandler(this, 1), 1))

        lifecycleScope.launch { BaseTask(this@WidgetUserActivity) }

        binding.toolbar.imgLeft.setImageResource(R.drawable.ic_toolbar_back)
        l0_2.k(this, "Widget user screen")
        var checkSize = false
        // Example: id 5 with size 1 gives w4x2, the widget_4x2 title and handler mode 4. An
        // unknown size such as 7 leaves checkSize false, so no adapter is created and nothing
        // loads. With no id, widgetSize stays null, so the else branch sets the 2x2 title with
        // mode 6 and no load starts.
        if (widgetId >= 0) {
            try {
                when (intent.getIntExtra("widget_size", -1)) {
                    0 -> {
                        widgetSize = SizeWidget.w2x2
                        checkSize = true
                    }
                    1 -> {
                        widgetSize = SizeWidget.w4x2
                        checkSize = true
                    }
                    2 -> {
                        widgetSize = SizeWidget.w4x4
                        checkSize = true
                    }
                }
            } catch (_: Exception) {
            }
        } else {
            checkSize = true
        }
        if (checkSize) {
            when (widgetSize) {
                SizeWidget.w2x2 -> {
                    binding.toolbar.title.text = getString(R.string.widget_2x2)
                    widgetAdapter = WidgetAdapter(WidgetUserHandler(this, 3))}

                SizeWidget.w4x2 -> {
                    binding.toolbar.title.text = getString(R.string.widget_4x2)
                    widgetAdapter = WidgetAdapter(WidgetUserHandler(this, 4))}

                SizeWidget.w4x4 -> {
                    binding.toolbar.title.text = getString(R.string.widget_4x3)
                    widgetAdapter = WidgetAdapter(WidgetUserHandler(this, 5))}

                else -> {
                    binding.toolbar.title.text = getString(R.string.widget_2x2)
                    widgetAdapter = WidgetAdapter(WidgetUserHandler(this, 6))
                }
            }
        }
        // The load runs on the IO dispatcher in viewModelScope, so it is not cancelled by a
        // configuration change. It is skipped when no size was chosen.
        widgetSize?.let{ sizeWidget -> widgetDetailViewModel.viewModelScope.launch(IoDispatcherHolder.IO) { widgetDetailViewModel.WidgetsBySizeCoroutine(sizeWidget) } }
        binding.rcvWidget.layoutManager = GridLayoutManager(binding.rcvWidget.context, 2)
        binding.rcvWidget.adapter = widgetAdapter
        // Handler mode 2 is bound to the toolbar back icon.
        binding.toolbar.imgLeft.setClickAction(WidgetUserHandler(this, 2))
    }
}
