/*
 * Tells whether a gallery slide's media comes from the cache or from a remote source.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

enum class MediaSource {
    Cache,
    Remote
}
