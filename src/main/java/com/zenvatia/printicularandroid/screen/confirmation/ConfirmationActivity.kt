/*
 * Launcher activity that places a ConfirmationContentFragment in the window's content view.
 */
package com.zenvatia.printicularandroid.screen.confirmation

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent.view.ConfirmationContentFragment

/**
 * The launcher activity: it shows the confirmation screen.
 */
class ConfirmationActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ConfirmationContentFragment())
                .commit()
        }
    }
}
