/*
 * Builds the customize screen: a horizontal strip of colour themes and a two-column grid of widget
 * groups, each group holding preview items for the 2x2, 4x2 and 4x4 sizes. initViews fills both
 * lists, and the equalizer-list widgets carry the built-in presets followed by the user's custom
 * equalizers from the repository. initListeners wires the toolbar icons, and initData sets the
 * toolbar title and icon visibility. A theme tap changes selection only in this fragment's
 * themeList and adapter, while a widget tap hands the tapped group's widgetItem to the
 * activity-scoped MainViewModel. Every other method reads binding, which is set in onCreateView,
 * so they rely on that having run first.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.SquareListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItemList
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import app.adapter.ThemeAdapter
import app.adapter.WidgetListAdapter
import app.db.schema.FragmentBinding
import app.extension.setSafeClickListener
import app.widget2.LocalDataRepository
import app.widget2.getCustomEqualizers
import app.util.RecyclerViewUtil
import widget.IntListType
import widget.IntList as LayoutTool
import coroutine.EqualizerToggleLogger
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import state.PremiumDialogState

class SeeAllFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView; as a lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentBinding
    /**
     * Shared with the host activity and its other fragments, so selectWidget and updateState calls
     * reach the same MainViewModel instance.
     */
    val viewModel3 by activityViewModels<MainViewModel>()
    private val themeAdapter = ThemeAdapter()
    /**
     * Holds the theme selection state: the click handler edits isSelected here and then refills
     * the adapter's items from this list.
     */
    private val themeList = ArrayList<Theme>()

    /**
     * The screen's loader, which collectLifecycle awaits each time the view is CREATED:
     * StartLoaderCoroutine, whose theme collector (FullScreenAd) lasts as long as the view.
     */
    val isLoading: kotlinx.coroutines.Deferred<Unit>
        get() = viewLifecycleOwner.lifecycleScope.async(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            // coroutineScope makes the deferred finish only after everything StartLoaderCoroutine
            // starts in this scope has finished. The cast lets it run as a suspend block with that
            // scope as its receiver.
            kotlinx.coroutines.coroutineScope { (StartLoaderCoroutine(this@SeeAllFragment, null) as suspend CoroutineScope.() -> Unit)(this) }
        }
    /**
     * Its items are filled from the local widgets list in initViews, in the same order, so a click
     * position indexes both lists alike.
     */
    private val widgetAdapter = WidgetListAdapter()

    /**
     * Read in initViews to append the custom equalizers, so it must be injected before initViews
     * runs.
     */
    @Inject
    lateinit var repository: LocalDataRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_widget, container, false)
        val binding = FragmentBinding.bind(rootView)
        // Stores the binding in the field so that initViews, initListeners and initData can reach
        // the views.
        binding.let { this.binding = it }
        return binding.root
    }

    override fun initViews() {
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed
        // rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            collectLifecycle()
        }

        val widgets = ArrayList<SquareListItem>()
        // Each preset becomes an Equalizer with id 0: bands 1 to 5 map to eq1 to eq5, band 6 to
        // bass and band 7 to virtualizer.
        val equalizers = ArrayList(EqualizerToggleLogger.getPresets().map {
            Equalizer(
                0,
                eq1 = it.bands.band1,
                eq2 = it.bands.band2,
                eq3 = it.bands.band3,
                eq4 = it.bands.band4,
                eq5 = it.bands.band5,
                bass = it.bands.band6,
                virtualizer = it.bands.band7,
                name = it.displayName
            )
        })
        // Custom equalizers come after the presets, so the list widgets show the built-in ones
        // first.
        equalizers.addAll(repository.getCustomEqualizers())

        // The widget groups are built only when a context is attached; without one, widgets stays
        // empty and the grid shows nothing.
        context?.let {
            val widgets2x2 = arrayListOf<WidgetItem>(
                WidgetItem(
                    typeShowLayout = IntListType.DEFAULT,
                    widgetBG = R.drawable.item_preview_widget_2x2_01_03,
                    widget2x2 = R.drawable.item_preview_widget_2x2_01_03,
                    sizeWidget = LayoutTool.w2x2,
                ),
                WidgetItem(
                    widgetBG = R.drawable.item_preview_widget_4x2_01_03,
                    widget4x2 = R.drawable.item_preview_widget_4x2_01_03,
                    sizeWidget = LayoutTool.w4x2,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.DEFAULT,
                    widgetBG = R.drawable.item_preview_widget_4x4_01_03,
                    widget4x4 = R.drawable.item_preview_widget_4x4_01_03,
                    sizeWidget = LayoutTool.w4x4,
                ),
            )
            // Each group gets a sequential id from 0 to 5 and the label "item " plus that id, so
            // this one is "item 0". Its urlId is the group's first 2x2 preview.
            val widgetItemList2x2 = WidgetItemList(
                id = 0,
                group = "item ${0}",
                urlId = R.drawable.item_preview_widget_2x2_01_03,
                result = widgets2x2
            )
            widgets.add(SquareListItem(widgetItemList2x2))

            // In this group only the 4x2 and 4x4 items use TYPE_CONTROLLER, while the 2x2 stays
            // DEFAULT. In groups 0 and 2 the 4x2 item leaves typeShowLayout to WidgetItem's
            // default.
            val widgets2x22 = arrayListOf<WidgetItem>(
                WidgetItem(
                    typeShowLayout = IntListType.DEFAULT,
                    widgetBG = R.drawable.item_preview_widget_2x2_01_01,
                    widget2x2 = R.drawable.item_preview_widget_2x2_01_01,
                    sizeWidget = LayoutTool.w2x2,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_CONTROLLER,
                    widgetBG = R.drawable.item_preview_widget_bg_4x2_01_01,
                    widget4x2 = R.drawable.item_preview_widget_4x2_01_01,
                    sizeWidget = LayoutTool.w4x2,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_CONTROLLER,
                    widgetBG = R.drawable.item_preview_widget_bg_4x4_01_01,
                    widget4x4 = R.drawable.item_preview_widget_4x4_01_01,
                    sizeWidget = LayoutTool.w4x4,
                ),
            )
            val widgetItemList2x22 = WidgetItemList(
                id = 1,
                group = "item ${1}",
                urlId = R.drawable.item_preview_widget_2x2_01_01,
                result = widgets2x22
            )
            widgets.add(SquareListItem(widgetItemList2x22))

            val widgets2x222 = arrayListOf<WidgetItem>(
                WidgetItem(
                    typeShowLayout = IntListType.DEFAULT,
                    widgetBG = R.drawable.item_preview_widget_2x2_01_02,
                    widget2x2 = R.drawable.item_preview_widget_2x2_01_02,
                    sizeWidget = LayoutTool.w2x2,
                ),
                WidgetItem(
                    widgetBG = R.drawable.item_preview_widget_4x2_01_02,
                    widget4x2 = R.drawable.item_preview_widget_4x2_01_02,
                    sizeWidget = LayoutTool.w4x2,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.DEFAULT,
                    widgetBG = R.drawable.item_preview_widget_4x4_01_02,
                    widget4x4 = R.drawable.item_preview_widget_4x4_01_02,
                    sizeWidget = LayoutTool.w4x4,
                ),
            )
            val widgetItemList2x222 = WidgetItemList(
                id = 2,
                group = "item ${2}",
                urlId = R.drawable.item_preview_widget_2x2_01_02,
                result = widgets2x222
            )
            widgets.add(SquareListItem(widgetItemList2x222))

            // All three sizes share the single equalizers list built above, so each of these items
            // sees the same preset and custom entries.
            val widgets2x2222 = arrayListOf<WidgetItem>(
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_LIST_EQ,
                    widgetBG = R.drawable.item_preview_widget_bg_2x2_01_00,
                    widget2x2 = R.drawable.item_preview_widget_2x2_01_00,
                    sizeWidget = LayoutTool.w2x2,
                        equalizer = equalizers,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_LIST_EQ,
                    widgetBG = R.drawable.item_preview_widget_bg_4x2_01_00,
                    widget4x2 = R.drawable.item_preview_widget_4x2_01_00,
                    sizeWidget = LayoutTool.w4x2,
                        equalizer = equalizers,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_LIST_EQ,
                    widgetBG = R.drawable.item_preview_widget_bg_4x4_01_00,
                    widget4x4 = R.drawable.item_preview_widget_4x4_01_00,
                    sizeWidget = LayoutTool.w4x4,
                        equalizer = equalizers,
                ),
                     )
            val widgetItemList2x2222 = WidgetItemList(
                id = 3,
                group = "item ${3}",
                urlId = R.drawable.item_preview_widget_2x2_01_00,
                result = widgets2x2222
            )
            // Groups 3, 4 and 5 are created with isSelected = true, and groups 0 to 2 use the
            // constructor default.
            widgets.add(SquareListItem(widgetItemList2x2222, isSelected = true))

            val widgets2x22222 = arrayListOf<WidgetItem>(
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_VOLUME,
                    widgetBG = R.drawable.item_preview_widget_bg_2x2_01_04,
                    widget2x2 = R.drawable.item_preview_widget_2x2_01_04,
                    sizeWidget = LayoutTool.w2x2,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_VOLUME,
                    widgetBG = R.drawable.item_preview_widget_bg_4x4_01_05,
                    widget4x2 = R.drawable.item_preview_widget_4x2_01_04,
                    sizeWidget = LayoutTool.w4x2,
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_VOLUME,
                    widgetBG = R.drawable.item_preview_widget_bg_4x4_01_05,
                    widget4x4 = R.drawable.item_preview_widget_4x4_01_04,
                    sizeWidget = LayoutTool.w4x4,
                ),
                     )
            val widgetItemList2x22222 = WidgetItemList(
                id = 4,
                group = "item ${4}",
                urlId = R.drawable.item_preview_widget_2x2_01_04,
                result = widgets2x22222,
            )
            widgets.add(SquareListItem(widgetItemList2x22222, isSelected = true))

            // Unlike the other groups, this one holds two variants for each size, six items in
            // all, ordered 2x2, 2x2, 4x2, 4x2, 4x4, 4x4.
            val widgets2x222222 = arrayListOf<WidgetItem>(
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_POWER,
                    widgetBG = R.drawable.item_preview_widget_2x2_01_05,
                    widget2x2 = R.drawable.item_preview_widget_2x2_01_05,
                    sizeWidget = LayoutTool.w2x2
                ),//widget 2_2
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_POWER,
                    widgetBG = R.drawable.item_preview_widget_2x2_02_05,
                    widget2x2 = R.drawable.item_preview_widget_2x2_02_05,
                    sizeWidget = LayoutTool.w2x2
                ),//widget 2_2
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_POWER,
                    widgetBG = R.drawable.item_preview_widget_bg_4x2_01_04,
                    widget4x2 = R.drawable.item_preview_widget_4x2_01_05,
                    sizeWidget = LayoutTool.w4x2
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_POWER,
                    widgetBG = R.drawable.item_preview_widget_bg_4x2_01_04,
                    widget4x2 = R.drawable.item_preview_widget_4x2_02_05,
                    sizeWidget = LayoutTool.w4x2
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_POWER,
                    widgetBG = R.drawable.item_preview_widget_bg_4x4_01_05,
                    widget4x4 = R.drawable.item_preview_widget_4x4_01_05,
                    sizeWidget = LayoutTool.w4x4
                ),
                WidgetItem(
                    typeShowLayout = IntListType.TYPE_POWER,
                    widgetBG = R.drawable.item_preview_widget_bg_4x4_01_05,
                    widget4x4 = R.drawable.item_preview_widget_4x4_02_05,
                    sizeWidget = LayoutTool.w4x4
                ),
                     )
            val widgetItemList2x222222 = WidgetItemList(
                id = 5,
                group = "item ${5}",
                urlId = R.drawable.item_preview_widget_2x2_01_05,
                result = widgets2x222222
            )
            widgets.add(SquareListItem(widgetItemList2x222222, isSelected = true))
        }

        // theme
        themeList.clear()
        // Themes 0 to 5 are never locked. Themes 6 to 10 are locked exactly when cemManager()
        // reports a user who is not VIP, and the !! requires that value to be non-null here.
        themeList.addAll(
            listOf(
                Theme(id = 0, resourceId = R.drawable.ic_them_green, isSelected = false, isLock = false),
                Theme(id = 1, resourceId = R.drawable.ic_them_orange, isSelected = false, isLock = false),
                Theme(id = 2, resourceId = R.drawable.ic_them_blue, isSelected = false, isLock = false),
                Theme(id = 3, resourceId = R.drawable.ic_them_light_purple, isSelected = false, isLock = false),
                Theme(id = 4, resourceId = R.drawable.ic_them_yellow, isSelected = false, isLock = false),
                Theme(id = 5, resourceId = R.drawable.ic_them_dark_violet, isSelected = false, isLock = false),
                Theme(
                    id = 6,
                    resourceId = R.drawable.ic_them_gradient_black,
                    isSelected = false,
                    isLock = !cemManager()?.isVip!!
                ),
                Theme(
                    id = 7,
                    resourceId = R.drawable.ic_them_gradient_white,
                    isSelected = false,
                    isLock = !cemManager()?.isVip!!
                ),
                Theme(
                    id = 8,
                    resourceId = R.drawable.ic_them_brick,
                    isSelected = false,
                    isLock = !cemManager()?.isVip!!
                ),
                Theme(
                    id = 9,
                    resourceId = R.drawable.ic_them_gradient_purple,
                    isSelected = false,
                    isLock = !cemManager()?.isVip!!
                ),
                Theme(
                    id = 10,
                    resourceId = R.drawable.ic_them_gradient_blue,
                    isSelected = false,
                    isLock = !cemManager()?.isVip!!
                ),
            )
        )

        // The adapter is filled before the RecyclerView gets it, so the first layout already has
        // all eleven themes.
        themeAdapter.apply {
            items.clear()
            items.addAll(themeList)
            viewType = 1
            notifyDataSetChanged()
        }

        binding.rcvTheme.apply {
            // Set to a horizontal orientation, not reversed, so theme 0 sits at the start of the
            // strip.
            layoutManager = LinearLayoutManager(
                this@SeeAllFragment.requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = themeAdapter
            RecyclerViewUtil.addItemSpacing(this, 20, 5)
        }

        themeAdapter.apply {
            // Taps are ignored when the position is NO_POSITION or outside themeList.
            onItemClick = { position, _ ->
                if (position != RecyclerView.NO_POSITION && position < themeList.size) {
                    // the gradient themes are only selectable for VIP users
                    if (cemManager()?.isVip == true || position !in 6..10) {
                        // Clearing every flag first keeps exactly one theme selected after the
                        // tap.
                        for (i in themeList.indices) {
                            themeList[i].isSelected = false
                        }
                        themeList[position].isSelected = true
                        // The adapter's items are rebuilt from themeList and the whole list is
                        // redrawn, so the old and new selections both update.
                        themeAdapter.items.clear()
                        themeAdapter.items.addAll(themeList)
                        themeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // widget
        widgetAdapter.apply {
            items.clear()
            items.addAll(widgets)
            notifyDataSetChanged()
        }

        binding.rcvWidget.apply {
            // Two columns, so the six widget groups fill three rows.
            layoutManager = GridLayoutManager(context, 2)
            adapter = widgetAdapter
        }

        // The bounds check uses widgets, which matches the adapter's items because both were
        // filled in the same order. Example: tapping position 3 sends group 3's widgetItem, the
        // equalizer-list group.
        widgetAdapter.clickListener = { position, _ ->
            if (position != RecyclerView.NO_POSITION && position < widgets.size) {
                viewModel3.selectWidget(widgets[position].widgetItem)
            }
        }
    }



    override fun initListeners() {
        // The platinum icon opens the premium offer, as the Music tab's crown does.
        binding.toolbar.imgLeft.setSafeClickListener {
            viewModel3.updateState(PremiumDialogState)
        }

        // The info icon opens the how-to guide, as the settings' how-to row does.
        binding.toolbar.imgRight.setSafeClickListener {
            (activity as? MainActivity)?.run { addFragment(binding.d, HtgStyleTwoFragment()) }
        }

        binding.tvSeeAll.setOnClickListener(com.applovin.impl.a.a.c_2(this, 9))
    }


    override fun initData() {
        // The platinum icon is hidden only when isVip is true; a null manager or a non-VIP user
        // leaves it visible.
        binding.toolbar.imgLeft.isVisible = cemManager()?.isVip != true
        binding.toolbar.imgLeft.setImageResource(R.drawable.ic_toolbar_platinum)
        binding.toolbar.tvTitle.text = getString(R.string.customize)
        binding.toolbar.imgRight.apply {
            // The info icon is always shown, and its click opens the how-to guide wired in
            // initListeners.
            isVisible = true
            setImageResource(R.drawable.ic_toolbar_info)
        }
    }
}
