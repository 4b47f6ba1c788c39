/*
 * Lets the user set a countdown on three number pickers (hours, minutes, seconds) or through four
 * preset tiles, starts it in the activity-scoped SleepTimerViewModel and then returns home. While
 * the view exists, remaining seconds reach updateTimerText, which formats them into the duration
 * label, sets that label's colour and shows or hides it. A value of zero or below resets the
 * pickers and stops the timer. colorStyle is state shared by highlightOption and setRemainingText
 * to choose drawables and colours. Every method that touches binding needs onCreateView to have
 * run first.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import ads.AppImpressionManager
import app.base.BaseFragment
import app.binding.FragmentSleepTimerBinding
import app.extension.setSafeClickListener as setOnSafeClickListener
import util.ViewFinder

import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel
import com.bumptech.glide.e_2
import com.google.android.gms.internal.play_billing.l0_2

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SleepTimerFragment : BaseFragment() {

    companion object {
        /**
         * The value each picker is set to during setup and again when the countdown ends; 0 is
         * inside every picker's range, since all three have a minimum of 0.
         */
        const val DEFAULT_OPTION = 0
    }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity; onDestroyView reports to it.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Activity scope keeps the timer alive after this fragment's view is gone, so the countdown
     * started before backToHome keeps running.
     */
    val sleepTimerViewModel: SleepTimerViewModel by activityViewModels()

    /**
     * The preset tiles in the order added in initViews (15, 30, 45, 60 minutes), so a tile's index
     * here is the argument its click passes to highlightOption.
     */
    private val optionViews = ArrayList<ConstraintLayout>()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSleepTimerBinding
    /**
     * The last formatted time without the surrounding label text, kept by setRemainingText.
     */
    var remainingText = ""
    /**
     * Palette selector read by highlightOption and updateTimerText; it starts at 0 (green), and
     * nothing in this class assigns another value.
     */
    var colorStyle = 0
    /**
     * True after a positive remaining time and false after zero or less; drives the visibility of
     * layoutShowTime.
     */
    var timerActive = false

    /** The label collectViewModelFlow writes the remaining minutes to: the timer's heading. */
    val itemTitleTextView get() = binding.tvTimer

    /** The timer's view model as the turn-off dialog's yes reaches it (MultiLambda kind 10). */
    fun timerViewModel(): SleepTimerViewModel = sleepTimerViewModel
    /**
     * A distinct JVM name is required because the property sleepTimerViewModel already compiles to
     * a getter with the same signature.
     */
    @JvmName("sleepTimerViewModelOf")
    fun getSleepTimerViewModel(): SleepTimerViewModel = sleepTimerViewModel

    /** Shows a remaining time in seconds; -1 (the turn-off dialog's yes) clears the timer's display. */
    fun showRemaining(seconds: Int) {
        // Launched in the view's lifecycle scope because updateTimerText suspends and writes to
        // binding; the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { updateTimerText(seconds.toLong()) }
    }

    /** Shows each remaining time of the timer (LifecycleStateCollector runs it while the view exists). */
    suspend fun observeTimer() {
        // Suspends for as long as the flow emits or until the calling coroutine is cancelled,
        // passing each value to the ThemeColorHandler.
        sleepTimerViewModel.getTimeRemaining.collect(ThemeColorHandler(this, 1))
    }

    /**
     * The unit is chosen by threshold. For example, 3725 goes to the hours branch, 3600 to the
     * minutes branch (60 minutes), 45 to the seconds branch, and 0 or -1 to the reset branch.
     */
    suspend fun updateTimerText(timeRemaining: Long) {
        when {
            timeRemaining > 3600 -> {
                timerActive = true
                val hours = (timeRemaining / 3600f).toInt()
                // Worked example: 3725 s gives hours 1, then (3725 − 3600) / 60 = 2.08, which
                // rounds to 2 minutes.
                val minutes = ((timeRemaining - hours * 3600f) / 60f).roundToInt()
                setRemainingText(
                    "${ViewFinder.formatQuantity(hours, getString(R.string.hours), getString(R.string.hour))} ${
                        ViewFinder.formatQuantity(
                            minutes, getString(R.string.minutes), getString(R.string.minute)
                        )
                    }", colorStyle
                )
            }

            timeRemaining > 60 -> {
                timerActive = true
                // Covers 61 to 3600 seconds; 90 / 60 = 1.5, which roundToInt turns into 2 minutes.
                val minutes = (timeRemaining / 60f).roundToInt()
                setRemainingText(
                    ViewFinder.formatQuantity(
                        minutes, getString(R.string.minutes), getString(R.string.minute)
                    ), colorStyle
                )
            }

            timeRemaining > 0 -> {
                timerActive = true
                // Up to one minute is shown in whole seconds, with no rounding.
                val seconds = timeRemaining.toInt()
                setRemainingText(
                    ViewFinder.formatQuantity(
                        seconds, getString(R.string.seconds), getString(R.string.second)
                    ), colorStyle
                )
            }

            else -> {
                timerActive = false
                println("Đã vào đây: 111 ${timeRemaining}")
                // Pickers are reset before stopTimer, so they read 0:0:0 once the countdown is
                // over.
                binding.secondsPicker.value = DEFAULT_OPTION // Reset when time is up
                binding.minutePicker.value = DEFAULT_OPTION
                binding.hourPicker.value = DEFAULT_OPTION
                // Runs on every non-positive value that reaches this method, including the -1 sent
                // by showRemaining.
                sleepTimerViewModel.stopTimer()
            }
        }
        // Applied after every branch, so the block hides itself once timerActive turns false.
        binding.layoutShowTime.setVisibility(if (!timerActive) View.GONE else View.VISIBLE)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Handle function
    ///////////////////////////////////////////////////////////////////////////
    fun highlightOption(selectedIndex: Int) {
        // Without an attached context no drawable can be loaded, so backgrounds are left as they
        // are.
        val context = context ?: return

        // Each tile gets the style's highlight drawable if its index equals selectedIndex and the
        // plain one otherwise. For example, style 0 with index 2 turns the 45-minute tile green
        // and resets the other three. Styles with no branch leave every background unchanged.
        optionViews.forEachIndexed { index, view ->
            when (colorStyle) {
                0, 6, 8 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_green
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                1 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_orange
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                2, 10 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_blue
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                3 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_light_purple
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                4 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_yellow
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                5 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_dark_violet
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                // Style 7 is the only one whose unselected tiles use a drawable other than
                // bg_shadow.
                7 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_gradient
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow_white_right_bottom
                    )
                }

                9 -> {
                    view.background = if (index == selectedIndex) ContextCompat.getDrawable(
                        context, R.drawable.bg_btn_square_gradient
                    ) else ContextCompat.getDrawable(
                        context, R.drawable.bg_shadow
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Resolves the colour resource and applies it to both dividers and to the selected digits of
     * all three pickers.
     */
    fun applyTextColor(colorId: Int) {
        val context = context ?: return
        binding.divideLeft.setTextColor(ContextCompat.getColor(context, colorId))
        binding.divideRight.setTextColor(ContextCompat.getColor(context, colorId))
        binding.hourPicker.setSelectedTextColor(ContextCompat.getColor(context, colorId))
        binding.minutePicker.setSelectedTextColor(ContextCompat.getColor(context, colorId))
        binding.secondsPicker.setSelectedTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * The text is stored and formatted before the context check, so the label still updates when
     * detached, but then keeps its old colour.
     */
    suspend fun setRemainingText(text: String, style: Int) {
        remainingText = text
        binding.tvDuration.text = String.format(getString(R.string.remainting), text)
        val context = context ?: return
        // Green is set first, so styles without their own branch (0, 6, 8 and any other) stay
        // green.
        binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.green4BE876))
        when (style) {
            1 -> {
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.orangeFA5A00))
            }

            2 -> {
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.blue00E0FF))
            }

            3 -> {
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.purple8960FF))
            }

            4 -> {
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.yellowFFC245))
            }

            5 -> {
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.purpleFA02FF))
            }

            7 -> {
                // Style 7 passes the label and three colour resources to e_2 instead of setting a
                // single colour.
                e_2.d(binding.tvDuration)
                e_2.y(
                    binding.tvDuration, R.color.purpleB200DE, R.color.blue008EDE, R.color.blue50F0CA
                )
            }

            9 -> {
                binding.tvDuration.setTextColor(ContextCompat.getColor(context, R.color.yellowFFC245))
            }

            else -> {}
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With false, the inflated layout is not added to container; the fragment manager attaches
        // the returned root.
        binding = FragmentSleepTimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view and binding still exist.
        mainViewModel.onScreenDestroyed()
        // simpleName is nullable in Kotlin, hence the safe call; with no activity the screen entry
        // is left as is.
        SleepTimerFragment::class.simpleName?.let { screenName ->
            activity?.let { act -> AppImpressionManager.getInstance(act).clearScreen(screenName) }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; skipped when detached or when mAdManager is null.
        activity?.let { act ->
            mAdManager?.let { manager ->
                manager.loadAndShowBanner(act, binding.bannerBottom, "banner_detail", "bottom")
            }
        }
    }

    override fun initViews() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 14).
        requireView().setOnClickListener(ClickDispatcher(14))
        // The order here sets each tile's index in optionViews.
        optionViews.addAll(
            listOf(
                binding.layoutFifteenMinutes,
                binding.layoutThirtyMinutes,
                binding.layoutFortyFiveMinutes,
                binding.layoutSixtyMinutes
            )
        )

        // Tied to the view lifecycle, so the job stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewModelLaunchJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun initListeners() {
        // Back leaves after the interstitial; cancel asks to turn a running timer off (ClickListener3).
        binding.toolbar.imgLeft.setOnSafeClickListener(ClickListener3(this, ViewClickKind.Back)::onClick)
        // A no-op listener; changing a picker by hand does not clear the preset highlight.
        binding.minutePicker.setOnValueChangedListener { _, _, _ -> }
        // A preset writes all three pickers and highlights its own tile; only btnStart reads the
        // picker values.
        binding.layoutFifteenMinutes.setOnSafeClickListener {
            with(binding) {
                hourPicker.value = 0
                minutePicker.value = 15
                secondsPicker.value = 0
            }
            highlightOption(0)
        }
        binding.layoutThirtyMinutes.setOnSafeClickListener {
            with(binding) {
                hourPicker.value = 0
                minutePicker.value = 30
                secondsPicker.value = 0
            }
            highlightOption(1)
        }
        binding.layoutFortyFiveMinutes.setOnSafeClickListener {
            with(binding) {
                hourPicker.value = 0
                minutePicker.value = 45
                secondsPicker.value = 0
            }
            highlightOption(2)
        }
        binding.layoutSixtyMinutes.setOnSafeClickListener {
            with(binding) {
                hourPicker.value = 1
                minutePicker.value = 0
                secondsPicker.value = 0
            }
            highlightOption(3)
        }
        // The picker values are converted to milliseconds. For example, 1 h 2 min 5 s gives 3 600
        // 000 + 120 000 + 5 000 = 3 725 000 ms. Each Int is widened to Long by its Long factor. A
        // total of 0 starts nothing.
        binding.btnStart.setOnSafeClickListener {
            val totalMs =
                binding.hourPicker.value * 3600_000L + binding.minutePicker.value * 60_000L + binding.secondsPicker.value * 1_000L
            if (totalMs > 0) {
                totalMs.let { ms ->
                    sleepTimerViewModel.startTimer(ms)
                    // Uses the fragment's own lifecycleScope, not the view's.
                    lifecycleScope.launch {
                        backToHome()
                    }
                }
            }
        }
        binding.btnCancel.setOnSafeClickListener(ClickListener3(this, ViewClickKind.TimeEnd)::onClick)
        // A clickable root consumes taps, so they do not fall through to views beneath this
        // fragment.
        binding.root.setOnClickListener {}
    }

    override fun initData() {
        // Green is the default palette for the dividers and picker digits.
        applyTextColor(R.color.green4BE876)
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            txtTitle.text = getString(R.string.sleep_time)
        }
        with(binding.hourPicker) {
            minValue = 0
            // With this range the longest timer is 12 h 59 min 59 s, or 46 799 seconds.
            maxValue = 12
            value = DEFAULT_OPTION
        }
        with(binding.minutePicker) {
            minValue = 0
            maxValue = 59
            value = DEFAULT_OPTION
        }
        with(binding.secondsPicker) {
            minValue = 0
            maxValue = 59
            value = DEFAULT_OPTION
        }

        // Skipped when detached; otherwise the label and both buttons get their green look.
        context?.let { ctx ->
            binding.tvDuration.setTextColor(
                ContextCompat.getColor(ctx, R.color.green4BE876)
            )
            binding.btnCancel.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_btn_add_cancel_green)
            binding.btnStart.background = ContextCompat.getDrawable(ctx, R.drawable.bg_btn_ok_green)
        }
        // Passes the activity and a screen label to l0_2; skipped when no activity is attached.
        activity?.let { act -> l0_2.k(act, "sleep timer screen") }
    }
}
