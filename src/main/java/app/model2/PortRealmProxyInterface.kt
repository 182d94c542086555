package app.model2

import io.realm.RealmList
import java.util.Date

/**
 * The accessors of a Port row, as PortRealmProxy serves them.
 */
interface PortRealmProxyInterface {
    var title: String
    var subtitle: String
    var notes: String
    var address: String
    var phone: String
    var website: String
    var email: String
    var fax: String
    var hours: String
    var rating: String
    var category: String
    var country: String
    var region: String
    var city: String
    var postcode: String
    var street: String
    var code: String
    var state: String
    var owner: String
    var comment: String
    var link: String
    var extra: String
    var tag: String
    var altitude: String
    var label: String
    var items: RealmList<String>
    var date: Date
}
