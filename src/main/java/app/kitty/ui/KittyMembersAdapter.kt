/*
 * Lists a project's members with each one's balance in the project's currency, one row per entry
 * of kitty.members, read straight from the project at every count and bind.
 */
package app.kitty.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ledger.types.Project
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.kitty.views.ValueTextView

class KittyMembersAdapter(val kitty: Project) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = kitty.members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            MemberViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_kitty_member, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MemberViewHolder).bind(kitty.members[position])
    }

    inner class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A null entry is skipped, leaving the row's views as they were.
         */
        fun bind(member: String?) {
            if (member != null) {
                itemView.findViewById<TextView>(R.id.textView_member).text = member
                // The balance comes from getMemberBalance for this name, converted to Float for
                // display.
                itemView.findViewById<ValueTextView>(R.id.textView_value).setValue(kitty.getMemberBalance(member).toFloat(), kitty.requireCurrency())
            }
        }

    }

}
