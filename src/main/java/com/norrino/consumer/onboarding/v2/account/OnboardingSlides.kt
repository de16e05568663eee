/*
 * Three onboarding slides, each holding a fixed zero-based index.
 */
package com.norrino.consumer.onboarding.v2.account

enum class OnboardingSlides(val index: Int)
{
    MARKETPLACE(0),
    BOOK_NOW(1),
    CHAT_PAY(2)
}
