/*
 * A form for entering or editing one booking of a kitty. A booking is either a deposit or a
 * withdrawal. One of three Launcher intent builders starts the screen with a type, a kitty id and,
 * for edits, a booking id. onCreate loads the kitty and the ledger currencies from the default
 * Realm, fills the form, and restores the saved photo and selection state. A RecyclerView shows
 * members, categories or both, depending on the type and on which of the two radio buttons is
 * checked. saveBooking validates the input, parses the amount, hands each new or changed
 * Transaction to a Realm callback through addBooking, addWithdrawal or updateBooking, and then
 * finishes with RESULT_OK. The selection fields are shared between the adapter, the listeners
 * (through the Launcher accessors) and saveBooking.
 */
package de.lordenor.masteryachting.kitty

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.lordenor.masteryachting.R
import app.kitty.ui.AddBookingCallback
import app.kitty.ui.AddPendingBookingCallback
import app.kitty.ui.AmountDecimalWatcher
import app.kitty.ui.BookingCreationTask
import app.kitty.ui.BookingLongClickListener
import app.kitty.ui.BookingUpdateCallback
import app.kitty.ui.CategoryCheckedListener
import app.kitty.ui.PhotoResetListener
import app.kitty.ui.SlotClickListener
import app.ledger.types.CurrencyAmount
import app.ledger.types.Project
import app.ledger.types.TransactionType
import app.model.realm.support.AppUtils
import app.ledger.types.Ledger
import app.ledger.types.Transaction
import app.ledger.types.TransactionCategory
import app.ledger.types.category
import app.ledger.types.currency
import app.ledger.types.exchangeRate
import app.ledger.types.id
import app.ledger.types.photoPath
import app.ledger.types.type

import io.realm.Realm
import io.realm.RealmList

import kotlinx.android.synthetic.main.activity_kitty_booking.*
import unnamed.BookingClickListener

import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.properties.Delegates

/**
 * kitty, currencies and booking are Realm objects read from the instance opened in onCreate, so
 * that instance has to stay open until onDestroy closes it.
 */
class BookingActivity : AppCompatActivity() {

    /**
     * Every intent carries "type" and "kitty_id"; only the edit intent adds "booking_id", and
     * onCreate uses its presence to choose edit mode over new-booking mode.
     */
    companion object Launcher {

        fun createDepositIntent(
            context: Context, kittyId: String
        ): Intent = Intent(context, BookingActivity::class.java).apply {
            // The type is read back with getSerializableExtra by the lazy type property, so both
            // sides must use the same key.
            putExtra("type", TransactionType.Deposit)
            putExtra("kitty_id", kittyId)
        }

        fun createWithdrawIntent(
            context: Context, kittyId: String
        ): Intent = Intent(context, BookingActivity::class.java).apply {
            putExtra("type", TransactionType.Withdraw)
            putExtra("kitty_id", kittyId)
        }

        fun createEditIntent(
            context: Context,
            kittyId: String,
            booking: Transaction,
        ): Intent = Intent(context, BookingActivity::class.java).apply {
            // An edit reuses the stored type, so a refund, which addBooking stores as a Deposit
            // with category Refund, opens in deposit mode.
            putExtra("type", booking.type)
            putExtra("kitty_id", kittyId)
            putExtra("booking_id", booking.id)
        }

        // the row and button listeners' entries into the activity
        @JvmStatic
        fun saveBooking(activity: BookingActivity) = activity.saveBooking()
        @JvmStatic
        fun getPhotoPath(activity: BookingActivity) = activity.photoPath
        @JvmStatic
        fun startCamera(activity: BookingActivity) = activity.startCameraIntent()
        /**
         * These accessors expose the private selection fields; selectedMember uses -1 for no
         * member and kitty.members.size for the donation row.
         */
        fun getBooking(activity: BookingActivity) = activity.booking
        fun getSelectedMember(activity: BookingActivity) = activity.selectedMember
        fun setSelectedMember(activity: BookingActivity, index: Int) { activity.selectedMember = index }
        fun getSelectedCategory(activity: BookingActivity) = activity.selectedCategory
        fun setSelectedCategory(activity: BookingActivity, index: Int) { activity.selectedCategory = index }
        /**
         * Returns the set object itself, so adding or removing indices through it changes what
         * saveBooking books; onCreate replaces the set on restore, so callers should fetch it
         * again rather than keep it.
         */
        fun getSelectedDepositMembers(activity: BookingActivity) = activity.selectedDepositMembers
    }

    private val TAG = BookingActivity::class.java.simpleName
    /**
     * Preference key read as a string in onActivityResult and parsed with toInt, with "1600" as
     * the fallback.
     */
    private val MAX_IMAGE_SIZE_KEY = "maxImageSize"
    private val PHOTO_FILE_PATH_KEY = "photoPath"
    private val SELECTED_MEMBER_KEY = "selectedMember"
    private val SELECTED_CATEGORY_KEY = "selectedCategory"
    private val SELECTED_DEPOSIT_MEMBERS_KEY = "selectedDepositMembers"
    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private val REQUEST_IMAGE_CAPTURE = 1

    private var isFormatting = false
    /**
     * Absolute path of the current photo file: the edited booking's stored photo, or a fresh file
     * from startCameraIntent; null means no photo. Every transaction created or updated here gets
     * this value.
     */
    var photoPath: String? = null
    private var booking: Transaction? = null
    /**
     * -1 means none, 0 to members.size - 1 is a member, and members.size is the donation row,
     * which sits at adapter position members.size + 1.
     */
    private var selectedMember: Int = -1
    /**
     * Index into kitty.categories; it starts at 0, so the first category is preselected. It
     * becomes -1 only when an edited booking's subject is no longer in the list.
     */
    private var selectedCategory = 0
    /**
     * Member indices picked for a new deposit; saveBooking creates one booking per index, each for
     * the full amount.
     */
    private var selectedDepositMembers = HashSet<Int>()
    // set once the donation info has been shown
    var multiSelect = false

    /**
     * Read on first access. The cast throws if the "type" extra is missing.
     */
    val type: TransactionType by lazy { intent.getSerializableExtra("type") as TransactionType }
    /**
     * Reading any notNull property before onCreate assigns it throws IllegalStateException.
     */
    var kitty: Project by Delegates.notNull()
    var currencies: RealmList<CurrencyAmount> by Delegates.notNull()
    var realm: Realm by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kitty_booking)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null bookingId means a new booking; otherwise the stored booking is loaded below.
        val kittyId = intent.getStringExtra("kitty_id")
        val bookingId = intent.getStringExtra("booking_id")
        realm = Realm.getDefaultInstance()
        // If the kitty is not found, onCreate stops here and no views are filled.
        kitty = realm.where(Project::class.java).equalTo("id", kittyId).findFirst() ?: return
        currencies = realm.where(Ledger::class.java).findFirst()?.currencies ?: return

        // fill the currency spinner
        val currencyDescriptions = currencies.map { "${it.code} - ${it.currency?.getDisplayName() ?: ""}" }
        spinner_currency.adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, currencyDescriptions)

        // take care of deposit/withdraw specific stuff
        when (type) {
            TransactionType.Deposit -> {
                supportActionBar?.setTitle(R.string.deposit)
                button_book.setText(R.string.book_deposit)
                radioButton_first.setText(R.string.deposit)
                radioButton_second.setText(R.string.refund)
            }
            TransactionType.Withdraw -> {
                supportActionBar?.setTitle(R.string.expenses)
                button_book.setText(R.string.book_withdraw)
                radioButton_first.setText(R.string.cash)
                radioButton_second.setText(R.string.member_payment)
            }
            else -> {}
        }

        // either select the kitty's default currency or display data from a booking
        if (bookingId == null) {
            // indexOf returns -1 when the kitty currency is not in the ledger list, and the
            // spinner then stays on its first entry.
            val index = currencies.indexOf(kitty.currency)
            if (index != -1)
                spinner_currency.setSelection(index, true)
        } else {
            booking = realm.where(Transaction::class.java).equalTo("id", bookingId).findFirst() ?: return
            val tx = booking ?: return
            button_book.setText(R.string.save_booking)
            // Uses exactly two fraction digits in the default locale; for example 12.5 appears as
            // "12.50", or as "12,50" where the separator is a comma.
            val format = NumberFormat.getInstance()
            format.maximumFractionDigits = 2;
            format.minimumFractionDigits = 2;
            // Refunds and withdrawals are stored as negative amounts, so they are negated for
            // display; a refund stored as -20.0 appears as "20.00".
            val amount =
                if (tx.getType() == TransactionType.Deposit && tx.getCategory() != TransactionCategory.Refund) tx.amount
                else -tx.amount
            editText_amount.setText((format.format(amount)))
            val index = currencies.indexOf(tx.currency)
            if (index != -1)
                spinner_currency.setSelection(index, true)
            editText_description.setText(tx.description)
            if (tx.photoPath != null) {
                // Keeping the stored path lets onBackPressed see that the photo is unchanged and
                // leave the file in place.
                photoPath = tx.photoPath
                imageButton.setImageBitmap(BitmapFactory.decodeFile(tx.photoPath))
            }
            if (tx.category == TransactionCategory.Refund)
                radioGroup.check(R.id.radioButton_second)
            // When a withdrawal is edited, the second option cannot be chosen.
            if (tx.getType() == TransactionType.Withdraw) radioButton_second.isEnabled = false
            // A member name that is no longer in the list gives -1, the same value as no member
            // selected.
            selectedMember = tx.memberName?.let { kitty.members.indexOf(it) } ?: -1
            // A null subject falls back to 0, but a subject missing from the list gives -1, which
            // saveBooking rejects for withdrawals.
            selectedCategory = tx.subject?.let { kitty.categories.indexOf(it) } ?: 0
        }

        // grab saved state if any
        if (savedInstanceState != null) {
            // This runs after the booking has been loaded, so the restored values override the
            // ones taken from the booking when the activity is recreated.
            photoPath = savedInstanceState.getString(PHOTO_FILE_PATH_KEY)
            selectedMember = savedInstanceState.getInt(SELECTED_MEMBER_KEY)
            selectedCategory = savedInstanceState.getInt(SELECTED_CATEGORY_KEY)
            selectedDepositMembers =
                savedInstanceState.getSerializable(SELECTED_DEPOSIT_MEMBERS_KEY) as HashSet<Int>
            if (photoPath != null)
                imageButton.setImageBitmap(BitmapFactory.decodeFile(photoPath))
        }

        // add decimal separator listener in android < O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val symbols = DecimalFormatSymbols.getInstance()
            if (symbols.decimalSeparator == ',') {
                editText_amount.addTextChangedListener(
                    AmountDecimalWatcher(this, ',')
                )
            }
        }

        // set up members / categories recycler view
        recyclerView_members_categories.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter recomputes its rows from the current radio state and selection fields on
        // every count and bind call.
        recyclerView_members_categories.adapter = MembersCategoriesAdapter()

        // listeners
        imageButton.setOnClickListener(BookingClickListener(0, this))
        imageButton.setOnLongClickListener(BookingLongClickListener(this))
        radioGroup.setOnCheckedChangeListener(CategoryCheckedListener(this))
        button_book.setOnClickListener(BookingClickListener(1, this))
    }

    /**
     * The home arrow goes through onBackPressed, so the same photo cleanup runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // An edited booking's own stored photo is kept; only a photo not yet saved is discarded.
        if (photoPath == booking?.photoPath) return
        // A photo taken in this session, or one taken for a new booking, is deleted; with no
        // photo, photoPath is null and nothing is deleted.
        photoPath?.let { File(it).delete() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, kitty, currencies and booking can no longer be read.
        realm.close()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the same four values that onCreate restores when savedInstanceState is not null.
        outState.let {
            it.putString(PHOTO_FILE_PATH_KEY, photoPath)
            it.putInt(SELECTED_MEMBER_KEY, selectedMember)
            it.putInt(SELECTED_CATEGORY_KEY, selectedCategory)
            it.putSerializable(SELECTED_DEPOSIT_MEMBERS_KEY, selectedDepositMembers)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK camera result is processed; any other result code or request code takes the
        // else branch, which discards the file.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            val path = photoPath ?: return
            val file = File(path)
            Log.d(TAG, "Initial file length: ${file.length()}")
            // The preference is stored as a string; a non-numeric value makes toInt throw
            // NumberFormatException.
            val maxSize = PreferenceManager.getDefaultSharedPreferences(this@BookingActivity)
                .getString(MAX_IMAGE_SIZE_KEY, "1600")!!.toInt()
            var start = System.nanoTime()
            val bitmap = BitmapFactory.decodeFile(path)
            Log.d(TAG, "Decoding bitmap from file took ${(System.nanoTime() - start) / 1000000} ms")
            start = System.nanoTime()
            val scaledBitmap = AppUtils.scaleBitmap(bitmap, maxSize)
            Log.d(TAG, "Scaling bitmap took ${(System.nanoTime() - start) / 1000000} ms")
            // The original file is overwritten in place as JPEG at quality 90, so photoPath still
            // points to the reduced image.
            val stream = FileOutputStream(file)
            start = System.nanoTime()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.close()
            Log.d(
                TAG, "Compressing scaled bitmap to file took ${(System.nanoTime() - start) / 1000000} ms"
            )
            Log.d(TAG, "New file length: ${file.length()}.")
            // The scaled bitmap is released once written; the button then shows a fresh decode of
            // the rewritten file.
            scaledBitmap.recycle()
            start = System.nanoTime()
            val newBitmap = BitmapFactory.decodeFile(path)
            Log.d(
                TAG,
                "Decoding compressed bitmap from file took ${(System.nanoTime() - start) / 1000000} ms"
            )
            imageButton.setImageBitmap(newBitmap)
        } else {
            // createTempFile already created an empty file before the camera ran, so it is deleted
            // and the path cleared; otherwise saveBooking would attach that file.
            photoPath?.let { File(it).delete() }
            photoPath = null
        }
    }

    /**
     * At most one of these four predicates is true at a time, because each combines the fixed type
     * with one radio button id. All four are false when no button is checked. The adapter and
     * saveBooking branch on them.
     */
    fun isDepositFirstChecked(): Boolean =
            type == TransactionType.Deposit && radioGroup.checkedRadioButtonId == R.id.radioButton_first

    fun isDepositSecondChecked(): Boolean =
            type == TransactionType.Deposit && radioGroup.checkedRadioButtonId == R.id.radioButton_second

    fun isWithdrawFirstChecked(): Boolean =
            type == TransactionType.Withdraw && radioGroup.checkedRadioButtonId == R.id.radioButton_first

    fun isWithdrawSecondChecked(): Boolean =
            type == TransactionType.Withdraw && radioGroup.checkedRadioButtonId == R.id.radioButton_second

    fun showDeleteDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.delete_image)
        dialog.setMessage(R.string.are_you_sure)
        // Only the positive button acts, through PhotoResetListener; cancel just closes the
        // dialog.
        dialog.setPositiveButton(R.string.delete, PhotoResetListener(this))
        dialog.setNegativeButton(android.R.string.cancel, null)
        dialog.show()
    }

    fun startCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture intent, nothing happens and photoPath stays as it was.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "IMG_" + timeStamp
            val dir = File(filesDir, "images")
            if (!dir.exists())
                dir.mkdir()
            // createTempFile inserts a generated part between prefix and suffix, so two photos
            // taken in the same second still get different files; the file is created empty.
            val imageFile = File.createTempFile(imageFileName, ".jpg", dir)
            // Set before the camera starts, so onActivityResult can read it, and
            // onSaveInstanceState keeps it across recreation.
            photoPath = imageFile.absolutePath;
            // The authority string must match a FileProvider authority declared in the manifest,
            // or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                this,
                "de.lordenor.masteryachting",
                imageFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    fun saveBooking() {
        // With 3 members, the donation index is 3. The dialog is shown for a new deposit with no
        // member and no donation picked. It is also shown when deposit members are picked together
        // with the donation row (index 3). Finally, it is shown for a refund or member payment
        // without a single member, or with the donation index.
        if ((isDepositFirstChecked() && booking == null && selectedDepositMembers.isEmpty() && selectedMember == -1) ||
            (!selectedDepositMembers.isEmpty() && selectedMember == kitty.members.size) ||
            (isDepositSecondChecked() || isWithdrawSecondChecked()) &&
            (selectedMember == -1 || selectedMember == kitty.members.size)
        ) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.error)
                setMessage(R.string.no_member_selected)
                setPositiveButton(android.R.string.ok, null)
                show()
            }
            return
        }

        // -1 only occurs when editing, when the stored subject is missing from kitty.categories.
        if (type == TransactionType.Withdraw && selectedCategory == -1) {
            AlertDialog.Builder(this).apply {
                setTitle(R.string.error)
                setMessage(R.string.no_category_selected)
                setPositiveButton(android.R.string.ok, null)
                show()
            }
            return
        }

        // NumberFormat uses the default locale and parses from the start of the text, ignoring
        // trailing characters, so "12abc" gives 12. Empty or non-numeric text throws
        // ParseException, which marks the field and leaves the form open.
        val convertedAmount = try {
            val format = NumberFormat.getInstance()
            format.parse(editText_amount.text.toString()).toDouble()
        } catch (e: ParseException) {
            editText_amount.error = getString(R.string.error)
            return
        }

        when {
            isDepositFirstChecked() -> {
                if (booking != null) {
                    // Editing changes only this booking; selectedDepositMembers is not used here.
                    updateBooking(convertedAmount, TransactionCategory.Deposit)
                } else if (selectedMember == kitty.members.size) {
                    // donation: the amount is split evenly among all members
                    currencies[spinner_currency.selectedItemPosition]?.let { currency ->
                        val averageAmount = convertedAmount / kitty.members.size
                        val bookingAmount = kitty.currency.exchangeRate / currency.exchangeRate * averageAmount
                        realm.executeTransaction(BookingCreationTask(
                            this,
                            Date(),
                            averageAmount,
                            bookingAmount,
                            currency,
                            editText_description.text.trim().toString()
                        ))
                    }
                } else {
                    // Each selected member gets a separate booking for the full amount; 2 members
                    // and 50 give two bookings of 50 each.
                    selectedDepositMembers.forEach {
                        addBooking(convertedAmount, TransactionCategory.Deposit, Date(), it)
                    }
                }
            }
            isDepositSecondChecked() -> {
                if (booking == null) {
                    // Refunds are stored negative; onCreate negates them back for display.
                    addBooking(-convertedAmount, TransactionCategory.Refund)
                } else {
                    updateBooking(-convertedAmount, TransactionCategory.Refund)
                }
            }
            isWithdrawFirstChecked() -> {
                if (booking == null) {
                    addWithdrawal(convertedAmount, TransactionCategory.CashFromKitty, Date())
                } else {
                    updateBooking(convertedAmount, TransactionCategory.CashFromKitty)
                }
            }
            isWithdrawSecondChecked() -> {
                if (booking == null) {
                    // The same Date is used for both records, so the kitty withdrawal and the
                    // member's deposit carry equal timestamps.
                    val d = Date()
                    addWithdrawal(convertedAmount, TransactionCategory.MemberPayment, d)
                    addBooking(convertedAmount, TransactionCategory.MemberPayment, d)
                } else {
                    updateBooking(convertedAmount, TransactionCategory.MemberPayment)
                }
            }
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Always stores type Deposit, even for MemberPayment. convertedAmount scales the amount by the
     * kitty currency rate divided by the chosen currency rate. executeTransaction runs
     * AddBookingCallback synchronously before this method returns.
     */
    fun addBooking(amount: Double, category: TransactionCategory, date: Date = Date(), index: Int = selectedMember) {
        currencies[spinner_currency.selectedItemPosition]?.let { currency ->
            val tx = Transaction()
            tx.date = date
            tx.amount = amount
            tx.convertedAmount = kitty.currency.exchangeRate / currency.exchangeRate * amount
            tx.currency = currency
            tx.description = editText_description.text.trim().toString()
            tx.photoPath = photoPath
            // index defaults to selectedMember; the deposit loop passes each index from
            // selectedDepositMembers instead.
            tx.memberName = kitty.members[index]
            tx.setType(TransactionType.Deposit)
            tx.category = category
            realm.executeTransaction(AddBookingCallback(this, tx))
        }
    }

    fun addWithdrawal(amount: Double, category: TransactionCategory, date: Date) {
        currencies[spinner_currency.selectedItemPosition]?.let { currency ->
            val tx = Transaction()
            tx.date = date
            // The caller passes a positive amount; both amount and convertedAmount are stored
            // negated.
            tx.amount = -amount
            tx.convertedAmount = kitty.currency.exchangeRate / currency.exchangeRate * -amount
            tx.currency = currency
            tx.description = editText_description.text.trim().toString()
            tx.photoPath = photoPath
            // The subject is taken from the current selectedCategory, which saveBooking has
            // already checked is not -1.
            tx.subject = kitty.categories[selectedCategory]
            tx.setType(TransactionType.Withdraw)
            tx.category = category
            realm.executeTransaction(AddPendingBookingCallback(this, tx))
        }
    }

    /**
     * The sign comes from the caller; refunds arrive already negated. Without a loaded booking
     * nothing is written.
     */
    fun updateBooking(amount: Double, category: TransactionCategory) {
        currencies[spinner_currency.selectedItemPosition]?.let { currency ->
            booking?.let { tx ->
                val convertedAmount = kitty.currency.exchangeRate / currency.exchangeRate * amount
                realm.executeTransaction(
                    BookingUpdateCallback(
                        this,
                        tx,
                        amount,
                        convertedAmount,
                        currency,
                        category
                    )
                )
            }
        }
    }

    /**
     * Rows depend on the mode. For deposits there is a Members header plus member rows, and a
     * new-deposit form adds a donation row. Cash withdrawals show a Categories header plus
     * categories. Member payments show both lists, each under its own header.
     */
    inner class MembersCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val headerType = 0
        private val itemType = 1

        // the activity this list belongs to, for the row listener
        val activity: BookingActivity
            get() = this@BookingActivity

        /**
         * -1 is returned only when no radio button is checked, and getItemCount is then 0.
         */
        override fun getItemViewType(position: Int): Int = when {
            isDepositFirstChecked() || isDepositSecondChecked() -> {
                if (position == 0) headerType else itemType
            }
            isWithdrawFirstChecked() -> if (position == 0) headerType else itemType
            // With 2 members and 3 categories: position 0 is a header, 1 and 2 are members, 3 is
            // the second header, and 4 to 6 are categories.
            isWithdrawSecondChecked() -> if (position == 0 || position == kitty.members.size + 1) headerType else itemType
            else -> -1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == headerType) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.preference_category, parent, false)
                TitleHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.simple_list_item_single_choice_selectable_background,
                        parent,
                        false
                    )
                CheckedHolder(view)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when {
                isDepositFirstChecked() -> {
                    if (position == 0) {
                        val titleHolder = holder as TitleHolder
                        titleHolder.title.setText(R.string.members)
                    } else {
                        val checkedHolder = holder as CheckedHolder
                        val checkedText = checkedHolder.checkedText
                        // The donation row sits after the members; it is checked when
                        // selectedMember equals members.size and is enabled only for new bookings.
                        if (position == kitty.members.size + 1) {
                            checkedText.setText(R.string.donation)
                            checkedText.isChecked = selectedMember == position - 1
                            checkedText.isEnabled = booking == null
                        } else {
                            checkedText.text = kitty.members[position - 1]
                            // A new deposit reads its checks from the multi-select set, while an
                            // edit shows the single selectedMember.
                            checkedText.isChecked =
                                if (booking == null) selectedDepositMembers.contains(position - 1)
                                else selectedMember == position - 1
                            checkedText.isEnabled = true
                        }
                        val typedValue = TypedValue()
                        // Member rows of a new deposit get the multiple-choice indicator; the
                        // donation row and edit mode get the single-choice one.
                        if (isDepositFirstChecked() && position != kitty.members.size + 1 && booking == null) {
                            checkedText.context.theme.resolveAttribute(
                                android.R.attr.listChoiceIndicatorMultiple, typedValue, true
                            )
                        } else {
                            checkedText.context.theme.resolveAttribute(
                                android.R.attr.listChoiceIndicatorSingle, typedValue, true
                            )
                        }
                        checkedText.setCheckMarkDrawable(typedValue.resourceId)
                    }
                }

                isDepositSecondChecked() -> {
                    if (position == 0) {
                        holder as TitleHolder
                        holder.title.setText(R.string.members)
                    } else {
                        holder as CheckedHolder
                        val checkedText = holder.checkedText
                        // No donation row here, so every position after the header maps to a
                        // member.
                        checkedText.text = kitty.members[position - 1]
                        checkedText.isChecked = selectedMember == position - 1
                        checkedText.isEnabled = true
                        val typedValue = TypedValue()
                        checkedText.context.theme.resolveAttribute(
                            android.R.attr.listChoiceIndicatorSingle, typedValue, true
                        )
                        checkedText.setCheckMarkDrawable(typedValue.resourceId)
                    }
                }

                isWithdrawFirstChecked() -> {
                    if (position == 0) {
                        holder as TitleHolder
                        holder.title.setText(R.string.categories)
                    } else {
                        holder as CheckedHolder
                        val checkedText = holder.checkedText
                        // Category rows are offset by one for the header.
                        checkedText.text = kitty.categories[position - 1]
                        checkedText.isChecked = selectedCategory == position - 1
                    }
                }

                isWithdrawSecondChecked() -> {
                    when (position) {
                        0 -> {
                            holder as TitleHolder
                            holder.title.setText(R.string.members)
                        }

                        kitty.members.size + 1 -> {
                            holder as TitleHolder
                            holder.title.setText(R.string.categories)
                        }

                        in 1..kitty.members.size -> {
                            holder as CheckedHolder
                            val checkedText = holder.checkedText
                            checkedText.text = kitty.members[position - 1]
                            checkedText.isChecked = selectedMember == position - 1
                        }

                        in kitty.members.size + 1 + 1..kitty.members.size + 1 + kitty.categories.size -> {
                            holder as CheckedHolder
                            val checkedText = holder.checkedText
                            checkedText.text =
                                kitty.categories[position - 1 - kitty.members.size - 1]
                            checkedText.isChecked =
                                selectedCategory == position - 1 - kitty.members.size - 1
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = when {
            // Members plus header plus donation row; 3 members give 5 rows.
            isDepositFirstChecked() -> kitty.members.size + 1 + 1
            isDepositSecondChecked() -> kitty.members.size + 1
            isWithdrawFirstChecked() -> kitty.categories.size + 1
            // Two headers plus both lists; 2 members and 3 categories give 7 rows.
            isWithdrawSecondChecked() -> kitty.members.size + 1 + 1 + kitty.categories.size
            else -> 0
        }

        inner class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Looks up android.R.id.title, the id used in the platform preference_category layout
             * inflated for headers.
             */
            val title: TextView = itemView.findViewById(android.R.id.title)
        }

        inner class CheckedHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkedText: CheckedTextView = itemView.findViewById(android.R.id.text1)

            // the adapter this row belongs to, for the row listener
            val adapter: MembersCategoriesAdapter
                get() = this@MembersCategoriesAdapter

            init {
                // The listener is attached once, when the holder is created; rebinding changes
                // only the text and check state.
                itemView.setOnClickListener(SlotClickListener(this))
            }
        }
    }
}
