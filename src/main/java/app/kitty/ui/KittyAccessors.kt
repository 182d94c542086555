/*
 * Top-level and extension functions that give the kitty listeners and callbacks other names for
 * the fields and methods of their fragments, activities and ledger types. Each one is a single
 * read, write or forwarding call with no logic of its own, so the behaviour lives entirely in the
 * members it reaches.
 */
package app.kitty.ui

import app.ledger.types.CurrencyAmount
import app.ledger.types.Project
import app.ledger.types.Transaction
import de.lordenor.masteryachting.kitty.BookingActivity
import de.lordenor.masteryachting.kitty.DisperseActivity
import java.util.Date

// The names under which the kitty's listeners and callbacks reach their screen's state.

fun getKittyOf(presenter: KittySettingsFragment) = presenter.kitty
/**
 * The realm, adapter and currencies are handed out as the fragment holds them.
 */
fun getRealmOf(presenter: KittySettingsFragment) = presenter.realm
fun getAdapterOf(presenter: KittySettingsFragment) = presenter.adapter
fun getCurrenciesOf(presenter: KittySettingsFragment) = presenter.currencies
/**
 * setActive writes the fragment's flag and isActiveOf reads it back.
 */
fun setActive(presenter: KittySettingsFragment, active: Boolean) { presenter.active = active }
fun KittySettingsFragment.isActiveOf() = active
fun changeCurrency(presenter: KittySettingsFragment, currency: CurrencyAmount) = presenter.changeCurrency(currency)

fun BookingsFragment.getKittyOf() = kitty

fun getKittyForActivity(activity: BookingActivity) = activity.kitty
fun getPhotoPath(activity: BookingActivity) = activity.photoPath
fun setPhotoPath(activity: BookingActivity, path: String?) { activity.photoPath = path }
fun showDeleteDialogFor(activity: BookingActivity) = activity.showDeleteDialog()
/**
 * These four forward to the activity's checked-state queries for the deposit and withdrawal
 * choices.
 */
fun isDepositFirst(activity: BookingActivity) = activity.isDepositFirstChecked()
fun isDepositSecond(activity: BookingActivity) = activity.isDepositSecondChecked()
fun isWithdrawFirst(activity: BookingActivity) = activity.isWithdrawFirstChecked()
fun isWithdrawSecond(activity: BookingActivity) = activity.isWithdrawSecondChecked()
fun getMultiSelect(activity: BookingActivity) = activity.multiSelect
fun setMultiSelect(activity: BookingActivity, value: Boolean) { activity.multiSelect = value }

fun disperse(activity: DisperseActivity) = activity.disperse()
fun DisperseActivity.getProject() = kitty
/**
 * requireCategories and requireTransactions return the lists as they are; getTransactions returns
 * the same bookings list as requireTransactions.
 */
fun Project.getMembers() = members
fun Project.getBalance(member: String) = getMemberBalance(member)
fun Project.getTransactions() = bookings
fun Project.requireCategories() = categories
fun Project.requireTransactions() = bookings
/**
 * Only forwards to getTotalDeposits.
 */
fun Project.calcOverallDeposits() = getTotalDeposits()
fun Transaction.setDateValue(value: Date) { date = value }
fun Transaction.setAmount(value: Double) { amount = value }
fun Transaction.setConvertedAmount(value: Double) { convertedAmount = value }
fun Transaction.setMemberName(value: String) { memberName = value }
/**
 * Returns the booking's subject, not its category.
 */
fun Transaction.nameCategory() = subject

fun CurrencyConverterFragment.setBaseAmount(value: Double) { baseAmount = value }
/**
 * The kitty's id is what is used as its uuid here.
 */
fun Project.getUuid() = id
