/*
 * Stand-in for the Stripe Android SDK's token.
 */
package com.stripe.android.model

class Token(val id: String)
