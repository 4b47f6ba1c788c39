/*
 * Implements a click listener whose behavior is fixed at construction by an integer kind. onClick
 * switches on that kind and reads one static int from the fragment or client class that the kind
 * maps to. The clicked View is never consulted, and kind is final, so one instance takes the same
 * branch on every click.
 */
package app.equalizer.ui2;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 20 have their own cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;

    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Each branch only reads the chosen class's static int into a local. Kinds 18 and 19 both
        // read VideoPickerFragment.INIT_FLAG, so a listener built with 18 behaves the same as one
        // built with 19.
        switch (this.kind) {
            case 0: {
                int value = EqualizerFragment3.INIT_FLAG;
                break;
            }
            case 1: {
                int value = AnalyticsClient.INIT_FLAG;
                break;
            }
            case 2: {
                int value = HomeFragment.INIT_FLAG;
                break;
            }
            case 3: {
                int value = SongListFragment.INIT_FLAG;
                break;
            }
            case 4: {
                int value = MusicFragment.DEFAULT_THEME_ID;
                break;
            }
            case 5: {
                int value = HomeFragment2.INIT_FLAG;
                break;
            }
            case 6: {
                int value = SourcePlayingFragment.INIT_FLAG;
                break;
            }
            case 7: {
                int value = PlaylistDetailFragment.DEFAULT_INDEX;
                break;
            }
            case 8: {
                int value = PlaylistFragment.INIT_FLAG;
                break;
            }
            case 9: {
                int value = FoldersFragment.INIT_FLAG;
                break;
            }
            case 10: {
                int value = ControlsFragment.INIT_FLAG;
                break;
            }
            case 11: {
                int value = RemoveFragment.INIT_FLAG;
                break;
            }
            case 12: {
                int value = SearchFragment.DEFAULT_TAB;
                break;
            }
            case 13: {
                int value = SettingFragment.defaultIndex;
                break;
            }
            case 14: {
                int value = SleepTimerFragment.DEFAULT_OPTION;
                break;
            }
            case 15: {
                int value = SongPlayingFragment.DEFAULT_THEME_INDEX;
                break;
            }
            case 16: {
                int value = AlbumsFragment.INIT_FLAG;
                break;
            }
            case 17: {
                int value = SongPickerFragment.INIT_FLAG;
                break;
            }
            case 18: {
                int value = VideoPickerFragment.INIT_FLAG;
                break;
            }
            case 19: {
                int value = VideoPickerFragment.INIT_FLAG;
                break;
            }
            case 20: {
                int value = SettingsFragment.INIT_FLAG;
                break;
            }
            // Reached for kind 21 or above and for any negative kind, so a listener built with 25
            // or -1 reads PlaylistHostFragment.INIT_FLAG.
            default: {
                int value = PlaylistHostFragment.INIT_FLAG;
                break;
            }
        }
    }
}
