package app.kitty.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.ledger.types.CurrencyAmount
import app.ledger.types.Ledger
import app.ledger.types.Project
import app.ledger.types.transactions
import de.lordenor.masteryachting.R
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where
import kotlin.properties.Delegates
import unnamed.DialogButtonListener

/**
 * Settings screen for one project: shows the ledger's currencies in a spinner and one list with a
 * members section and a categories section, and writes additions straight into the project through
 * the open Realm.
 */
class KittySettingsFragment : Fragment() {
    /**
     * Read from the "kitty_id" argument that newInstance puts in; onViewCreated uses it to look up
     * the project.
     */
    private var kittyId: String? = null
    /**
     * Opened in onCreateView and closed in onDestroyView, so each created view gets its own
     * instance; reading it before onCreateView throws, because it is a notNull delegate.
     */
    internal var realm by Delegates.notNull<Realm>()
    /**
     * Assigned only when onViewCreated finds a project with the matching id; the adapter, dialogs
     * and result handler all read it.
     */
    internal var kitty by Delegates.notNull<Project>()
    /**
     * The first Ledger's currency list; it also gives the order of the spinner entries.
     */
    internal var currencies by Delegates.notNull<RealmList<CurrencyAmount>>()

    internal val adapter: MembersCategoriesAdapter by lazy {
        MembersCategoriesAdapter()
    }
    internal var active = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            kittyId = getString("kitty_id")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with Realm.getDefaultInstance in onCreateView; the view's lists and dialogs hold
        // managed objects from this instance.
        realm.close()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        realm = Realm.getDefaultInstance()

        return inflater.inflate(R.layout.fragment_kitty_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no project has this id, the method returns here, so the spinner, list and button get
        // no adapter or listeners.
        realm.where<Project>()
            .equalTo("id", kittyId)
            .findFirst()?.let {
                kitty = it
            } ?: return

        // The let returns Unit whenever a ledger exists, so the outer return runs only when there
        // is no Ledger; the inner return runs when that ledger's currencies are null.
        realm.where<Ledger>().findFirst()?.let {
            currencies = it.currencies ?: return
        } ?: return

        // One label per currency, in the same order, so a spinner position is also an index into
        // currencies; a null getCurrency gives a label such as "EUR - ".
        val currenciesList = currencies.map {
            ("${it.code} - ${it.getCurrency()?.displayName ?: ""}")
        }

        view.findViewById<Spinner>(ViewIds.spinner_currency).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, currenciesList)
        }
        // indexOf gives -1 when the project's currency is not in the ledger list; the spinner then
        // keeps its default first entry.
        val spinnerPosition = currencies.indexOf(kitty.requireCurrency())
        if (spinnerPosition != -1) {
            view.findViewById<Spinner>(ViewIds.spinner_currency).apply {
                setSelection(spinnerPosition, true)
            }

        }

        view.findViewById<RecyclerView>(ViewIds.recyclerView_members_categories).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        view.findViewById<RecyclerView>(ViewIds.recyclerView_members_categories).apply {
            adapter = this@KittySettingsFragment.adapter
        }
        view.findViewById<Spinner>(ViewIds.spinner_currency).apply {
            // The selection listener is attached only after the initial selection is set.
            onItemSelectedListener = CurrencySpinnerListener(this@KittySettingsFragment)
        }
        view.findViewById<Button>(ViewIds.button_start_kitty).apply {
            // The start button is shown only while the project has no members.
            visibility = if (kitty.members.isEmpty()) View.VISIBLE else View.GONE
        }
        view.findViewById<Button>(ViewIds.button_start_kitty).apply {
            setOnClickListener(ShowPickerListener(this@KittySettingsFragment))
        }
    }

    /**
     * position is an index into kitty.members, not an adapter position.
     */
    private fun showDeleteMemberDialog(position: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_member)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.delete, MemberDeleteListener(this, position))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showDeleteCategoryDialog(position: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_category)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.delete, CategoryDeleteListener(this, position))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The OK button gets a null listener here and its real handler in onShowListener, because a
     * handler set on the button itself replaces the dialog's dismiss on click; the dialog stays
     * open while the input is invalid.
     */
    private fun showAddCategoryDialog() {
        val contentView = View.inflate(requireContext(), R.layout.dialog_kitty_new_member_category, null)

        val editLayout = AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_category)
            .setMessage(R.string.enter_name)
            .setView(contentView)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        editLayout.setOnShowListener {
            editLayout.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // Surrounding whitespace is trimmed, so "  Food " is stored as "Food"; the
                // duplicate check that follows compares exact, case-sensitive text.
                val category = contentView.findViewById<EditText>(ViewIds.editText).text.trim().toString()
                val categoryLayout = contentView.findViewById<EditText>(ViewIds.editText)

                when {
                    category.isEmpty() -> {
                        categoryLayout.error = getString(R.string.error_required)
                    }
                    kitty.categories.contains(category) -> {
                        categoryLayout.error = getString(R.string.error_already_exists)
                    }
                    else -> {
                        // kitty is a managed object, so changing it needs a write transaction.
                        realm.executeTransaction {
                            kitty.categories.add(category)
                        }
                        adapter.apply {
                            // Runs after the add, so categories.size is already the new count;
                            // with 2 members and now 3 categories the new row is 2 + 1 + 3 = 6,
                            // the last index of getItemCount's 7.
                            notifyItemInserted(kitty.members.size + 1 + (kitty.categories.size))
                        }
                        editLayout.dismiss()
                    }
                }
            }
        }
        // Asks for the keyboard to show as soon as the dialog opens.
        editLayout.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        editLayout.show()
    }

    internal fun showAddMemberDialog() {
        val contentView = View.inflate(requireContext(), R.layout.dialog_kitty_new_member_category, null)
        val editLayout = AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_member)
            .setMessage(R.string.enter_name)
            .setView(contentView)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        editLayout.setOnShowListener {
            editLayout.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val member = contentView.findViewById<EditText>(ViewIds.editText).text.trim().toString()
                val memberLayout = contentView.findViewById<EditText>(ViewIds.editText)
                when {
                    member.isEmpty() -> {
                        memberLayout.error = getString(R.string.error_required)
                    }
                    kitty.members.contains(member) -> {
                        memberLayout.error = getString(R.string.error_already_exists)
                    }
                    else -> {
                        realm.executeTransaction {
                            kitty.members.add(member)
                        }
                        // members.size is the new count, which is the adapter position of the last
                        // member row: with 3 members, rows 1 to 3.
                        adapter.notifyItemInserted(kitty.members.size)
                        editLayout.dismiss()
                    }
                }
            }
        }
        editLayout.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        editLayout.show()
    }

    /**
     * The buttons pass 0 for the contacts choice and 1 for the manual choice to
     * DialogButtonListener; Cancel just closes.
     */
    private fun showAddMemberOptions() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_member)
            .setMessage(R.string.add_member_contacts_or_manually)
            .setPositiveButton(R.string.contacts, DialogButtonListener(0, this@KittySettingsFragment))
            .setNegativeButton(R.string.manually, DialogButtonListener(1, this@KittySettingsFragment))
            .setNeutralButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Request code 1 is the one onActivityResult checks; if no app can handle the pick intent,
     * nothing is started and nothing is shown.
     */
    internal fun pickContact() {
        Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
            if (resolveActivity(requireContext().packageManager) != null) {
                startActivityForResult(this, 1)
            }
        }
    }

    /**
     * With no transactions, the ClearAndSaveCallback transaction runs at once; otherwise the user
     * must confirm, and OK runs ConfirmDeleteListener while Cancel runs CurrencyRevertListener.
     */
    internal fun changeCurrency(currency: CurrencyAmount) {
        if (kitty.transactions.isEmpty()) {
            realm.executeTransaction(ClearAndSaveCallback(this, currency))
        } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.change_currency_title)
                    .setMessage(R.string.are_you_sure)
                    .setPositiveButton(android.R.string.ok, ConfirmDeleteListener(this, currency))
                    .setNegativeButton(android.R.string.cancel, CurrencyRevertListener(this))
                    .show()
        }
    }

    /**
     * Reads the picked contact's DISPLAY_NAME (held in number) and adds it as a member, using the
     * same duplicate rule as the manual dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                val contactUri = data.data
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                // A null contact URI returns from the whole method before any query, so no cursor
                // is opened.
                val cursor = context?.contentResolver?.query(contactUri ?: return, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val number = cursor.getString(numberIndex)

                    // An existing name gets an error dialog instead of the dialog-field error the
                    // manual path uses.
                    if (kitty.members.contains(number)) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.error)
                            .setMessage(R.string.error_already_exists)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else {
                        realm.executeTransaction(AddMemberCallback(this, number))
                        // The size is read after the transaction, so the position is the last
                        // member row.
                        adapter.notifyItemInserted(kitty.members.size)
                    }
                }
                // Closes the cursor both when a row was read and when moveToFirst found none.
                cursor?.close()
            }
        }
    }

    // Layout: members header, members, categories header, categories
    inner class MembersCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Two view types only: header rows and name rows.
         */
        val headerViewType = 0
        val itemViewType = 1

        /**
         * Headers sit at 0 and at members.size + 1; with 2 members, positions 0 and 3 are headers.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> headerViewType
                position == 1 + kitty.members.size -> headerViewType
                else -> itemViewType
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == headerViewType) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.preference_category_add, parent, false)
                return HeaderHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.simple_list_item_1_selectable_background, parent, false)
                return ItemHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when {
                position == 0 -> (holder as HeaderHolder).titleView.setText(R.string.members)
                position == kitty.members.size + 1 -> (holder as HeaderHolder).titleView.setText(R.string.categories)
                // Members are rows 1 to m, so member index = position - 1; categories start at m +
                // 2, so index = position - m - 2; with 2 members, position 4 shows categories[0].
                position in 1..kitty.members.size -> (holder as ItemHolder).textView.text = kitty.members[position - 1]
                position in 1 + kitty.members.size + 1..kitty.members.size + 1 + kitty.categories.size -> {
                    (holder as ItemHolder).textView.text = kitty.categories[position - kitty.members.size - 2]
                }
            }
        }


        override fun getItemCount(): Int {
            // One row per member and per category, plus the two header rows.
            return kitty.categories.size + 2 + kitty.members.size
        }

        /**
         * Its add button acts on the holder's position at click time, so it stays correct after
         * rows are inserted above it.
         */
        private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

            val titleView: TextView = itemView.findViewById(android.R.id.title)

            init {
                itemView.findViewById<ImageButton>(ViewIds.imageButton_add).setOnClickListener {
                    when (adapterPosition) {
                        0 -> showAddMemberOptions()
                        kitty.members.size + 1 -> showAddCategoryDialog()
                    }
                }
            }

        }

        /**
         * Long-pressing a name row opens the matching delete dialog, with an index into the
         * members or categories list.
         */
        private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

            val textView: TextView = itemView.findViewById(android.R.id.text1)

            init {
                itemView.setOnLongClickListener {
                    // A holder that is being removed has no position; returning false leaves the
                    // long press unconsumed.
                    if (adapterPosition == RecyclerView.NO_POSITION)
                        return@setOnLongClickListener false
                    when {
                        adapterPosition in 1..kitty.members.size + 1 -> showDeleteMemberDialog(adapterPosition - 1)
                        adapterPosition in 1 + kitty.members.size + 1..kitty.members.size + 1 + kitty.categories.size -> {
                            // The first category cannot be deleted
                            if (adapterPosition - 1 - kitty.members.size - 1 != 0) {
                                // With 2 members, position 5 gives category index 1 and opens the
                                // dialog; position 4 gives 0 and does nothing.
                                showDeleteCategoryDialog(adapterPosition - 1 - kitty.members.size - 1)
                            }
                        }
                    }
                    // Returning true consumes the long press for every row that has a position,
                    // even when no dialog was shown.
                    return@setOnLongClickListener true
                }
            }

        }
    }

    companion object {
        val TAG: String = KittySettingsFragment::class.java.simpleName

        // the dialog buttons' entries into the fragment
        @JvmStatic
        fun openContactPicker(fragment: KittySettingsFragment) = fragment.pickContact()
        @JvmStatic
        fun showAddMemberDialog(fragment: KittySettingsFragment) = fragment.showAddMemberDialog()

        /**
         * Puts the id under "kitty_id", the key onCreate reads back.
         */
        fun newInstance(kittyId: String): KittySettingsFragment {
            return KittySettingsFragment().apply {
                arguments =  bundleOf(
                        "kitty_id" to kittyId
                )
            }
        }
    }

}
