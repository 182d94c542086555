/*
 * Shows one project's bookings grouped under day headers, with deposit, withdrawal and balance
 * totals, and routes taps to editing and long presses to deletion. onCreate reads the project id
 * from the arguments, onCreateView opens a Realm and onViewCreated loads the project and wires up
 * the list. The flat items list is shared by the adapter and the row listeners. Each change (a
 * delete, an OK activity result, being shown again) runs rebuildItems and then refreshTotals,
 * which also notifies the adapter.
 */
package app.kitty.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.category
import app.ledger.types.document
import app.ledger.types.kittyAmount
import app.ledger.types.total
import app.ledger.types.totalDeposits
import app.ledger.types.totalWithdrawals
import androidx.appcompat.app.AlertDialog
import app.ledger.types.Project
import app.model.realm.support.AppUtils
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.BookingActivity
import de.lordenor.masteryachting.kitty.views.ValueTextView
import io.realm.Realm
import java.text.DateFormat
import java.util.Date
import kotlin.properties.Delegates

class BookingsFragment : Fragment() {

    /**
     * Set in onCreateView and closed in onDestroyView; Delegates.notNull throws
     * IllegalStateException on any read before it is set.
     */
    private var realm: Realm by Delegates.notNull()

    /**
     * Assigned only in onViewCreated, and only when the project exists; until then every read
     * throws IllegalStateException.
     */
    var kitty: Project by Delegates.notNull()
    private var kittyId: String? = null

    /**
     * Headers and bookings in display order. The adapter and the row listeners index it by adapter
     * position, so it changes only right before the adapter is notified.
     */
    val items = ArrayList<ListItem>()

    /**
     * viewType 0 marks a date header and 1 a booking; the adapter picks the row holder by this
     * number.
     */
    abstract class ListItem {
        abstract val viewType: Int
    }

    class HeaderItem(val date: Date) : ListItem() {
        override val viewType: Int
            get() = 0
    }

    class BookingItem(val booking: Transaction) : ListItem() {
        override val viewType: Int
            get() = 1
    }

    /**
     * Walks the bookings in stored order and adds a HeaderItem whenever a booking falls on another
     * day than the last header. Example: 09:00 and 17:00 on one day and 08:00 the next give
     * header, booking, booking, header, booking. Only the last header is compared, so a day gets a
     * single header only if its bookings are adjacent.
     */
    private fun rebuildItems() {
        items.clear()
        var lastDate: Date? = null
        for (booking in kitty.bookings.toList()) {
            // a date header starts every new day
            if (lastDate == null || !AppUtils.isSameDay(booking.date, lastDate)) {
                items.add(HeaderItem(booking.date))
                lastDate = booking.date
            }
            items.add(BookingItem(booking))
        }
    }

    /**
     * notifyDataSetChanged redraws from the rebuilt items; the sums use the project's currency,
     * and requireView throws when no view exists.
     */
    private fun refreshTotals() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_bookings).adapter?.notifyDataSetChanged()
        requireView().findViewById<ValueTextView>(R.id.textView_sum_deposits)
                .setValue(kitty.totalDeposits.toFloat(), kitty.requireCurrency())
        requireView().findViewById<ValueTextView>(R.id.textView_sum_withdraws)
                .setValue(kitty.totalWithdrawals.toFloat(), kitty.requireCurrency())
        requireView().findViewById<ValueTextView>(R.id.textView_current_value)
                .setValue(kitty.total.toFloat(), kitty.requireCurrency())
    }

    // the delete actions' entry: deletes one booking, then rebuilds the list and totals
    internal fun deleteBooking(booking: Transaction) {
        // Realm deletes only inside a write transaction; items still holds the deleted object, so
        // the rebuild has to follow before the list is drawn again.
        realm.executeTransaction { booking.deleteFromRealm() }
        rebuildItems()
        refreshTotals()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        realm = Realm.getDefaultInstance()
        return inflater.inflate(R.layout.fragment_kitty_bookings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the project by its id field; with no match the screen stays without adapter,
        // button listener or totals.
        val kitty = realm.where(Project::class.java).equalTo("id", kittyId).findFirst()
        if (kitty != null) {
            this.kitty = kitty
            requireView().findViewById<RecyclerView>(R.id.recyclerView_bookings).layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.recyclerView_bookings).adapter = BookingsAdapter()
            requireView().findViewById<Button>(R.id.button_disperse).setOnClickListener(DisperseClickListener(this))
            rebuildItems()
            refreshTotals()
        }
    }

    // closes the Realm opened in onCreateView
    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }

    // rebuilds the list when shown again
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            rebuildItems()
            refreshTotals()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request 1 is the edit screen started by openBooking
        if ((requestCode == 2 || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            rebuildItems()
            refreshTotals()
        }
    }

    /**
     * Donation, member payment and dispersal bookings are grouped by exact timestamp, with the
     * chosen one included. Example: a dispersal saved as three bookings with one Date gives three,
     * so the dialog offers All (all three go to DeleteListClickListener), Only this, or cancel. A
     * group of one, or any other category, goes straight to ClearKittyAction.
     */
    fun confirmDelete(booking: Transaction) {
        val deleteAction = ClearKittyAction(this, booking)
        if (booking.category == TransactionCategory.Donation || booking.category == TransactionCategory.MemberPayment || booking.category == TransactionCategory.Dispersal) {
            val bookings = kitty.bookings.filter { it.date == booking.date }.toList()
            if (bookings.size >= 2) {
                val part = when (booking.category) {
                    TransactionCategory.Donation -> getString(R.string.part_donation)
                    TransactionCategory.MemberPayment -> getString(R.string.part_member_payment)
                    TransactionCategory.Dispersal -> getString(R.string.part_dispersal)
                    else -> ""
                }
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.delete_multiple_bookings_title, part))
                builder.setMessage(getString(R.string.delete_multiple_bookings_message, part))
                builder.setPositiveButton(R.string.all, DeleteListClickListener(this, bookings))
                builder.setNegativeButton(R.string.only_this, ClearKittyClickListener(deleteAction))
                builder.setNeutralButton(android.R.string.cancel, null)
                builder.show()
            } else {
                deleteAction.deleteKitty()
            }
        } else {
            deleteAction.deleteKitty()
        }
    }

    /**
     * These three categories cannot be edited and get an error dialog; others open the edit screen
     * with request code 1, whose OK result reloads the list.
     */
    fun openBooking(booking: Transaction) {
        if (booking.getCategory() == TransactionCategory.Donation || booking.getCategory() == TransactionCategory.MemberPayment || booking.getCategory() == TransactionCategory.Dispersal) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.booking_edit_error)
            builder.setPositiveButton(android.R.string.ok, null)
            builder.show()
        } else {
            startActivityForResult(BookingActivity.createEditIntent(requireContext(), kitty.id, booking), 1)
        }
    }

    companion object {

        val TAG: String = BookingsFragment::class.java.simpleName
        fun fragmentTag() = TAG

        /**
         * Stores the id under "kitty_id", the key onCreate reads back.
         */
        fun newInstance(kittyId: String): BookingsFragment =
                BookingsFragment().apply { arguments = Bundle().apply { putString("kitty_id", kittyId) } }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            kittyId = it.getString("kitty_id")
        }
    }

    inner class BookingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0)
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_kitty_header_date, parent, false))
            else
                BookingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_kitty_booking, parent, false))

        override fun getItemViewType(position: Int): Int = items[position].viewType

        /**
         * The casts hold because each ListItem subclass returns a fixed viewType matching the
         * holder made for it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                0 -> (items[position] as HeaderItem).run {
                    (holder as HeaderViewHolder).bind(date)
                }
                1 -> (items[position] as BookingItem).run {
                    (holder as BookingViewHolder).bind(booking)
                }
            }
        }

        inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            init {
                // Set once at creation; the flag stays on the view when the holder is recycled.
                itemView.findViewById<TextView>(R.id.textView_date).paintFlags = itemView.findViewById<TextView>(R.id.textView_date).paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            fun bind(date: Date) {
                itemView.findViewById<TextView>(R.id.textView_date).text = DateFormat.getDateInstance().format(date)
            }

        }

        inner class BookingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            // the fragment that owns this list, for the item listeners
            val fragment: BookingsFragment
                get() = this@BookingsFragment

            init {
                // Attached once per holder; each click looks up its row through adapterPosition,
                // so a recycled holder acts on the row it now shows.
                itemView.setOnClickListener(BookingClickListener(this))
                itemView.setOnLongClickListener {
                    fragment.confirmDelete((items[adapterPosition] as BookingItem).booking)
                    true
                }
            }

            fun bind(booking: Transaction) {
                itemView.findViewById<TextView>(R.id.textView_time).text = DateFormat.getTimeInstance(DateFormat.SHORT).format(booking.date)
                // trim drops the trailing line break when the description is empty. Example:
                // label "Fuel", no subject, description "" gives "Fuel: \n", shown as "Fuel:".
                itemView.findViewById<TextView>(R.id.textView_description).text = String.format("%s: %s\n%s", booking.getLabel(requireContext()), booking.subject ?: "", booking.description).trim()
                // INVISIBLE keeps the icon's space, so rows line up with or without a document.
                itemView.findViewById<ImageView>(R.id.imageView).visibility = if (booking.document == null) View.INVISIBLE else View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageView).setOnClickListener(OpenDocumentClickListener(this, booking))

                // Same currency: one amount is shown, and the second view is cleared, since a
                // recycled row may still show a foreign amount. Otherwise kittyAmount in the
                // project's currency sits beside the original amount.
                if (booking.requireCurrency() == kitty.requireCurrency()) {
                    itemView.findViewById<ValueTextView>(R.id.textView_kitty_value).setValue(booking.amount.toFloat(), booking.requireCurrency())
                    itemView.findViewById<ValueTextView>(R.id.textView_value).clear()
                } else {
                    itemView.findViewById<ValueTextView>(R.id.textView_kitty_value).setValue(booking.kittyAmount.toFloat(), kitty.requireCurrency())
                    itemView.findViewById<ValueTextView>(R.id.textView_value).setValue(booking.amount.toFloat(), booking.requireCurrency(), false)
                }
            }

        }

    }

}
