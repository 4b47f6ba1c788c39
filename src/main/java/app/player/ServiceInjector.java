package app.player;

/** Hilt's generated injector of the player service; its base (VolumeBoosterBaseService) sets the fields itself. */
public interface ServiceInjector {
}
