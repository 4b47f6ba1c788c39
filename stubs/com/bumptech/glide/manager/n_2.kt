// Stand-in for a Glide manager-package type (R8 name n_2) merged into MultiPurposeHandler; no member is called through it.
package com.bumptech.glide.manager

interface n_2
