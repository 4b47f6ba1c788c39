// Stand-in for the IAB Open Measurement SDK's partner (name and version) under the R8 name that
// app/database/WifiTransferBinding's session takes; no member of it is called.
package com.google.firebase.messaging;

public final class p_2 {
}
