/*
 * Shows the ledger's currencies as a list of values converted from one base currency and amount.
 * The fragment opens a Realm when its view is created, loads the first Ledger, takes its first
 * currency as the base, and closes the Realm when the view is destroyed. The inner adapter formats
 * each row from the fragment's baseCurrency and baseAmount, so changing either one requires the
 * list to be rebound. Row taps go to CurrencyClickListener, drags go through ItemTouchHelper with
 * ReorderCallback, and amount changes go through the dialog opened by showChangeAmountDialog.
 */
package app.kitty.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.ledger.types.CurrencyAmount
import app.ledger.types.Ledger
import app.ledger.types.currency
import app.ledger.types.lastUpdate
import de.lordenor.masteryachting.R
import io.realm.Realm
import java.text.DateFormat
import java.text.NumberFormat
import kotlin.properties.Delegates

class CurrencyConverterFragment : Fragment() {

  companion object {
    @Suppress("unused")
    val TAG: String = CurrencyConverterFragment::class.java.simpleName
    fun fragmentTag() = TAG

    fun newInstance(): CurrencyConverterFragment {
      return CurrencyConverterFragment().apply {
        arguments = Bundle().apply {
        }
      }
    }
  }

  /**
   * These are set in onViewCreated, and reading one before it is assigned throws
   * IllegalStateException. For that reason the adapter is only created once the ledger and the
   * base currency are both set.
   */
  internal var realm: Realm by Delegates.notNull()
  internal var currencies: Ledger by Delegates.notNull()
  internal var baseCurrency: CurrencyAmount by Delegates.notNull()
  // Amount in the base currency that all listed rates are scaled by
  internal var baseAmount = 1.0
  /**
   * Uses the default locale and always shows exactly two decimals, so 15 becomes 15.00 in an
   * English locale.
   */
  private val numberFormat: NumberFormat = NumberFormat.getInstance().apply {
    minimumFractionDigits = 2
    maximumFractionDigits = 2
  }
  internal lateinit var itemTouchHelper: ItemTouchHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The Realm is opened for each view and closed in onDestroyView, so the ledger objects read
    // through it are only used while the view exists.
    realm = Realm.getDefaultInstance()
    return inflater.inflate(R.layout.fragment_kitty_currency_converter, container, false).apply {
    }
  }

  // the rate dialog parses with the same format
  internal fun getNumberFormat() = numberFormat

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    val ledger = realm.where(Ledger::class.java).findFirst()
    if (ledger != null) {
      currencies = ledger
      // The first entry of the list becomes the base. With an empty list, the default null means
      // the RecyclerView never gets an adapter.
      val baseCurrencyId = currencies.currencies.first(null)
      if (baseCurrencyId != null) {
        baseCurrency = baseCurrencyId
        val lastUpdate = currencies.lastUpdate
        if (lastUpdate != null) {
          requireView().findViewById<TextView>(ViewIds.textView_currencies_last_update).text =
              getString(R.string.currencies_last_update, DateFormat.getDateInstance().format(lastUpdate))
        } else {
          requireView().findViewById<TextView>(ViewIds.textView_currencies_last_update).text = getString(R.string.currencies_last_update, "-")
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView_currencies).apply {
          layoutManager = LinearLayoutManager(requireContext())
          adapter = CurrencyAdapter()
          // Drag flags UP and DOWN with swipe flags 0 allow vertical reordering only.
          itemTouchHelper = ItemTouchHelper(ReorderCallback(this@CurrencyConverterFragment, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0))
          itemTouchHelper.attachToRecyclerView(this)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    realm.close()
  }

  internal fun showChangeAmountDialog() {

    val dialogView: View = View.inflate(requireContext(), R.layout.dialog_kitty_change_amount, null as ViewGroup?)
    val builder = AlertDialog.Builder(requireContext())
    builder.setTitle(R.string.change_amount)
    builder.setView(dialogView)
    // Neither button gets a click handler here. The dialog and its view are passed to
    // DialogShowListener once the dialog is shown.
    builder.setPositiveButton(android.R.string.ok, null)
    builder.setNegativeButton(android.R.string.cancel, null)
    val dialog = builder.create()
    dialog.setOnShowListener(DialogShowListener(this, dialog, dialogView))
    dialog.show()
  }

  inner class CurrencyAdapter : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    // the fragment that owns this list, for the drag listener
    val fragment: CurrencyConverterFragment
      get() = this@CurrencyConverterFragment

    inner class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      // the adapter this row belongs to, for the drag listener
      val adapter: CurrencyAdapter
        get() = this@CurrencyAdapter

      init {
        view.setOnClickListener(CurrencyClickListener(this, this@CurrencyConverterFragment, this@CurrencyAdapter))
      }
    }

    override fun getItemCount(): Int {
      return currencies.currencies.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): CurrencyViewHolder {
      return CurrencyViewHolder(LayoutInflater.from(group.context).inflate(R.layout.item_kitty_currency, group, false))
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {

      // A null entry returns early and leaves the recycled row showing its previous content.
      val currencyAmount = currencies.currencies[position] ?: return

      holder.itemView.apply {
        findViewById<TextView>(ViewIds.textView_currency).apply {
          text = String.format("%s - %s", currencyAmount.code, currencyAmount.currency?.displayName ?: "")
        }
        findViewById<TextView>(ViewIds.textView_currency_rate).apply {
          // Example: with a base rate of 2.0, a row rate of 3.0 and a baseAmount of 10, the rate
          // is 1.5 and the text is 15.00. The base row itself shows baseAmount when its rate is
          // nonzero.
          val rate = currencyAmount.rate / baseCurrency.rate
          text = numberFormat.format(baseAmount * rate)
          // Both branches set the typeface and the background because holders are recycled and
          // would otherwise keep the base row's bold gray styling.
          if (currencyAmount == baseCurrency) {
            typeface = Typeface.DEFAULT_BOLD
            holder.itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
          } else {
            typeface = Typeface.DEFAULT
            val outValue = TypedValue()
            this@CurrencyConverterFragment.context?.theme?.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            holder.itemView.setBackgroundResource(outValue.resourceId)
          }
        }
        findViewById<ImageView>(ViewIds.imageView_reorder).apply {
          // The top row, whose entry is the base when the list loads, shows no drag handle.
          visibility = if (holder.adapterPosition == 0) View.GONE else View.VISIBLE
          // The handle's touch events go to DragStartListener, which is given this holder.
          setOnTouchListener(DragStartListener(holder))
        }
      }
    }
  }
}
