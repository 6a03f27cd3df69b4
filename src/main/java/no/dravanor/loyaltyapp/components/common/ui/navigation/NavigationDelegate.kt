/*
 * Handles the toolbar, up navigation and title for the AppCompatActivity it is built with, so
 * screens only forward these calls to it.
 */
package no.dravanor.loyaltyapp.components.common.ui.navigation

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * The screen's content and its toolbar, shown as the action bar with up navigation.
 */
class NavigationDelegate(private val activity: AppCompatActivity) {

    fun setContentView(layoutResId: Int) = activity.setContentView(layoutResId)

    fun setupToolbar(toolbarId: Int) {
        // findViewById looks only in the content already set, so setContentView must be called
        // first.
        activity.setSupportActionBar(activity.findViewById<Toolbar>(toolbarId))
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** Up finishes the screen; other items are left to the activity. */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return false
        activity.finish()
        return true
    }

    /** Shows the activity's current title, which a new intent may have changed. */
    fun onResume() {
        // The safe call skips screens without an action bar.
        activity.supportActionBar?.title = activity.title
    }
}
