// Stand-in for the Flurry Analytics SDK's event keys (R8 name), those the app's files name.
package net.zallario;

public enum EventKey {
    APP_ORIENTATION, ORIGIN_ATTRIBUTE, SESSION_PROPERTIES_PARAMS, USER_PROPERTY
}
