/*
 * Inflates the chat-with-support layout into this LinearLayout and lets a host attach click
 * handlers to its chat and copy buttons.
 */
package com.norrino.consumer.projectsredesign.dayofcheckin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.norrino.consumer.databinding.FragmentChatWithSupportBinding

class ChatWithSupportView(context: Context) : LinearLayout(context) {
    /**
     * Passing this with attachToRoot true adds the inflated views as children of this layout.
     */
    val binding = FragmentChatWithSupportBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setChatWithSupportButtonListener(listener: View.OnClickListener) {
        binding.chatWithSupportButton.setOnClickListener(listener)
    }

    fun setCopyButtonListener(listener: View.OnClickListener) {
        binding.copyButton.setOnClickListener(listener)
    }
}
