/*
 * Empty marker interface; EqualizerHiltFragment casts its generated component to this type.
 */
package app.equalizer.ui2;

public interface ComponentEntryPoint {}
