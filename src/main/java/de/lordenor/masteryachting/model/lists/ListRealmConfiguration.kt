/*
 * Defines the Realm configuration for the lists.realm file, with the list model classes as its
 * schema, schema version 2 and a migration for older files. Realm runs ListMigration with the
 * file's stored version when that is below 2. The first step advances a local counter so that the
 * second step runs in the same pass.
 */
package de.lordenor.masteryachting.model.lists

import app.model.BookingDetails
import app.model.Contact
import app.model.Contract
import app.model.Invoice
import app.model.Reservation
import app.model.Waypoint
import io.realm.DynamicRealm
import app.model2.FieldAttribute
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.annotations.RealmModule
import java.util.Date

internal object ListRealmConfiguration {
    @JvmStatic
    val configuration: RealmConfiguration = RealmConfiguration.Builder()
            .name("lists.realm")
            .schemaVersion(2)
            .modules(ListModule())
            .migration(ListMigration())
            .build()

    @RealmModule(classes = [BookingDetails::class, Invoice::class, Contract::class, Reservation::class, Waypoint::class, Contact::class])
    class ListModule

    class ListMigration : RealmMigration {
        override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
            // Mutable copy of the start version: a file at 0 runs the Extra step, is bumped to 1
            // and then runs the Checkin step; a file at 1 runs only the Checkin step.
            var version = oldVersion
            val schema = realm.schema

            if (version == 0L) {
                schema.create("Extra")
                        .addField("extra", String::class.java, FieldAttribute.REQUIRED)
                        .addField("extra_en", String::class.java, FieldAttribute.REQUIRED)
                        .addField("extraDescription", String::class.java, FieldAttribute.REQUIRED)
                        .addField("extraDescriptionEn", String::class.java, FieldAttribute.REQUIRED)
                        .addField("price", String::class.java, FieldAttribute.REQUIRED)
                        .addField("paymentType", String::class.java, FieldAttribute.REQUIRED)
                        .addField("whenTopay", String::class.java, FieldAttribute.REQUIRED)

                // The !! makes the migration throw if the schema holds no Boat or Extra class;
                // Extra was created just above.
                val boat = schema.get("Boat")!!
                val extra = schema.get("Extra")!!
                boat.addRealmListField("extras", extra)

                version++
            }

            if (version == 1L) {
                // Checkin gets id as a required primary key, so its values must be unique per
                // object.
                schema.create("Checkin")
                        .addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                        .addField("Name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Ansprech", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Strasse", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Ort", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Plz", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Land", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Pier", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Tel1", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Tel2", String::class.java, FieldAttribute.REQUIRED)
                        .addField("Tel3", String::class.java, FieldAttribute.REQUIRED)
                        .addField("lastUpdate", Date::class.java, FieldAttribute.REQUIRED)
            }
        }
    }
}
