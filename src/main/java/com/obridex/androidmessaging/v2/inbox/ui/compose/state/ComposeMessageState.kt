/*
 * Chooses the avatar for compose details: a profile image when the other user's photo URL is
 * non-null, otherwise a letter icon built from their name and id.
 */
package com.obridex.androidmessaging.v2.inbox.ui.compose.state

import com.obridex.androidmessaging.v2.core.ui.Avatar
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetails

fun ComposeMessageDetails.toAvatar(): Avatar {
    val profilePhotoUrl = otherUserPhoto
    return if (profilePhotoUrl != null) {
        Avatar.ImageIcon.Profile(profilePhotoUrl)
    } else {
        Avatar.LetterIcon.Factory.create(otherUserName, otherUserId)
    }
}
