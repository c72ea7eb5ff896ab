package com.zenvatia.printicularandroid.screen

import androidx.fragment.app.Fragment

/**
 * The app's base fragment.
 */
abstract class BaseFragment : Fragment()
