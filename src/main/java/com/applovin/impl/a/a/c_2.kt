/*
 * One click-listener class covers many screens. kind selects the branch, and target is cast to the
 * screen or widget that branch needs, so a mismatched pair throws ClassCastException on click.
 * Many branches show an interstitial tagged "inter_back" through CemAdManager and pass a follow-up
 * action object. Most of those do nothing when the fragment has no activity or no ad manager.
 * Other branches open dialogs with argument bundles, clear text fields, or toggle password
 * masking. Both fields are fixed at construction.
 */
package com.applovin.impl.a.a

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.google.android.material.datepicker.l_2

import actions.DeferredAction

import ads.AdManagerHelper
import ads.CemAdManager

import datastore.LazyFactory

import app.equalizer.ui.AddPlaylistDialog
import app.equalizer.ui.EditingSheetFragment
import app.equalizer.ui.NotifyDialogFragment
import app.equalizer.ui.PlaylistAddFragment

import app.equalizer.ui2.ActivityActionLambda
import app.equalizer.ui2.ContactRingtoneFragment
import app.equalizer.ui2.ControlsFragment
import app.equalizer.ui2.EqualizerCallback
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.FoldersFragment
import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.SeeAllFragment
import app.equalizer.ui2.SongListFragment
import app.equalizer.ui2.SongPickerFragment
import app.equalizer.ui2.VideoPickerFragment

import launch.startAddActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import state.PremiumDialogState

import textinput.AlphaTarget
import textinput.ClearTextIcon
import textinput.PasswordToggleIcon

/**
 * Click listener whose behaviour on [target] is selected by [kind].
 */
class c_2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is passed on only by kinds 0 to 2. All other branches ignore it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> a_2.e(target as a_2, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, view)
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            3 -> (target as DropboxActivity).onBackPressed()
            4 -> {
                val sourcePlayingActivity = target as SourcePlayingActivity
                // The activity's ad manager goes straight to showInterstitial without a null
                // check. The activity is the context, and a LazyFactory built on it is the
                // follow-up.
                CemAdManager.showInterstitial(
                    sourcePlayingActivity.adManager(),
                    sourcePlayingActivity,
                    "inter_back",
                    LazyFactory(sourcePlayingActivity, 9)
                )
            }
            // If the editable text is null, the safe call means nothing is cleared.
            5 -> (target as AddPlaylistDialog).binding.editText.text?.clear()
            6 -> {
                val editingSheetFragment = target as EditingSheetFragment
                // Edit mode is switched off before the notice dialog is built and shown.
                editingSheetFragment.setEditMode(false)
                val themeId = editingSheetFragment.themeId
                val string = editingSheetFragment.getString(R.string.notify_editing_off)
                val notifyDialogFragment = NotifyDialogFragment()
                // The arguments are set before show(), so they are in place when the dialog is
                // created.
                notifyDialogFragment.arguments = com.bumptech.glide.c_2.d(
                    Pair("THEME_ID", themeId),
                    Pair("THUMB_TYPE", "LOGO"),
                    Pair("TITLE", string)
                )
                if (!notifyDialogFragment.isShowing) {
                    notifyDialogFragment.show(editingSheetFragment.childFragmentManager, "DIALOG")
                }
            }
            7 -> {
                // A premium user saves at once. Otherwise the trial limit applies: with
                // trialPlaylist 3, three items trigger the premium prompt and two items save. A
                // null CemAdManager.instance counts as not premium.
                val playlistAddFragment = target as PlaylistAddFragment
                val activity = playlistAddFragment.activity
                if (activity != null) {
                    val prefs = AdManagerHelper.getInstance(activity)
                    if (CemAdManager.instance?.isPremium() == true) {
                        playlistAddFragment.save()
                    } else if (playlistAddFragment.items.size >= prefs.trialPlaylist) {
                        val dialog = playlistAddFragment.dialog
                        if (dialog is BottomSheetDialog) {
                            val enabled = dialog.behavior.isHideable
                        }
                        // The sheet is dismissed first, and the premium dialog is then requested
                        // through the shared view model.
                        playlistAddFragment.dismiss()
                        (playlistAddFragment.viewModelLazy.value as MainViewModel).showDialog(PremiumDialogState)
                    } else {
                        playlistAddFragment.save()
                    }
                }
            }
            8 -> {
                // Kinds 8 and 11 to 16 share this pattern: they need an attached activity and a
                // non-null ad manager, and only the follow-up object differs.
                val contactRingtoneFragment = target as ContactRingtoneFragment
                val activity2 = contactRingtoneFragment.activity
                if (activity2 != null) {
                    val adManager2 = contactRingtoneFragment.adManager()
                    if (adManager2 != null) {
                        CemAdManager.showInterstitial(
                            adManager2,
                            activity2,
                            "inter_back",
                            LazyFactory(contactRingtoneFragment, 12)
                        )
                    }
                }
            }
            9 -> {
                val seeAllFragment = target as SeeAllFragment
                // requireActivity throws IllegalStateException if the fragment is not attached.
                startAddActivity(seeAllFragment.requireActivity(), "THEME")
            }
            10 -> {
                val equalizerFragment = target as EqualizerFragment
                val string = equalizerFragment.getString(R.string.save_equalizer)
                val themeId = equalizerFragment.themeId
                val addPlaylistDialog = AddPlaylistDialog()
                addPlaylistDialog.arguments = com.bumptech.glide.c_2.d(
                    Pair("TITLE", string),
                    Pair("THEME_ID", themeId)
                )
                if (!addPlaylistDialog.isShowing) {
                    addPlaylistDialog.show(equalizerFragment.childFragmentManager, "DIALOG")
                }
                // show() commits its fragment transaction asynchronously, so this callback is in
                // place before the dialog is created or the user can act.
                addPlaylistDialog.callback = EqualizerCallback(equalizerFragment, 2)
            }
            11 -> {
                val homeFragment = target as HomeFragment
                val activity3 = homeFragment.activity
                if (activity3 != null) {
                    val adManager3 = homeFragment.adManager()
                    if (adManager3 != null) {
                        // Unlike the LazyFactory branches, the follow-up here is a DeferredAction
                        // holding both the activity and the fragment.
                        CemAdManager.showInterstitial(
                            adManager3,
                            activity3,
                            "inter_back",
                            DeferredAction(activity3, 2, homeFragment)
                        )
                    }
                }
            }
            12 -> {
                val songListFragment = target as SongListFragment
                val activity4 = songListFragment.activity
                if (activity4 != null) {
                    val adManager4 = songListFragment.adManager()
                    if (adManager4 != null) {
                        // The follow-up is built from the activity alone.
                        CemAdManager.showInterstitial(
                            adManager4,
                            activity4,
                            "inter_back",
                            ActivityActionLambda(activity4, 1)
                        )
                    }
                }
            }
            13 -> {
                val foldersFragment = target as FoldersFragment
                // Pending folder changes go to the view model before the ad step, so the update
                // happens even when no ad can be shown.
                if (foldersFragment.hasChanges) {
                    foldersFragment.viewModel().update(foldersFragment.folder)
                }
                val activity5 = foldersFragment.activity
                if (activity5 != null) {
                    val adManager5 = foldersFragment.adManager()
                    if (adManager5 != null) {
                        CemAdManager.showInterstitial(
                            adManager5,
                            activity5,
                            "inter_back",
                            LazyFactory(foldersFragment, 15)
                        )
                    }
                }
            }
            14 -> {
                // This follows the same pattern as kind 8, with its own LazyFactory variant.
                val controlsFragment = target as ControlsFragment
                val activity6 = controlsFragment.activity
                if (activity6 != null) {
                    val adManager6 = controlsFragment.adManager()
                    if (adManager6 != null) {
                        CemAdManager.showInterstitial(
                            adManager6,
                            activity6,
                            "inter_back",
                            LazyFactory(controlsFragment, 13)
                        )
                    }
                }
            }
            15 -> {
                // Same pattern for the song picker.
                val songPickerFragment = target as SongPickerFragment
                val activity7 = songPickerFragment.activity
                if (activity7 != null) {
                    val adManager7 = songPickerFragment.adManager()
                    if (adManager7 != null) {
                        CemAdManager.showInterstitial(
                            adManager7,
                            activity7,
                            "inter_back",
                            LazyFactory(songPickerFragment, 23)
                        )
                    }
                }
            }
            16 -> {
                // Same pattern for the video picker.
                val videoPickerFragment = target as VideoPickerFragment
                val activity8 = videoPickerFragment.activity
                if (activity8 != null) {
                    val adManager8 = videoPickerFragment.adManager()
                    if (adManager8 != null) {
                        CemAdManager.showInterstitial(
                            adManager8,
                            activity8,
                            "inter_back",
                            LazyFactory(videoPickerFragment, 14)
                        )
                    }
                }
            }
            17 -> {
                (target as l_2).z()
                // z() does not return normally.
                throw NullPointerException()
            }
            18 -> {
                // The icon is refreshed after clearing so it matches the empty field. Nothing
                // happens while editText is null.
                val clearTextIcon = target as ClearTextIcon
                val editText = clearTextIcon.editText
                if (editText != null) {
                    editText.text?.clear()
                    clearTextIcon.updateState()
                }
            }
            // The click is handed to the target.
            19 -> (target as AlphaTarget).onIconClick()
            else -> {
                // Every kind not listed above lands here. The caret position is saved first
                // because changing transformationMethod can move the cursor. It is restored only
                // when it is 0 or more, since -1 means no selection.
                val passwordToggleIcon = target as PasswordToggleIcon
                val editText = passwordToggleIcon.editText
                if (editText != null) {
                    val selectionEnd = editText.selectionEnd
                    val editText2 = passwordToggleIcon.editText
                    // A null method shows plain text, while the shared
                    // PasswordTransformationMethod instance masks it, so each click flips between
                    // the two.
                    if (editText2 != null && editText2.transformationMethod is PasswordTransformationMethod) {
                        passwordToggleIcon.editText.transformationMethod = null
                    } else {
                        passwordToggleIcon.editText.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleIcon.editText.setSelection(selectionEnd)
                    }
                    // The icon is refreshed to match the new masking state.
                    passwordToggleIcon.updateState()
                }
            }
        }
    }
}
