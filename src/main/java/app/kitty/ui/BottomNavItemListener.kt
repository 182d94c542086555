package app.kitty.ui

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.KittyActivity

class BottomNavItemListener(private val activity: KittyActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
            // Each selection creates a new fragment instance.
            when (menuItem.itemId) {
                R.id.action_bookings -> showFragmentIn(activity, BookingsFragment.newInstance())
                R.id.action_categories -> showFragmentIn(activity, CategoriesFragment.newInstance())
                R.id.action_kitty -> showFragmentIn(activity, KittyFragment.newInstance())
                R.id.action_members -> showFragmentIn(activity, MembersFragment.newInstance())
                R.id.action_currency_converter -> showFragmentIn(activity, CurrencyConverterFragment.newInstance())
            }
            // Returns true for every item, so ids not listed above are still selected but show no
            // new fragment.
            return true
        }
    }
