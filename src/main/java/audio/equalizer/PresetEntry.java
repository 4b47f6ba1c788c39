/*
 * Pairs each equalizer preset with its display label and the BandLevels constant of the same name,
 * in the same order.
 */
package audio.equalizer;

public enum PresetEntry {

    CUSTOM("Custom",BandLevels.CUSTOM),

    HEADPHONE("Headphone",BandLevels.HEADPHONE),
    FLAT("Flat",BandLevels.FLAT),
    JAZZ("Jazz",BandLevels.JAZZ),
    LATIN("Latin",BandLevels.LATIN),
    HIPHOP("Hiphop",BandLevels.HIPHOP),
    VOCAL_BOSS("Vocal Boos",BandLevels.VOCAL_BOSS),
    ELECTRONIC("Electronic",BandLevels.ELECTRONIC),
    CLASSIC("Classic",BandLevels.CLASSIC),
    LOUNGE("Lounge",BandLevels.LOUNGE),
    POP("Pop",BandLevels.POP),
    DEEP("Deep",BandLevels.DEEP),
    SPOKEN_WORD("Spoken Word",BandLevels.SPOKEN_WORD),
    TREBLE_BOOSTER("Treble Booste",BandLevels.TREBLE_BOOSTER),
    TREBLE_REDUCER("Treble Reducer",BandLevels.TREBLE_REDUCER),
    ROCK_PIANO("Rock Piano",BandLevels.ROCK_PIANO),
    DANCE("Dance",BandLevels.DANCE),
    RNB("RnB",BandLevels.RNB);

    /**
     * Free text that is not derived from the constant name, so look up presets by constant, not by
     * label.
     */
    public final String displayName;
    public final BandLevels bands;

    PresetEntry(String displayName, BandLevels bands) {
        this.displayName = displayName;
        this.bands = bands;
    }
}
