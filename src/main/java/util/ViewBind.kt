package util

import android.view.View

/**
 * Runs the action with the clicked view on every click of this view.
 */
fun View.onClick(action: (View) -> Any?) = setOnClickListener { action(it) }
