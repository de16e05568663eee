/*
 * Kinds of media a gallery slide can show; parcels store them by constant name.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

enum class MediaType {
    Image,
    Video,
    Document
}
