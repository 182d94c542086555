package de.lordenor.masteryachting.torrarex.model

import app.logbook.model.GeoPoint
import io.realm.annotations.RealmModule

/**
 * The RealmModule that holds the POI model class.
 */
@RealmModule(
    classes = [
        GeoPoint::class
    ]
)
/**
 * Only GeoPoint is registered, so a Realm opened with just this module can store only that class.
 */
class PoiModule
