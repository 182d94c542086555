/*
 * Sets up the app process: on start it initialises Realm and Crashlytics. If login data is stored,
 * it also turns on analytics, opens a per-account Realm database and loads the stored customer's
 * credentials into the API clients. DatabaseMigration upgrades older database files step by step
 * to schema version 3. refreshViews ends the session by closing and logging out the main activity
 * and then deleting the Realm files. On Android O and later it also registers the channel that
 * waypoint comment pushes post to.
 */
package de.lordenor.masteryachting

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.ApiClient
import app.AppLifecycleCallbacks
import app.model.realm.support.AppUtils
import app.FcmTokenListener
import app.ProgressUpdater
import app.booking.model.Customer
import app.ledger.types.Project
import app.ui.misc.Logger
import app.torrarex.map.TorrarexApi
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import de.lordenor.masteryachting.kitty.KittyModule
import de.lordenor.masteryachting.main.MainActivity
import de.lordenor.masteryachting.model.lists.ListRealmConfiguration
import de.lordenor.masteryachting.torrarex.TorrarexModule
import io.fabric.sdk.android.Fabric
import io.realm.DynamicRealm
import app.model2.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.kotlin.where
import java.util.Date

class MyApplication : Application() {
    /**
     * Registered in onCreate and unregistered in onTerminate, so the same instance must be kept
     * for both calls.
     */
    private val lifecycleCallbacks = AppLifecycleCallbacks(this)
    /**
     * Only read by refreshViews; each use is a null-safe call, so a null value just skips the
     * activity steps.
     */
    var mainActivity: MainActivity? = null

    companion object {

        @JvmStatic
        fun initRealm(email: String, context: Context) {
            val config = RealmConfiguration.Builder()
            config.name("database_" + email + ".realm")
            // Must match the last step of DatabaseMigration; a file at a lower version is passed
            // through the migration when it is opened.
            config.schemaVersion(3)
            val module1 = MasterYachtingModule()
            val module2 = TorrarexModule()
            val module3 = KittyModule()
            config.modules(module1, module2, module3)
            config.migration(DatabaseMigration())

            Realm.setDefaultConfiguration(config.build())

            // Runs only once per account
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The flag is keyed by email in the default preferences; once it is set to true, this
            // block is skipped for that account on every later start.
            if (!sharedPreferences.getBoolean("kitty_update_" + email, false)) {
                val backgroundRealm = Realm.getDefaultInstance()
                val projects = backgroundRealm.where<Project>().findAll()
                // All Project objects of the account are handed to ProgressUpdater, which runs as
                // one write transaction.
                backgroundRealm.executeTransaction(ProgressUpdater(projects))
                // This instance is opened only for the update, so it is closed right after it.
                backgroundRealm.close()
                sharedPreferences.edit().putBoolean("kitty_update_" + email, true).apply()
            }
        }

        /**
         * If no Customer has this id, ApiClient and TorrarexApi keep whatever userAuth they already
         * held.
         */
        @JvmStatic
        fun loadUserData(addressId: String) {
            val realm = Realm.getDefaultInstance()
            val customer = realm.where<Customer>().equalTo("id", addressId).findFirst()

            if(customer != null) {
                ApiClient.userAuth = customer.userAuth
                TorrarexApi.apiInstance.userAuth = customer.torrarexUserAuth
            }
            realm.close()
        }
    }

    class DatabaseMigration : RealmMigration {
        /**
         * Upgrades one version at a time, and each block raises currentOldVersion so the next
         * block runs in the same call. For example, a file at version 1 skips the Currency/Kitty
         * block, adds Contract.checkinId and moves to 2, then gets Booking.amountInBaseCurrency.
         */
        override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
            // A null realm or schema leaves the file unchanged.
            realm ?: return
            val schema = realm.schema ?: return

            var currentOldVersion = oldVersion

            if (currentOldVersion == 0L) {

                // Currency is created first because Currencies, Booking and Kitty all link to it,
                // and Booking comes before Kitty because Kitty lists bookings.
                val currencyTypeClass = schema.create("Currency")
                        .addField("code", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("rate", Double::class.java)

                schema.create("Currencies")
                        .addRealmListField("currencies", currencyTypeClass)
                        .addField("lastUpdate", Date::class.java)

                val bookingClass =
                        schema.create("Booking")
                                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                                .addField("amount", Double::class.java)
                                .addRealmObjectField("_currency", currencyTypeClass)
                                .addField("date", Date::class.java)
                                .addField("description", String::class.java)
                                .addField("image", String::class.java)
                                .addField("member", String::class.java)
                                .addField("category", String::class.java)
                                .addField("type", String::class.java)
                                .addField("subtype", String::class.java)

                schema.create("Kitty")
                        .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String::class.java)
                        .addRealmObjectField("_currency", currencyTypeClass)
                        .addRealmListField("members", String::class.java)
                        .addRealmListField("categories", String::class.java)
                        .addRealmListField("bookings", bookingClass)
                        .addField("lastUpload", Date::class.java)

                currentOldVersion++
            }
            if (currentOldVersion == 1L) {
                // Contract must already exist in the schema at version 1; otherwise the !! throws
                // and the migration fails.
                val cls = schema.get("Contract")!!
                cls.addField("checkinId", String::class.java)

                currentOldVersion++
            }
            // Final step up to the version set in initRealm; nothing after it reads
            // currentOldVersion.
            if(currentOldVersion == 2L) {
                val cls = schema.get("Booking")!!
                cls.addField("amountInBaseCurrency", Double::class.java)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Realm.init must run before any other Realm call, including initRealm below.
        Realm.init(this)
        Fabric.with(this, Crashlytics())

        // Login data lives in its own private preferences file; both email and address id must be
        // present for the user to count as logged in.
        val sharedPreferences: SharedPreferences = getSharedPreferences(getString(R.string.preference_login_data), android.content.Context.MODE_PRIVATE)
        val email = sharedPreferences.getString("email", null)
        val addressId = sharedPreferences.getString("address_id", null)

        if(email != null && addressId != null) {
            Logger.logDebug("Logged in with: " + email + " - address id: " + addressId)

            val analytics = AppUtils.initAnalytics(this)
            analytics.setUserId(addressId)

            analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)

            // initRealm must come first, since loadUserData reads from the default Realm that it
            // configures.
            initRealm(email, this)
            loadUserData(addressId)
        }
        else {
            // Not logged in: token_registered holds the userAuth stored by RegisterPushTask. If it
            // is set, the current FCM instance id is fetched and handed to FcmTokenListener
            // together with it.
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val token_registered = defaultSharedPreferences.getString("token_registered", null)
            if(token_registered != null) {
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(FcmTokenListener(this, token_registered));
            }
        }

        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val manager = getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            // wp_comments is the channel id that MyFirebaseMessagingService uses for waypoint
            // comment notifications.
            val notificationChannel = NotificationChannel("wp_comments", getString(R.string.torrarex_waypoint_comments), NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }

    fun refreshViews() {
        // The activity's databases are closed first, because Realm.deleteRealm throws while
        // instances of that file are still open.
        mainActivity?.closeDatabases()
        mainActivity?.logout()

        // Null when initRealm never ran in this process, for example when no login was stored at
        // start; then only the list database is deleted.
        val modelRealmDefaultConfig = Realm.getDefaultConfiguration()
        if (modelRealmDefaultConfig != null) {
            Realm.deleteRealm(modelRealmDefaultConfig)
        }
        Realm.deleteRealm(ListRealmConfiguration.configuration)
    }
}
