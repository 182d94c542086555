/*
 * Shows one kitty's bookings in an expandable list, with one group per category that has bookings
 * and one extra group for deposits. The Realm instance is opened in onCreateView and closed in
 * onDestroyView. onViewCreated loads the kitty whose id came in through the arguments, builds
 * groupedBookings, then attaches the adapter. The adapter reads groupedBookings directly and has
 * no copy of its own. When the fragment is shown again, onHiddenChanged rebuilds that same list in
 * place and notifies the adapter.
 */
package app.kitty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ViewIds
import app.ledger.types.Project
import app.ledger.types.Transaction
import app.ledger.types.TransactionType
import app.ledger.types.type
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.views.ValueTextView
import io.realm.Realm
import java.text.DateFormat
import kotlin.properties.Delegates

class CategoriesFragment : Fragment() {

    companion object {
        val TAG: String = CategoriesFragment::class.java.simpleName
        fun fragmentTag() = TAG

        /**
         * The id is stored under "kitty_id", the same key onCreate reads back, and onViewCreated
         * matches it against the Project "id" field.
         */
        fun newInstance(kittyId: String): CategoriesFragment {
            val fr = CategoriesFragment()
            val args = Bundle()
            args.putString("kitty_id", kittyId)
            fr.arguments = args

            return fr
        }
    }

    /**
     * The bookings list is mutable so that updateGroups can refill an existing group without
     * changing its position in the list.
     */
    class CategoryGroup(val category: String, val bookings: ArrayList<Transaction>)

    /**
     * Reading this before onCreateView assigns it throws IllegalStateException; the same holds for
     * kitty until onViewCreated finds a matching project.
     */
    private var realm by Delegates.notNull<Realm>()
    private var kitty by Delegates.notNull<Project>()
    private var kittyId: String? = null
    /**
     * This is the single source the adapter reads for group counts, headers and children, so
     * changes to it must be followed by notifyDataSetChanged.
     */
    private val groupedBookings = ArrayList<CategoryGroup>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            kittyId = it.getString("kitty_id")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the instance opened in onCreateView, so each view lifetime opens and closes
        // exactly one instance.
        realm.close()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refreshing first lets the query see data committed since this instance was opened.
        realm.refresh()
        // If no project matches, no adapter is attached and the list stays empty.
        realm.where(Project::class.java).equalTo("id", kittyId).findFirst()?.let {
            kitty = it
            updateGroups()
            val listView = view.findViewById<ExpandableListView>(ViewIds.listView_categories)
            listView.setAdapter(CategoriesAdapter())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        realm = Realm.getDefaultInstance()
        return inflater.inflate(R.layout.fragment_kitty_categories, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The cast relies on the adapter that onViewCreated attached.
        if (!hidden) {
            updateGroups()
            val listView = requireView().findViewById<ExpandableListView>(ViewIds.listView_categories)
            (listView.expandableListAdapter as CategoriesAdapter).notifyDataSetChanged()
        }
    }

    private fun updateGroups() {
        // Groups of categories no longer in the kitty are dropped; the deposit group stays, and a
        // booking deleted meanwhile is not read.
        val categories = kitty.requireCategories()
        groupedBookings.removeAll { group ->
            group.category !in categories &&
                group.bookings.firstOrNull()?.let { it.isValid && it.type == TransactionType.Deposit } != true
        }
        // Example: with categories [Food, Fuel], where Food has two bookings and Fuel has none,
        // the Food group is refilled or appended, and any Fuel group is removed. New groups go at
        // the end, so the group order can differ from the category order.
        kitty.requireCategories().forEach { category ->
            val bookings = ArrayList(kitty.requireTransactions().filter { it.nameCategory() == category })
            val index = groupedBookings.indexOfFirst { it.category == category }

            if (bookings.isEmpty()) {
                if (index != -1)
                    groupedBookings.removeAt(index)
            } else {
                if (index != -1) {
                    groupedBookings[index].bookings.clear()
                    groupedBookings[index].bookings.addAll(bookings)
                } else {
                    groupedBookings.add(CategoryGroup(category, bookings))
                }
            }
        }

        // deposits are collected in a group of their own
        val deposits = ArrayList(kitty.requireTransactions().filter { it.type == TransactionType.Deposit })
        // The deposit group is found by the type of its first booking rather than by its title,
        // because the title comes from a string resource.
        val index = groupedBookings.indexOfFirst { it.bookings.firstOrNull()?.type == TransactionType.Deposit }

        if (deposits.isEmpty()) {
            if (index != -1)
                groupedBookings.removeAt(index)
        } else {
            if (index != -1) {
                groupedBookings[index].bookings.clear()
                groupedBookings[index].bookings.addAll(deposits)
            } else {
                groupedBookings.add(CategoryGroup(getString(R.string.deposit), deposits))
            }
        }
    }

    private inner class CategoriesAdapter : BaseExpandableListAdapter() {

        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return groupedBookings[groupPosition].bookings[childPosition]
        }

        /**
         * Every id is 0 and hasStableIds returns false, so the list view does not rely on ids to
         * match rows.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
            val booking = groupedBookings[groupPosition].bookings[childPosition]
            // A recycled convertView is reused, so every field set below must be overwritten for
            // each booking.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_kitty_booking_category, parent, false)
            val description = view.findViewById<TextView>(ViewIds.textView_description)
            // An empty subject shows a placeholder text, except for deposits, which show nothing.
            val subject = if (booking.subject.isNullOrEmpty()) {
                if (booking.type != TransactionType.Deposit)
                    getString(R.string.no_booking_text)
                else ""
            } else booking.subject

            // trim removes the trailing blanks when the subject is empty; for example, a deposit
            // with no description becomes "<date> -" instead of "<date> -  ".
            description.text = String.format("%s - %s %s", DateFormat.getInstance().format(booking.date),
                                                booking.description ?: "", subject).trim()

            // When the currencies match, only the kitty-currency value is shown and the second
            // field is cleared. Otherwise the converted amount is shown in the kitty's currency,
            // next to the original amount in the booking's currency.
            if (booking.requireCurrency() == kitty.requireCurrency()) {
                view.findViewById<ValueTextView>(ViewIds.textView_kitty_value).setValue(booking.amount.toFloat(), booking.requireCurrency())
                view.findViewById<ValueTextView>(ViewIds.textView_value).clear()
            } else {
                view.findViewById<ValueTextView>(ViewIds.textView_kitty_value).setValue(booking.convertedAmount.toFloat(), kitty.requireCurrency())
                view.findViewById<ValueTextView>(ViewIds.textView_value).setValue(booking.amount.toFloat(), booking.requireCurrency(), false)
            }

            return view
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return groupedBookings[groupPosition].bookings.size
        }

        override fun getGroup(groupPosition: Int): Any {
            return groupedBookings[groupPosition]
        }

        override fun getGroupCount(): Int {
            return groupedBookings.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            return 0
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            val category = groupedBookings[groupPosition]
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_kitty_header_category, parent, false)
            view.findViewById<TextView>(ViewIds.textView_category).text = category.category

            // The deposit group uses the kitty's overall deposit total, and every other group uses
            // the kitty's sum for that category name.
            val sum = if (category.bookings.firstOrNull()?.type == TransactionType.Deposit)
                kitty.calcOverallDeposits()
            else
                kitty.sumByCategory(category.category)

            view.findViewById<ValueTextView>(ViewIds.textView_category_value).setValue(sum.toFloat(), kitty.requireCurrency())

            return view
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Bookings only display data and cannot be selected.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }
    }
}
