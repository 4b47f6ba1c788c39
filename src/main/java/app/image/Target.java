/*
 * Image load destination contract: report size through callbacks, store and return the bound
 * request, and receive started, ready, failed and cleared events with drawables.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import requests.ImageRequest;
import transition.ImageTransition;

public interface Target extends LifecycleListener {

  void getSize(ResponseHandlerRunnable callback);

  void setRequest(ImageRequest request);

  void removeCallback(ResponseHandlerRunnable callback);

  void onResourceReady(Object obj, ImageTransition transition);

  void onLoadFailed(Drawable drawable);

  void onLoadStarted(Drawable drawable);

  ImageRequest getRequest();

  void onLoadCleared(Drawable drawable);
}
