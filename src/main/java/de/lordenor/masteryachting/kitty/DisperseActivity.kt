/*
 * Shows the members of one Realm-stored Project, found by the "kitty_id" intent extra, and when
 * its button is tapped runs one Realm transaction, reports RESULT_OK and closes. onCreate opens
 * the default Realm, and onDestroy closes it. Views are read through a lazily built id-to-view
 * map.
 */
package de.lordenor.masteryachting.kitty

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lordenor.masteryachting.R
import app.ViewIds
import app.kitty.ui.DisperseButtonListener
import app.kitty.ui.DisperseTransaction
import app.kitty.ui.KittyMembersAdapter
import app.ledger.types.Project
import io.realm.Realm
import java.util.Date
import kotlin.properties.Delegates

class DisperseActivity : AppCompatActivity() {

    var viewCache: HashMap<Int, View?>? = null;

    var realm: Realm by Delegates.notNull();
    /**
     * Stays unassigned when no Project has that id; reading it then throws, and the list and
     * button get no adapter or listener.
     */
    var kitty: Project by Delegates.notNull();

    internal fun disperse() {
        val date = Date();
        realm.executeTransaction(DisperseTransaction(this, date));

        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitty_disperse);

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true);
        val kittyuuid = intent.getStringExtra("kitty_id");

        this.realm = Realm.getDefaultInstance();
        val ulist = realm.where(Project::class.java).equalTo("id", kittyuuid).findFirst();

        if (ulist != null) {
            kitty = ulist;

            (this.findCachedViewById(ViewIds.recyclerView_members) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            (this.findCachedViewById(ViewIds.recyclerView_members) as RecyclerView).adapter = KittyMembersAdapter(kitty);

            (this.findCachedViewById(ViewIds.button_disperse) as Button).setOnClickListener(DisperseButtonListener(this));
        }
    }

    override fun onDestroy() {
        super.onDestroy();

        realm.close();
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item makes the safe call yield null, so it falls through to the superclass.
        if (item?.itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Looks up a view once and keeps it for later calls with the same id.
    fun findCachedViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap();
        }
        var view = viewCache!![viewId];
        // A null lookup result is stored as null, so ids with no view are searched again on every
        // call.
        if (view == null) {
            view = this.findViewById<View>(viewId);
            viewCache!![viewId] = view;
        }
        return view;
    }
}
