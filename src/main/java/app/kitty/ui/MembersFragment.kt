/*
 * Fragment that lists every member of one kitty through KittyMembersAdapter. The kitty's id
 * travels in the arguments set by newInstance and is looked up in a Realm instance. That instance
 * is opened in onCreateView and closed in onDestroyView, so it lives exactly as long as the view.
 */
package app.kitty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.ledger.types.Project
import de.lordenor.masteryachting.R
import io.realm.Realm
import kotlin.properties.Delegates

/**
 * The balance of every member of the kitty.
 */
class MembersFragment : Fragment() {
    /**
     * Reading this before onCreateView assigns it throws an IllegalStateException.
     */
    private var realm: Realm by Delegates.notNull()

    companion object {
        val TAG: String = MembersFragment::class.java.simpleName
        fun fragmentTag() = TAG

        // The id is stored under "kitty_id", the key onViewCreated reads.
        fun newInstance(kittyId: String): MembersFragment =
                MembersFragment().apply { arguments = Bundle().apply { putString("kitty_id", kittyId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Opened for each new view and paired with the close in onDestroyView.
        realm = Realm.getDefaultInstance()
        return inflater.inflate(R.layout.fragment_recyclerview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the arguments, the id or a matching kitty is missing, the block is skipped: the
        // progress bar stays visible and the list gets no adapter.
        realm.where(Project::class.java).equalTo("id", arguments?.getString("kitty_id")).findFirst()?.let {
            view.findViewById<View>(ViewIds.progressBar).visibility = View.GONE
            view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = KittyMembersAdapter(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realm.close()
    }
}
