/*
 * Binder holding the service instance, so a bound client can reach the service object directly.
 */
package app.player;

import android.os.Binder;

import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService;

public final class ServiceBinder extends Binder {
  public final VolumeBoosterService service;

  public ServiceBinder(VolumeBoosterService service) {
    super();
    this.service = service;
  }
}
