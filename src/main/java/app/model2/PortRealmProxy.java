// Proxy of Waypoint over the "Port" table: each accessor reads or writes its column of the row in proxyState.
package app.model2;

import io.realm.*;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.exceptions.RealmException;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.Waypoint;

public class PortRealmProxy extends Waypoint implements RealmObjectProxy {

    public static final class PortColumnInfo extends ColumnInfo {
        public long titleColumn;
        public long subtitleColumn;
        public long notesColumn;
        public long addressColumn;
        public long phoneColumn;
        public long websiteColumn;
        public long emailColumn;
        public long faxColumn;
        public long hoursColumn;
        public long ratingColumn;
        public long categoryColumn;
        public long countryColumn;
        public long regionColumn;
        public long cityColumn;
        public long postcodeColumn;
        public long streetColumn;
        public long codeColumn;
        public long stateColumn;
        public long ownerColumn;
        public long commentColumn;
        public long linkColumn;
        public long extraColumn;
        public long tagColumn;
        public long altitudeColumn;
        public long labelColumn;
        public long itemsColumn;
        public long dateColumn;
        public long maxColumnIndexValue;

        public PortColumnInfo(OsSchemaInfo schemaInfo) {
            super(27, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Port");
            this.titleColumn = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColumn = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.notesColumn = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.addressColumn = addColumnDetails("address", "address", objectSchemaInfo);
            this.phoneColumn = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.websiteColumn = addColumnDetails("website", "website", objectSchemaInfo);
            this.emailColumn = addColumnDetails("email", "email", objectSchemaInfo);
            this.faxColumn = addColumnDetails("fax", "fax", objectSchemaInfo);
            this.hoursColumn = addColumnDetails("hours", "hours", objectSchemaInfo);
            this.ratingColumn = addColumnDetails("rating", "rating", objectSchemaInfo);
            this.categoryColumn = addColumnDetails("category", "category", objectSchemaInfo);
            this.countryColumn = addColumnDetails("country", "country", objectSchemaInfo);
            this.regionColumn = addColumnDetails("region", "region", objectSchemaInfo);
            this.cityColumn = addColumnDetails("city", "city", objectSchemaInfo);
            this.postcodeColumn = addColumnDetails("postcode", "postcode", objectSchemaInfo);
            this.streetColumn = addColumnDetails("street", "street", objectSchemaInfo);
            this.codeColumn = addColumnDetails("code", "code", objectSchemaInfo);
            this.stateColumn = addColumnDetails("state", "state", objectSchemaInfo);
            this.ownerColumn = addColumnDetails("owner", "owner", objectSchemaInfo);
            this.commentColumn = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.linkColumn = addColumnDetails("link", "link", objectSchemaInfo);
            this.extraColumn = addColumnDetails("extra", "extra", objectSchemaInfo);
            this.tagColumn = addColumnDetails("tag", "tag", objectSchemaInfo);
            this.altitudeColumn = addColumnDetails("altitude", "altitude", objectSchemaInfo);
            this.labelColumn = addColumnDetails("label", "label", objectSchemaInfo);
            this.itemsColumn = addColumnDetails("items", "items", objectSchemaInfo);
            this.dateColumn = addColumnDetails("date", "date", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PortColumnInfo src = (PortColumnInfo) rawSrc;
            final PortColumnInfo dst = (PortColumnInfo) rawDst;
            dst.titleColumn = src.titleColumn;
            dst.subtitleColumn = src.subtitleColumn;
            dst.notesColumn = src.notesColumn;
            dst.addressColumn = src.addressColumn;
            dst.phoneColumn = src.phoneColumn;
            dst.websiteColumn = src.websiteColumn;
            dst.emailColumn = src.emailColumn;
            dst.faxColumn = src.faxColumn;
            dst.hoursColumn = src.hoursColumn;
            dst.ratingColumn = src.ratingColumn;
            dst.categoryColumn = src.categoryColumn;
            dst.countryColumn = src.countryColumn;
            dst.regionColumn = src.regionColumn;
            dst.cityColumn = src.cityColumn;
            dst.postcodeColumn = src.postcodeColumn;
            dst.streetColumn = src.streetColumn;
            dst.codeColumn = src.codeColumn;
            dst.stateColumn = src.stateColumn;
            dst.ownerColumn = src.ownerColumn;
            dst.commentColumn = src.commentColumn;
            dst.linkColumn = src.linkColumn;
            dst.extraColumn = src.extraColumn;
            dst.tagColumn = src.tagColumn;
            dst.altitudeColumn = src.altitudeColumn;
            dst.labelColumn = src.labelColumn;
            dst.itemsColumn = src.itemsColumn;
            dst.dateColumn = src.dateColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Port", 27, 0);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("website", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("fax", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("hours", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("rating", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("region", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("city", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("postcode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("street", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("state", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("owner", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("comment", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("extra", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("tag", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("altitude", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("label", RealmFieldType.STRING, false, false, true);
        builder.addPersistedValueListProperty("items", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public PortColumnInfo columnInfo;
    public ProxyState<Waypoint> proxyState;
    public RealmList<String> itemsRealmList;

    public PortRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PortColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Waypoint>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleColumn);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.row.setString(columnInfo.titleColumn, value);
    }

    @Override
    public String getSubtitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.subtitleColumn);
    }

    @Override
    public void setSubtitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subtitle' to null.");
            }
            row.getTable().setString(columnInfo.subtitleColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subtitle' to null.");
        }
        proxyState.row.setString(columnInfo.subtitleColumn, value);
    }

    @Override
    public String getNotes() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.notesColumn);
    }

    @Override
    public void setNotes(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
            }
            row.getTable().setString(columnInfo.notesColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
        }
        proxyState.row.setString(columnInfo.notesColumn, value);
    }

    @Override
    public String getAddress() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.addressColumn);
    }

    @Override
    public void setAddress(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            row.getTable().setString(columnInfo.addressColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
        }
        proxyState.row.setString(columnInfo.addressColumn, value);
    }

    @Override
    public String getPhone() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.phoneColumn);
    }

    @Override
    public void setPhone(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phone' to null.");
            }
            row.getTable().setString(columnInfo.phoneColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phone' to null.");
        }
        proxyState.row.setString(columnInfo.phoneColumn, value);
    }

    @Override
    public String getWebsite() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.websiteColumn);
    }

    @Override
    public void setWebsite(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'website' to null.");
            }
            row.getTable().setString(columnInfo.websiteColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'website' to null.");
        }
        proxyState.row.setString(columnInfo.websiteColumn, value);
    }

    @Override
    public String getEmail() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.emailColumn);
    }

    @Override
    public void setEmail(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
            }
            row.getTable().setString(columnInfo.emailColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        proxyState.row.setString(columnInfo.emailColumn, value);
    }

    @Override
    public String getFax() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.faxColumn);
    }

    @Override
    public void setFax(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fax' to null.");
            }
            row.getTable().setString(columnInfo.faxColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fax' to null.");
        }
        proxyState.row.setString(columnInfo.faxColumn, value);
    }

    @Override
    public String getHours() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.hoursColumn);
    }

    @Override
    public void setHours(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hours' to null.");
            }
            row.getTable().setString(columnInfo.hoursColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hours' to null.");
        }
        proxyState.row.setString(columnInfo.hoursColumn, value);
    }

    @Override
    public String getRating() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.ratingColumn);
    }

    @Override
    public void setRating(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
            }
            row.getTable().setString(columnInfo.ratingColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rating' to null.");
        }
        proxyState.row.setString(columnInfo.ratingColumn, value);
    }

    @Override
    public String getCategory() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.categoryColumn);
    }

    @Override
    public void setCategory(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            }
            row.getTable().setString(columnInfo.categoryColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
        }
        proxyState.row.setString(columnInfo.categoryColumn, value);
    }

    @Override
    public String getCountry() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.countryColumn);
    }

    @Override
    public void setCountry(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.getTable().setString(columnInfo.countryColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        proxyState.row.setString(columnInfo.countryColumn, value);
    }

    @Override
    public String getRegion() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.regionColumn);
    }

    @Override
    public void setRegion(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'region' to null.");
            }
            row.getTable().setString(columnInfo.regionColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'region' to null.");
        }
        proxyState.row.setString(columnInfo.regionColumn, value);
    }

    @Override
    public String getCity() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.cityColumn);
    }

    @Override
    public void setCity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
            }
            row.getTable().setString(columnInfo.cityColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'city' to null.");
        }
        proxyState.row.setString(columnInfo.cityColumn, value);
    }

    @Override
    public String getPostcode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.postcodeColumn);
    }

    @Override
    public void setPostcode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postcode' to null.");
            }
            row.getTable().setString(columnInfo.postcodeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'postcode' to null.");
        }
        proxyState.row.setString(columnInfo.postcodeColumn, value);
    }

    @Override
    public String getStreet() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.streetColumn);
    }

    @Override
    public void setStreet(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
            }
            row.getTable().setString(columnInfo.streetColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'street' to null.");
        }
        proxyState.row.setString(columnInfo.streetColumn, value);
    }

    @Override
    public String getCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.codeColumn);
    }

    @Override
    public void setCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().setString(columnInfo.codeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        proxyState.row.setString(columnInfo.codeColumn, value);
    }

    @Override
    public String getState() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.stateColumn);
    }

    @Override
    public void setState(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            }
            row.getTable().setString(columnInfo.stateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
        }
        proxyState.row.setString(columnInfo.stateColumn, value);
    }

    @Override
    public String getOwner() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.ownerColumn);
    }

    @Override
    public void setOwner(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'owner' to null.");
            }
            row.getTable().setString(columnInfo.ownerColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'owner' to null.");
        }
        proxyState.row.setString(columnInfo.ownerColumn, value);
    }

    @Override
    public String getComment() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.commentColumn);
    }

    @Override
    public void setComment(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comment' to null.");
            }
            row.getTable().setString(columnInfo.commentColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'comment' to null.");
        }
        proxyState.row.setString(columnInfo.commentColumn, value);
    }

    @Override
    public String getLink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.linkColumn);
    }

    @Override
    public void setLink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
            }
            row.getTable().setString(columnInfo.linkColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
        }
        proxyState.row.setString(columnInfo.linkColumn, value);
    }

    @Override
    public String getExtra() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.extraColumn);
    }

    @Override
    public void setExtra(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
            }
            row.getTable().setString(columnInfo.extraColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'extra' to null.");
        }
        proxyState.row.setString(columnInfo.extraColumn, value);
    }

    @Override
    public String getTag() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tagColumn);
    }

    @Override
    public void setTag(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tag' to null.");
            }
            row.getTable().setString(columnInfo.tagColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tag' to null.");
        }
        proxyState.row.setString(columnInfo.tagColumn, value);
    }

    @Override
    public String getAltitude() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.altitudeColumn);
    }

    @Override
    public void setAltitude(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'altitude' to null.");
            }
            row.getTable().setString(columnInfo.altitudeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'altitude' to null.");
        }
        proxyState.row.setString(columnInfo.altitudeColumn, value);
    }

    @Override
    public String getLabel() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.labelColumn);
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
            }
            row.getTable().setString(columnInfo.labelColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'label' to null.");
        }
        proxyState.row.setString(columnInfo.labelColumn, value);
    }

    @Override
    public RealmList<String> getItems() {
        proxyState.realm.checkIfValid();
        if (itemsRealmList != null) {
            return itemsRealmList;
        }
        OsList osList = proxyState.row.getValueList(columnInfo.itemsColumn, RealmFieldType.STRING_LIST);
        itemsRealmList = new RealmList<String>(String.class, osList, proxyState.realm);
        return itemsRealmList;
    }

    @Override
    public void setItems(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("items")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.itemsColumn, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public Date getDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getDate(columnInfo.dateColumn);
    }

    @Override
    public void setDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row.getTable().setDate(columnInfo.dateColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.row.setDate(columnInfo.dateColumn, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static PortColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PortColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose primary key matches the JSON's is reused; otherwise a new row is made.
     */
    public static Waypoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        Waypoint obj = null;
        obj = realm.createObjectInternal(Waypoint.class, true, excludeFields);
        if (json.has("title")) {
            obj.setTitle(json.isNull("title") ? null : json.getString("title"));
        }
        if (json.has("subtitle")) {
            obj.setSubtitle(json.isNull("subtitle") ? null : json.getString("subtitle"));
        }
        if (json.has("notes")) {
            obj.setNotes(json.isNull("notes") ? null : json.getString("notes"));
        }
        if (json.has("address")) {
            obj.setAddress(json.isNull("address") ? null : json.getString("address"));
        }
        if (json.has("phone")) {
            obj.setPhone(json.isNull("phone") ? null : json.getString("phone"));
        }
        if (json.has("website")) {
            obj.setWebsite(json.isNull("website") ? null : json.getString("website"));
        }
        if (json.has("email")) {
            obj.setEmail(json.isNull("email") ? null : json.getString("email"));
        }
        if (json.has("fax")) {
            obj.setFax(json.isNull("fax") ? null : json.getString("fax"));
        }
        if (json.has("hours")) {
            obj.setHours(json.isNull("hours") ? null : json.getString("hours"));
        }
        if (json.has("rating")) {
            obj.setRating(json.isNull("rating") ? null : json.getString("rating"));
        }
        if (json.has("category")) {
            obj.setCategory(json.isNull("category") ? null : json.getString("category"));
        }
        if (json.has("country")) {
            obj.setCountry(json.isNull("country") ? null : json.getString("country"));
        }
        if (json.has("region")) {
            obj.setRegion(json.isNull("region") ? null : json.getString("region"));
        }
        if (json.has("city")) {
            obj.setCity(json.isNull("city") ? null : json.getString("city"));
        }
        if (json.has("postcode")) {
            obj.setPostcode(json.isNull("postcode") ? null : json.getString("postcode"));
        }
        if (json.has("street")) {
            obj.setStreet(json.isNull("street") ? null : json.getString("street"));
        }
        if (json.has("code")) {
            obj.setCode(json.isNull("code") ? null : json.getString("code"));
        }
        if (json.has("state")) {
            obj.setState(json.isNull("state") ? null : json.getString("state"));
        }
        if (json.has("owner")) {
            obj.setOwner(json.isNull("owner") ? null : json.getString("owner"));
        }
        if (json.has("comment")) {
            obj.setComment(json.isNull("comment") ? null : json.getString("comment"));
        }
        if (json.has("link")) {
            obj.setLink(json.isNull("link") ? null : json.getString("link"));
        }
        if (json.has("extra")) {
            obj.setExtra(json.isNull("extra") ? null : json.getString("extra"));
        }
        if (json.has("tag")) {
            obj.setTag(json.isNull("tag") ? null : json.getString("tag"));
        }
        if (json.has("altitude")) {
            obj.setAltitude(json.isNull("altitude") ? null : json.getString("altitude"));
        }
        if (json.has("label")) {
            obj.setLabel(json.isNull("label") ? null : json.getString("label"));
        }
        if (json.has("items")) {
            obj.getItems().clear();
            if (!json.isNull("items")) {
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    obj.getItems().add(array.isNull(i) ? null : array.getString(i));
                }
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                Object timestamp = json.get("date");
                obj.setDate(timestamp instanceof String ? JsonUtils.stringToDate((String) timestamp) : new Date(json.getLong("date")));
            }
        }
        return obj;
    }

    public static Waypoint copyOrUpdate(Realm realm, PortColumnInfo columnInfo, Waypoint object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Waypoint) cachedRealmObject;
        }
        Table table = realm.getTable(Waypoint.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.titleColumn, object.getTitle());
        builder.addString(columnInfo.subtitleColumn, object.getSubtitle());
        builder.addString(columnInfo.notesColumn, object.getNotes());
        builder.addString(columnInfo.addressColumn, object.getAddress());
        builder.addString(columnInfo.phoneColumn, object.getPhone());
        builder.addString(columnInfo.websiteColumn, object.getWebsite());
        builder.addString(columnInfo.emailColumn, object.getEmail());
        builder.addString(columnInfo.faxColumn, object.getFax());
        builder.addString(columnInfo.hoursColumn, object.getHours());
        builder.addString(columnInfo.ratingColumn, object.getRating());
        builder.addString(columnInfo.categoryColumn, object.getCategory());
        builder.addString(columnInfo.countryColumn, object.getCountry());
        builder.addString(columnInfo.regionColumn, object.getRegion());
        builder.addString(columnInfo.cityColumn, object.getCity());
        builder.addString(columnInfo.postcodeColumn, object.getPostcode());
        builder.addString(columnInfo.streetColumn, object.getStreet());
        builder.addString(columnInfo.codeColumn, object.getCode());
        builder.addString(columnInfo.stateColumn, object.getState());
        builder.addString(columnInfo.ownerColumn, object.getOwner());
        builder.addString(columnInfo.commentColumn, object.getComment());
        builder.addString(columnInfo.linkColumn, object.getLink());
        builder.addString(columnInfo.extraColumn, object.getExtra());
        builder.addString(columnInfo.tagColumn, object.getTag());
        builder.addString(columnInfo.altitudeColumn, object.getAltitude());
        builder.addString(columnInfo.labelColumn, object.getLabel());
        builder.addStringList(columnInfo.itemsColumn, object.getItems());
        builder.addDate(columnInfo.dateColumn, object.getDate());
        long rowIndex = builder.createNewObject().getIndex();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
        PortRealmProxy realmObject = new PortRealmProxy();
        objectContext.clear();
        cache.put(object, realmObject);
        return realmObject;
    }

    public static long insert(Realm realm, Waypoint object, Map<RealmModel, Long> cache) {
        Waypoint managed = copyOrUpdate(realm, (PortColumnInfo) realm.getSchema().getColumnInfo(Waypoint.class), object, false, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, Waypoint object, Map<RealmModel, Long> cache) {
        Waypoint managed = copyOrUpdate(realm, (PortColumnInfo) realm.getSchema().getColumnInfo(Waypoint.class), object, true, new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
        long rowIndex = ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        cache.put(object, rowIndex);
        return rowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PortRealmProxy other = (PortRealmProxy) o;
        return proxyState.realm.getPath().equals(other.proxyState.realm.getPath())
                && proxyState.row.getTable().getName().equals(other.proxyState.row.getTable().getName())
                && proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + proxyState.realm.getPath().hashCode();
        result = 31 * result + proxyState.row.getTable().getName().hashCode();
        long rowIndex = proxyState.row.getIndex();
        return 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    }
}
