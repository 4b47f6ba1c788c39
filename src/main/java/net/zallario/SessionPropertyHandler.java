/*
 * Request filter that returns the shared EMPTY holder for events other than
 * SESSION_PROPERTIES_PARAMS. Its clear method empties the static pendingSessionKeys set, which
 * every instance shares.
 */
package net.zallario;

import app.core.MultiHolder;

import java.util.HashSet;

public final class SessionPropertyHandler implements net.zallario.RequestFilter {
   public static final HashSet pendingSessionKeys = new HashSet();

   @Override
   public final MultiHolder handleEvent(net.zallario.EventPayload event) {
      if (event.getKey().equals(net.zallario.EventKey.SESSION_PROPERTIES_PARAMS)) {
         com.google.android.gms.internal.play_billing.o1_2.u(event.value);
         throw null;
      }
      return net.zallario.RequestFilter.EMPTY;
   }

   @Override
   public final void clear() {
      pendingSessionKeys.clear();
   }

}
