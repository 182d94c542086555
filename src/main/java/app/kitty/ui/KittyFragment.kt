/*
 * Shows one kitty's deposit and withdrawal counts and totals, its balance and its latest booking,
 * reading the Project whose id arrives in the fragment arguments. The id is read in onCreate, a
 * Realm instance is opened in onCreateView and closed in onDestroyView, and onViewCreated looks
 * the Project up, wires the three buttons to KittyClickListener and fills the views. updateViews
 * runs again whenever the fragment is shown or a request with code 1 returns RESULT_OK, so it
 * rewrites every value it owns on each call.
 */
package app.kitty.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ledger.types.Project
import app.ledger.types.TransactionType
import app.ledger.types.receipt
import app.ledger.types.summary
import app.ledger.types.total
import app.ledger.types.totalDeposits
import app.ledger.types.totalWithdrawals
import app.ledger.types.transactions
import app.ledger.types.type
import unnamed.KittyClickListener
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.views.ValueTextView
import io.realm.Realm
import java.text.DateFormat
import kotlin.properties.Delegates

class KittyFragment : Fragment() {
    private var kittyId: String? = null
    /**
     * Set in onCreateView; reading it before then throws IllegalStateException from
     * Delegates.notNull.
     */
    private var realm: Realm by Delegates.notNull()
    /**
     * Stays unset when no Project matches kittyId, and any read of it, through kittyOf or
     * updateViews, then throws IllegalStateException.
     */
    private var kitty: Project by Delegates.notNull()

    companion object {
        private const val KITTY_ID = "kitty_id"
        private val TAG = KittyFragment::class.java.simpleName
        fun getTag() = TAG
        fun fragmentTag() = TAG
        // the kitty of the fragment, for its click listener
        @JvmStatic
        fun kittyOf(fragment: KittyFragment) = fragment.kitty
        // Keeping the id in the arguments Bundle rather than a field lets it survive fragment
        // recreation, since onCreate reads it back from there.
        fun newInstance(kittyId: String) = KittyFragment().apply {
            arguments = Bundle().apply { putString(KITTY_ID, kittyId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            kittyId = it.getString(KITTY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opened once per view and matched by the close in onDestroyView; managed objects read
        // from it, such as kitty, can only be read while it is open.
        realm = Realm.getDefaultInstance()
        return inflater.inflate(R.layout.fragment_kitty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findFirst returns null when kittyId is null or no Project has that id, and then no
        // listener is attached and the views keep their layout defaults.
        val kitty = realm.where(Project::class.java)
            .equalTo("id", kittyId)
            .findFirst()
        if(kitty != null) {
            this.kitty = kitty
            requireView().findViewById<Button>(R.id.button_deposit).setOnClickListener(KittyClickListener(0, this))
            requireView().findViewById<Button>(R.id.button_withdraw).setOnClickListener(KittyClickListener(1, this))
            // Nothing opens when the kitty has no booking or the last one has no receipt.
            requireView().findViewById<ImageButton>(R.id.imageButton_last_booking).setOnClickListener(KittyClickListener(2, this))
            updateViews()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden) updateViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK triggers a refresh; any other result leaves the views
        // as they were.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            updateViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }

    /**
     * Recomputes everything from kitty on each call. The counts filter transactions by type, so
     * three deposits and one withdrawal show 3 and 1, and every amount is narrowed to Float for
     * ValueTextView.
     */
    private fun updateViews() {
        requireView().findViewById<TextView>(R.id.textView_deposit_amount).text = getString(
            R.string.number_of_deposits,
            kitty.transactions.filter { it.type == TransactionType.Deposit }.size)
        requireView().findViewById<ValueTextView>(R.id.textView_deposit_value).setValue(
            kitty.totalDeposits.toFloat(),
            kitty.requireCurrency())

        requireView().findViewById<TextView>(R.id.textView_withdrawal_amount).text = getString(
            R.string.number_of_expenses,
            kitty.transactions.filter { it.type == TransactionType.Withdraw }.size)
        requireView().findViewById<ValueTextView>(R.id.textView_withdrawal_value).setValue(
            kitty.totalWithdrawals.toFloat(),
            kitty.requireCurrency())

        requireView().findViewById<ValueTextView>(R.id.textView_kitty_value).setValue(
            kitty.total.toFloat(),
            kitty.requireCurrency())

        // last(null) returns the given default instead of throwing when bookings is empty, which
        // selects the placeholder branch below.
        val lastBooking = kitty.bookings.last(null)
        if(lastBooking != null) {
            requireView().findViewById<TextView>(R.id.textView_last_booking_date).text =
                DateFormat.getInstance().format(lastBooking.date)
            // trim drops the leftover separator when parts are empty: a label L with no subject
            // and an empty summary gives "L: " plus a newline, shown as "L:".
            requireView().findViewById<TextView>(R.id.textView_last_booking_description).text =
                String.format("%s: %s\n%s",
                    lastBooking.getLabel(requireContext()),
                    lastBooking.subject ?: "",
                    lastBooking.summary).trim()
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            requireView().findViewById<ImageButton>(R.id.imageButton_last_booking)
                .visibility = if(lastBooking.receipt != null) View.VISIBLE else View.INVISIBLE
            // With the kitty's currency a single value is shown; otherwise both values are shown
            if(lastBooking.requireCurrency() == kitty.requireCurrency()) {
                requireView().findViewById<ValueTextView>(R.id.textView_last_booking_kitty_value)
                    .setValue(lastBooking.convertedAmount.toFloat(), lastBooking.requireCurrency())
                requireView().findViewById<ValueTextView>(R.id.textView_last_booking_value).clear()
            } else {
                // The converted amount is shown in the kitty's currency, while the second view
                // shows the original amount in the booking's own currency.
                requireView().findViewById<ValueTextView>(R.id.textView_last_booking_kitty_value)
                    .setValue(lastBooking.convertedAmount.toFloat(), kitty.requireCurrency())
                requireView().findViewById<ValueTextView>(R.id.textView_last_booking_value)
                    .setValue(lastBooking.amount.toFloat(), lastBooking.requireCurrency(), false)
            }
        } else {
            // Every view the other branch sets is reset here, so a refresh after the bookings are
            // emptied leaves no stale values behind.
            requireView().findViewById<TextView>(R.id.textView_last_booking_date).text = ""
            requireView().findViewById<TextView>(R.id.textView_last_booking_description)
                .setText(R.string.no_bookings_yet)
            requireView().findViewById<ImageButton>(R.id.imageButton_last_booking)
                .visibility = View.INVISIBLE
            requireView().findViewById<ValueTextView>(R.id.textView_last_booking_kitty_value)
                .clear(true)
            requireView().findViewById<ValueTextView>(R.id.textView_last_booking_value)
                .clear()
        }
    }

}
