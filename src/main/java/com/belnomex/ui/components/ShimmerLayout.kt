/*
 * Wraps ShimmerFrameLayout so that starting and showing the shimmer happen only when the companion
 * FeatureFlag's isEnabled lambda returns true. Stopping and hiding are never gated, so an already
 * running shimmer can still be turned off. setShimmer rebuilds each incoming configuration and
 * clears auto start while the flag is off. The flag is read on each call, so changing it affects
 * later calls on every instance.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import timber.log.Timber

class ShimmerLayout : ShimmerFrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun startShimmer() {
        FeatureFlag.runIfEnabled {
            super.startShimmer()
        }
    }

    public override fun stopShimmer() {
        super.stopShimmer()
    }

    override fun showShimmer(startShimmer: Boolean) {
        FeatureFlag.runIfEnabled {
            super.showShimmer(startShimmer)
        }
    }

    override fun hideShimmer() {
        super.hideShimmer()
    }

    override fun isShimmerStarted(): Boolean {
        return super.isShimmerStarted()
    }

    override fun isShimmerVisible(): Boolean {
        return super.isShimmerVisible()
    }

    /**
     * A null shimmer stays null; otherwise its settings are copied into a fresh builder so auto
     * start can be overridden.
     */
    override fun setShimmer(shimmer: Shimmer?): ShimmerFrameLayout {
        val copiedShimmer = shimmer?.let {
            val builder = getShimmerBuilder().copyFrom(it)
            if (!FeatureFlag.isEnabled()) {
                Timber.i("Shimmer feature flag disabled, auto start shimmer cancelled")
                builder.setAutoStart(false)
            }
            builder.build()
        }
        return super.setShimmer(copiedShimmer)
    }

    private fun getShimmerBuilder(): Shimmer.Builder<*> {
        return try {
            // No attribute set is passed, so shimmer_colored comes from the context theme: true
            // picks ColorHighlightBuilder, absent or false picks AlphaHighlightBuilder.
            context.obtainStyledAttributes(R.styleable.ShimmerFrameLayout).run {
                val builder = if (hasValue(R.styleable.ShimmerFrameLayout_shimmer_colored) &&
                    getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)
                ) {
                    Shimmer.ColorHighlightBuilder()
                } else {
                    Shimmer.AlphaHighlightBuilder()
                }
                recycle()
                builder
            }
        } catch (e: Exception) {
            Timber.w(e)
            Shimmer.AlphaHighlightBuilder()
        }
    }

    companion object FeatureFlag {
        /**
         * Global and replaceable; defaults to enabled.
         */
        var isEnabled: () -> Boolean = { true }

        fun runIfEnabled(onEnabled: () -> Unit) {
            if (isEnabled()) {
                onEnabled()
            } else {
                Timber.i("Shimmer feature flag disabled")
            }
        }
    }
}
