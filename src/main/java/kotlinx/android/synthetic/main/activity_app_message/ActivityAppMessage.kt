/*
 * Extension properties that look up five views of this screen by id on each read, caching nothing,
 * so they find a view only after a content view holding that id is set.
 */
package kotlinx.android.synthetic.main.activity_app_message

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.norrino.consumer.R

// The views of activity_app_message that AppMessageActivity reads by id.
val Activity.titleText: TextView get() = findViewById(R.id.titleText)
val Activity.messageText: TextView get() = findViewById(R.id.messageText)
val Activity.remindMeLaterLink: TextView get() = findViewById(R.id.remindMeLaterLink)
val Activity.closeButton: ImageView get() = findViewById(R.id.closeButton)
val Activity.updateButton: Button get() = findViewById(R.id.updateButton)
