/*
 * One enum covers speakers, surround modes and the 3D switch; m3D is the same constant as S3D, not
 * a tenth value.
 */
package app.audio;

/**
 * The six channel speakers, the 3D and 8D surround modes, and the 3D sound switch of the sound
 * effects screen (S3D, which has no speaker key of its own in AppPreferences).
 */
public enum SpeakerPosition {
    FR,
    FC,
    FL,
    BR,
    BC,
    BL,
    M3D,
    M8D,
    S3D;

    /** The 3D switch's name in SwitchCheckedListener. */
    public static final SpeakerPosition m3D = S3D;
}
