// Stand-in for the Meta Audience Network SDK's media view (not served); only passed to its listener.
package com.facebook.ads

/**
 * Not a View here, unlike Meta's MediaView.
 */
class MediaView
