/*
 * Level sets for equalizer presets, with seven integers each. CUSTOM is all zeros. Every other
 * preset has its first five values between 23 and 83 and its last two at 500.
 */
package audio.equalizer;

public enum BandLevels {

    CUSTOM(0,0,0,0,0,0,0),

    HEADPHONE(33, 36, 63, 60, 40, 500, 500),
    FLAT(50, 50, 56, 70, 76, 500, 500),
    JAZZ(66, 60, 43, 63, 63, 500, 500),
    LATIN(73, 50, 50, 50, 73, 500, 500),
    HIPHOP(66, 60, 50, 53, 60, 500, 500),
    VOCAL_BOSS(83, 76, 56, 50, 50, 500, 500),
    ELECTRONIC(70, 50, 60, 50, 23, 500, 500),
    CLASSIC(66, 60, 43, 63, 63, 500, 500),
    LOUNGE(70, 50, 46, 33, 66, 500, 500),
    POP(46, 56, 66, 53, 43, 500, 500),
    DEEP(73, 70, 43, 63, 43, 500, 500),
    SPOKEN_WORD(56, 50, 46, 50, 56, 500, 500),
    TREBLE_BOOSTER(83, 76, 56, 50, 50, 500, 500),
    TREBLE_REDUCER(73, 70, 43, 63, 43, 500, 500),
    ROCK_PIANO(66, 60, 46, 60, 66, 500, 500),
    DANCE(70, 50, 56, 43, 53, 500, 500),
    RNB(63, 53, 53, 70, 70, 500, 500);

    /**
     * These fields are public and not final, so a write here changes the values that every user of
     * that constant sees.
     */
    public int band1, band2, band3, band4, band5, band6, band7;

    private BandLevels(int band1, int band2, int band3, int band4, int band5, int band6, int band7) {
        this.band1 = band1;
        this.band2 = band2;
        this.band3 = band3;
        this.band4 = band4;
        this.band5 = band5;
        this.band6 = band6;
        this.band7 = band7;
    }

}
