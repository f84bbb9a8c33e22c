/*
 * Declares an abstract FragmentActivity base for the app's screens to extend.
 */
package com.tordaria.zabava.ui.common

import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity()
