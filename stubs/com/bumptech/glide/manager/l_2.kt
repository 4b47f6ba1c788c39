// Glide's SupportRequestManagerFragment under its R8 name l_2.
package com.bumptech.glide.manager

typealias l_2 = SupportRequestManagerFragment
