/*
 * Maps each bottom navigation menu id to a fragment tag and asks the KittyActivity to show that
 * fragment.
 */
package app.kitty.ui

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.KittyActivity

class BottomNavItemListener(private val activity: KittyActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.action_bookings -> activity.showFragment(BookingsFragment.TAG)
                R.id.action_categories -> activity.showFragment(CategoriesFragment.TAG)
                R.id.action_kitty -> activity.showFragment(KittyFragment.getTag())
                R.id.action_members -> activity.showFragment(MembersFragment.TAG)
                R.id.action_currency_converter -> activity.showFragment(CurrencyConverterFragment.TAG)
            }
            // Returns true for every id, including unmatched ones, so the navigation view marks
            // the tapped item as selected even when no fragment was shown.
            return true
        }
    }
