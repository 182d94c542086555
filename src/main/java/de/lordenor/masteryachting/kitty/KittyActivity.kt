/*
 * Shows one kitty, a Project read from the default Realm by the "kitty_id" extra that createIntent
 * puts in, and lets the user switch between its tab fragments through bottom navigation or open
 * its settings fragment. The realm opened in onCreate serves the screen until onDestroy closes it.
 * The fragments map and currentFragmentTag are shared by onCreate, showFragment, showStartFragment
 * and onSaveInstanceState to keep one tab attached across recreation. The share menu entry renders
 * the kitty's bookings, deposits and member values into a PDF file and hands it to a share
 * chooser. The companion functions build the launch intent, create a kitty with default
 * categories, and make sure a Ledger exists before exchange rates are fetched or checked.
 */
package de.lordenor.masteryachting.kitty

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import de.lordenor.masteryachting.R
import app.kitty.ui.BookingsFragment
import app.kitty.ui.BottomNavItemListener
import app.kitty.ui.CategoriesFragment
import app.kitty.ui.CurrencyConverterFragment
import app.kitty.ui.ExchangeRateChecker
import app.kitty.ui.ExchangeRateRunner
import app.kitty.ui.ExchangeRateTask
import app.kitty.ui.InsertTransaction
import app.kitty.ui.KittyFragment
import app.kitty.ui.KittySettingsFragment
import app.kitty.ui.MembersFragment
import app.kitty.ui.SaveTransaction
import app.kitty.ui.SetupKittyRunnable
import app.ledger.types.Ledger
import app.ledger.types.Project
import app.model.realm.support.AppUtils
import app.ledger.types.TransactionType
import app.ledger.types.attachment
import app.ledger.types.categoryTotal
import app.ledger.types.member
import app.ledger.types.memberValue
import app.ledger.types.total
import app.ledger.types.totalDeposits
import app.ledger.types.type
import io.realm.Realm
import kotlinx.android.synthetic.main.activity_kitty.*
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.properties.Delegates

class KittyActivity : AppCompatActivity() {
    /**
     * Both properties throw IllegalStateException if read before assignment; realm is set on every
     * onCreate, while kitty is set only when the lookup finds a matching project.
     */
    var realm: Realm by Delegates.notNull()
    var kitty: Project by Delegates.notNull()

    /**
     * Tag of the tab fragment currently shown in frame_main; null until the first showFragment
     * call, or after a restore whose saved tag was null.
     */
    internal var currentFragmentTag: String? = null
    /**
     * Keyed by each fragment class's fragmentTag() and holds the five tab fragments only; the
     * settings fragment is never stored here.
     */
    internal val fragments = HashMap<String, Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kitty)

        val kittyId = intent.getStringExtra("kitty_id")

        realm = Realm.getDefaultInstance()

        // With no matching project the rest of onCreate is skipped, so no fragments are created
        // and kitty stays unassigned.
        val ledger = realm.where(Project::class.java).equalTo("id", kittyId).findFirst()
        if (ledger != null) {
            kitty = ledger

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // New instances are created on every start; on recreation they are replaced below by
            // the instances the FragmentManager restored, so that later detach and attach calls
            // act on fragments it really holds.
            fragments[KittyFragment.fragmentTag()] = KittyFragment.newInstance(kitty.id)
            fragments[BookingsFragment.fragmentTag()] = BookingsFragment.newInstance(kitty.id)
            fragments[MembersFragment.fragmentTag()] = MembersFragment.newInstance(kitty.id)
            fragments[CategoriesFragment.fragmentTag()] = CategoriesFragment.newInstance(kitty.id)
            fragments[CurrencyConverterFragment.fragmentTag()] = CurrencyConverterFragment.newInstance()

            // After a restore the previously shown tab comes back from the FragmentManager, so
            // only its tag is recovered and showFragment is not called again.
            if (savedInstanceState != null) {
                // find fragments
                for (fragment in supportFragmentManager.fragments) {
                    when (fragment) {
                        is KittyFragment -> fragments[KittyFragment.fragmentTag()] = fragment
                        is BookingsFragment -> fragments[BookingsFragment.fragmentTag()] = fragment
                        is MembersFragment -> fragments[MembersFragment.fragmentTag()] = fragment
                        is CategoriesFragment -> fragments[CategoriesFragment.fragmentTag()] = fragment
                        is CurrencyConverterFragment -> fragments[CurrencyConverterFragment.fragmentTag()] = fragment
                    }
                }
                currentFragmentTag = savedInstanceState.getString("lastSelectedFragmentTag")
            } else {
                showFragment(KittyFragment.fragmentTag())
            }

            bottom_navigation.setOnNavigationItemSelectedListener(BottomNavItemListener(this))

            // A kitty with no members opens straight into the settings fragment, with the
            // kitty_start message shown in a dialog on top.
            val members = kitty.members
            if (members.isEmpty()) {
                showStartFragment()
                AlertDialog.Builder(this).setMessage(R.string.kitty_start).setPositiveButton(android.R.string.ok, null).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_kitty, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        realm.close()
    }

    /**
     * item is nullable; a null item has no itemId match, falls to the else branch and is passed to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // When the settings fragment is on the back stack, back pops it, and popping reverses
            // that whole transaction, including the detach of the tab that was showing.
            android.R.id.home ->
                onBackPressed()
            R.id.action_settings ->
                showStartFragment()
            R.id.action_info -> {
                AlertDialog.Builder(this).setMessage(R.string.kitty_info).setView(R.layout.dialog_kitty_info).setPositiveButton(android.R.string.ok, null).show()
            }
            R.id.action_share -> {
                // Create and share the PDF document
                val evaluationPdf = File(filesDir, "kitty.pdf")
                val pa1 = PdfReportBuilder(this, this.kitty)
                val outputStream = FileOutputStream(evaluationPdf)

                pa1.document = PdfDocument()

                // Show all bookings for each category
                pa1.drawText(getString(R.string.pdf_total_evaluation), 16f, 0f, false, false, true)
                // Categories without bookings are skipped entirely, so no empty heading or sum is
                // printed for them; each printed category ends with startNewPage.
                for (category in kitty.categories) {
                    val bookings = kitty.bookings.filter { it.subject == category }
                    if (bookings.isNotEmpty()) {
                        val total = kitty.categoryTotal(category)
                        pa1.drawText(category, 12f, 10f, true, true, false)
                        for (booking in bookings) {
                            // Example: with a null member the text becomes "<date>
                            // \n<description>", and trim only removes whitespace at the ends of
                            // the whole string, so the space before the line break stays; an empty
                            // description is replaced by no_booking_text.
                            val date = String.format("%s %s\n%s", pa1.dateFormat.format(booking.date), booking.member ?: "", if (booking.description.isNotEmpty()) booking.description else getString(R.string.no_booking_text))
                            pa1.drawText(date.trim(), 10f, 10f, true, false, false, attachment = booking.attachment)
                            val amount = pa1.currencyFormat.format(booking.convertedAmount)
                            // Amounts use convertedAmount rather than the raw booking amount and
                            // are drawn with Paint.Align.RIGHT.
                            pa1.drawText(amount, 10f, 570f, false, false, false, Paint.Align.RIGHT)
                        }
                        pa1.drawText(getString(R.string.pdf_sum), 12f, 15f, true, false, false)
                        pa1.drawText(pa1.currencyFormat.format(total), 12f, 560f, false, false, false, Paint.Align.RIGHT)
                        pa1.startNewPage()
                    }
                }

                // Show all deposits
                val deposits = kitty.bookings.filter { it.type == TransactionType.Deposit }
                if (deposits.isNotEmpty()) {
                    // The sum printed is the kitty's totalDeposits, not a sum computed over the
                    // deposit rows listed above it.
                    val total = kitty.totalDeposits
                    pa1.drawText(getString(R.string.deposit), 12f, 10f, true, true, false)
                    for (booking in deposits) {
                        val date = String.format("%s %s\n%s", pa1.dateFormat.format(booking.date), booking.member ?: "", if (booking.description.isNotEmpty()) booking.description else getString(R.string.no_booking_text))
                        pa1.drawText(date.trim(), 10f, 10f, true, false, false, attachment = booking.attachment)
                        val amount = pa1.currencyFormat.format(booking.convertedAmount)
                        pa1.drawText(amount, 10f, 570f, false, false, false, Paint.Align.RIGHT)
                    }
                    pa1.drawText(getString(R.string.pdf_sum), 12f, 15f, true, false, false)
                    pa1.drawText(pa1.currencyFormat.format(total), 12f, 560f, false, false, false, Paint.Align.RIGHT)
                    pa1.startNewPage()
                }

                pa1.drawText(getString(R.string.pdf_kitty_member_value), 12f, 10f, true, true, false)

                // Each row pairs a member name with memberValue for that member; the heading is
                // printed even when the kitty has no members.
                for (member in kitty.members) {
                    pa1.drawText(member, 10f, 10f, true, false, false)
                    pa1.drawText(pa1.currencyFormat.format(kitty.memberValue(member)), 10f, 570f, false, false, false, Paint.Align.RIGHT)
                }
                pa1.startNewPage()
                // Reads the kitty through the builder's own reference, which was given this.kitty
                // at construction, so it is the same project.
                pa1.drawText(pa1.context.getString(R.string.pdf_current_kitty_value, pa1.currencyFormat.format(pa1.kitty.total)), 14f, 10f, true, true, false)

                // Show evaluation for all members
                for (member in kitty.members) {
                    // Each member gets a headed block in which every category is listed, including
                    // categories that have no bookings.
                    pa1.drawText(getString(R.string.pdf_evaluation_for_member, member), 16f, 0f, false, false, true)

                    // Show fraction of category cost on this member (i.e. evaluation of one member)
                    for (category in kitty.categories) {
                        pa1.drawText(getString(R.string.pdf_category_proportion, category), 12f, 10f, true, true, false)
                        for (booking in kitty.bookings.filter { it.subject == category }) {
                            val date = String.format("%s\n%s", pa1.dateFormat.format(booking.date), if (booking.description.isNotEmpty()) booking.description else getString(R.string.no_booking_text))
                            pa1.drawText(date.trim(), 10f, 10f, true, false, false)
                            // Each category booking is split evenly across all members: 90.0 with
                            // three members prints 30.0 in every member's block. This loop only
                            // runs inside the loop over members, so size is at least 1 here.
                            val amount = pa1.currencyFormat.format(booking.convertedAmount / pa1.kitty.members.size.toDouble())
                            pa1.drawText(amount, 10f, 570f, false, false, false, Paint.Align.RIGHT)
                        }
                        pa1.startNewPage()
                    }
                    pa1.drawText(getString(R.string.pdf_category_proportion, getString(R.string.deposit)), 12f, 10f, true, true, false)
                    // Unlike the category shares, deposits are listed only for the member who made
                    // them, and at their full convertedAmount.
                    for (booking in kitty.bookings.filter { it.type == TransactionType.Deposit && it.member == member }) {
                        val date = String.format("%s\n%s", pa1.dateFormat.format(booking.date), if (booking.description.isNotEmpty()) booking.description else getString(R.string.no_booking_text))
                        pa1.drawText(date.trim(), 10f, 10f, true, false, false)
                        val amount = pa1.currencyFormat.format(booking.convertedAmount)
                        pa1.drawText(amount, 10f, 570f, false, false, false, Paint.Align.RIGHT)
                    }

                    pa1.startNewPage()
                    pa1.startNewPage()
                    pa1.drawText(pa1.context.getString(R.string.pdf_your_current_kitty_value, pa1.currencyFormat.format(pa1.kitty.memberValue(member))), 14f, 10f, true, true, false)
                }

                // PdfDocument.writeTo throws IllegalStateException while a page is still open, so
                // the last page, held in page2, is finished first.
                pa1.document.finishPage(pa1.page2)

                pa1.document.writeTo(outputStream)
                outputStream.close()

                // Releases the document after its bytes have been written; the output stream is
                // already closed at this point.
                pa1.document.close()

                // The authority must match a FileProvider declared for the app and the file must
                // lie under one of its configured paths, otherwise getUriForFile throws
                // IllegalArgumentException.
                val evaluationUri = FileProvider.getUriForFile(this, "de.lordenor.masteryachting", evaluationPdf)

                // Share the document as PDF
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "application/pdf"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.kitty_share_subject))
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.kitty_share_body))
                shareIntent.putExtra(Intent.EXTRA_STREAM, evaluationUri)

                // If no app accepts the intent, nothing is shown and the PDF simply remains in
                // filesDir.
                if (shareIntent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_evaluation)))
                }
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
        // Every handled item, share included, returns true so the event counts as consumed.
        return true
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Read back under the same key in onCreate; a null tag is stored as it is.
        savedInstanceState.putString("lastSelectedFragmentTag", currentFragmentTag)
    }

    fun showFragment(fragmentTag: String) {
        // If the settings fragment is on the back stack it is popped first; popBackStack is queued
        // and runs before the transaction committed below.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
        // Detaching keeps the fragment in the FragmentManager under its tag, which is why the
        // lookup below finds it and re-attaches it instead of adding a second copy.
        if (currentFragmentTag != null) {
            fragments[currentFragmentTag]?.let { transaction.detach(it) }
        }
        fragments[fragmentTag]?.let {
            if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
                transaction.attach(it)
            } else {
                transaction.add(R.id.frame_main, it, fragmentTag)
            }
        }
        transaction.commit()
        // Updated at once, while commit only schedules the transaction, so a quick second call
        // still detaches the right fragment.
        currentFragmentTag = fragmentTag
    }

    fun showStartFragment() {
        // Only this method adds to the back stack, so a non-empty stack means the settings
        // fragment is already shown and it is never stacked twice.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
        if (currentFragmentTag != null) {
            fragments[currentFragmentTag]?.let { transaction.detach(it) }
        }
        // A new settings fragment is created on each call; addToBackStack lets back navigation or
        // showFragment's popBackStack undo this replace.
        transaction.replace(R.id.frame_main, KittySettingsFragment.newInstance(kitty.id)).addToBackStack(null).commit()
    }

    companion object {
        private val TAG = KittyActivity::class.java.simpleName

        /**
         * onCreate reads the id back under the same "kitty_id" key.
         */
        fun createIntent(context: Context, id: String): Intent {
            val intent = Intent(context, KittyActivity::class.java)
            intent.putExtra("kitty_id", id)
            return intent
        }

        fun createKitty(realm: Realm, context: Context, kittyId: String, kittyName: String) {
            // RealmList.first(null) yields null for an empty list, so with no Ledger or no
            // currency the function returns without creating anything.
            val currency = realm.where(Ledger::class.java).findFirst()?.currencies?.first(null) ?: return
            // An existing project with the same id is left untouched, so repeated calls with one
            // id do nothing.
            if (realm.where(Project::class.java).equalTo("id", kittyId).findFirst() == null) {
                val kitty = Project().apply {
                    id = kittyId
                    name = kittyName
                    this.currency = currency
                    // Categories start from the default_categories string array, resolved through
                    // the context's resources.
                    categories.addAll(context.resources.getStringArray(R.array.default_categories))
                }
                realm.executeTransaction(SaveTransaction(kitty))
            }
        }

        fun openKitty(context: Context, kittyId: String, kittyName: String) {
            val realm = Realm.getDefaultInstance()
            val runner = SetupKittyRunnable(realm, context, kittyId, kittyName)

            // Guarantees the Ledger row that the non-null assertion below depends on.
            if (realm.where(Ledger::class.java).findFirst() == null) {
                realm.executeTransaction(InsertTransaction(Ledger()))
            }

            val currencies = realm.where(Ledger::class.java).findFirst()!!

            // The same checker, carrying the setup runner, is used in both branches below; the
            // fetch path hands it to ExchangeRateTask wrapped in an ExchangeRateRunner.
            val checker = ExchangeRateChecker(currencies, context, runner, realm)

            // Rates are fetched when no date is stored, or when the stored date is not today.
            // Otherwise the stored rates are checked directly.
            if (currencies.date == null || !AppUtils.isSameDay(currencies.date!!, Date())) {
                val task = ExchangeRateTask(context, ExchangeRateRunner(checker))
                task.execute()
            } else {
                checker.checkExchangeRates()
            }
        }
    }
}
