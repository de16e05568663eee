package com.obridex.video.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.obridex.androidmessaging.R

/**
 * Full-screen incoming call screen. It rings and vibrates until the call is answered, declined or
 * cancelled, or 15 seconds pass.
 */
class IncomingCallActivity : AppCompatActivity() {
    private lateinit var ringtone: Ringtone
    private lateinit var countDownTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incoming_call)

        // Show the call over the lock screen and turn the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this@IncomingCallActivity, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        // The activity must be started with extras or this throws. A missing caller id shows the
        // default name.
        val callerId = intent.extras!!.getString("EXTRA_CALLER_ID", "Example Customer")
        val callAcceptedIntent: Intent? = intent.extras!!.getParcelable("CALL_ACCEPTED_INTENT")
        val callRejectedIntent: Intent? = intent.extras!!.getParcelable("CALL_REJECTED_INTENT")

        val customerNameText: TextView = findViewById(R.id.customer_name_text)
        customerNameText.text = callerId

        val declineButton: ImageView = findViewById(R.id.decline_button)
        // The timer and ringtone stop before the rejection is sent, so no vibration or ring
        // follows a decline.
        declineButton.setOnClickListener({
            countDownTimer.cancel()
            ringtone.stop()
            startService(callRejectedIntent)
            finish()
        })

        val answerButton: ImageView = findViewById(R.id.answer_button)
        // Unlike decline, answering leaves this activity open.
        answerButton.setOnClickListener({
            countDownTimer.cancel()
            ringtone.stop()
            startService(callAcceptedIntent)
        })

        // A 15 s timeout ticking every 3 s gives about five 500 ms vibrations. If nothing is
        // pressed, the call is rejected when the timer finishes.
        countDownTimer = object : CountDownTimer(15 * 1000, 3000) {
            override fun onFinish() {
                ringtone.stop()
                startService(callRejectedIntent)
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                val vibrator: Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> vibrator?.vibrate(VibrationEffect.createOneShot(500, -1))
                    else -> vibrator?.vibrate(500)
                }
            }
        }.start()

        // Clicks, timer finish and new intents only run after onCreate returns, and by then this
        // lateinit is set.
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        ringtone.play()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val extras = intent?.extras

        // Only an intent carrying ACTION_CANCEL_CALL set to true closes the screen. Any other new
        // intent is ignored.
        if (intent != null && extras != null && extras.getBoolean("ACTION_CANCEL_CALL", false)) {
            ringtone.stop()
            countDownTimer.cancel()
            finish()
        }
    }

    // Back is ignored while the call screen is shown.
    override fun onBackPressed() {

    }


    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, IncomingCallActivity::class.java)
        }
    }
}
