package app.kitty.ui

import android.content.Context
import android.os.AsyncTask
import app.ApiClient
import app.ledger.types.CurrencyUpsert
import app.ledger.types.Ledger
import io.realm.Realm
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Downloads the exchange rates (per EUR) into the stored Ledger and dates them today, then runs
 * onDone. A failed download keeps the stored rates; onDone runs in either case.
 */
class ExchangeRateTask(context: Context, private val onDone: Runnable) :
    AsyncTask<Void, Void, JSONObject?>() {
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun doInBackground(vararg params: Void): JSONObject? {
        return ApiClient.get(ApiClient.GetPath.ListExchangeRates, null)
    }

    override fun onPostExecute(result: JSONObject?) {
        val rates = result?.optJSONArray("rates")
        if (result != null && !result.optBoolean("error", true) && rates != null) {
            val realm = Realm.getDefaultInstance()
            realm.where(Ledger::class.java).findFirst()?.let { ledger ->
                realm.executeTransaction {
                    for (i in 0 until rates.length()) {
                        val rate = rates.getJSONObject(i)
                        CurrencyUpsert(ledger, rate.getString("code"), rate.getDouble("rate")).execute(it)
                    }
                    ledger.date = Date()
                }
            }
            realm.close()
        }
        if (contextRef.get() != null) onDone.run()
    }
}
