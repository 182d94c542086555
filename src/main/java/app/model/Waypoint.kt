package app.model

import app.model2.PortRealmProxyInterface
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

/**
 * Every text field defaults to an empty string rather than null, so a new waypoint can be read
 * without null checks; date defaults to the moment of creation.
 */
open class Waypoint : RealmObject(), PortRealmProxyInterface
{
    override var title: String = ""
    override var subtitle: String = ""
    override var notes: String = ""
    override var address: String = ""
    override var phone: String = ""
    override var website: String = ""
    override var email: String = ""
    override var fax: String = ""
    override var hours: String = ""
    override var rating: String = ""
    override var category: String = ""
    override var country: String = ""
    override var region: String = ""
    override var city: String = ""
    override var postcode: String = ""
    override var street: String = ""
    override var code: String = ""
    override var state: String = ""
    override var owner: String = ""
    override var comment: String = ""
    override var link: String = ""
    override var extra: String = ""
    override var tag: String = ""
    override var altitude: String = ""
    override var label: String = ""
    override var items: RealmList<String> = RealmList<String>()
    override var date: Date = Date()
}
