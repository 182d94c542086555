/*
 * Holds one logbook entry as a Realm object: a position, a time, numeric readings and text fields,
 * with place, event and status stored as enum constant names in string columns. The
 * WaypointRealmProxyInterface getters read fields whose names differ from theirs, so alias setters
 * and getters route to those same fields. For instance, setBearing, setDepth and the constructor's
 * depth argument all write the field that getBearing, getCog and getCourse read. Typed accessors
 * such as getStatus and setPlaceType convert between the enums and their string columns with
 * toString and valueOf. Each enum also keeps an integer code with a byCode lookup table.
 */
package app.logbook.model;

import android.util.SparseArray;

import de.lordenor.masteryachting.R;

import app.model2.WaypointRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;

import java.util.Date;
import java.util.UUID;

public class LogEntry extends RealmObject implements WaypointRealmProxyInterface {

	/**
	 * Highlight category of a place; None carries -1 where the other constants carry a drawable
	 * resource.
	 */
	public enum PlaceType {
		None(0, -1),
		GoodGastronomy(1, R.drawable.torrarex_highlight_gastronomie),
		BeautifulAnchorage(2, R.drawable.torrarex_highlight_anker),
		Sight(3, R.drawable.torrarex_highlight_sehenswuerdigkeit),
		Port(4, R.drawable.torrarex_highlight_hafen),
		NauticalRelevantPlace(5, R.drawable.torrarex_highlight_relevante_stelle),
		Others(100, R.drawable.torrarex_highlight_sonstiges);

		/**
		 * Filled once when the enum class loads, mapping each code to its constant;
		 * SparseArray.get returns null for a code with no entry.
		 */
		public static final SparseArray<PlaceType> byCode;
		static {
			byCode = new SparseArray<>();
			for (PlaceType value : PlaceType.values()) {
				byCode.put(value.code, value);
			}
		}

		public final int code;
		public final int iconRes;

		PlaceType(int code, int iconRes) {
			this.code = code;
			this.iconRes = iconRes;
		}

		// codes from the position of the last constant upwards are treated as Others
		public static PlaceType fromCode(int code) {
			// values().length is 7, so codes 6 and above, including 100, return Others, while 0 to
			// 5 go through byCode. A negative code finds no entry and yields null. Example:
			// fromCode(3) gives Sight and fromCode(42) gives Others.
			if (code >= values().length - 1) {
				return Others;
			}
			return byCode.get(code);
		}
	}

	/**
	 * The value string differs from what gets stored: setEventType writes the constant name, such
	 * as DropAnchor, not the value key dropAnchor.
	 */
	public enum EventType {
		None(0, ""),
		Departure(1, "departure"),
		Arrival(2, "arrival"),
		DropAnchor(3, "dropAnchor"),
		PullAnchor(4, "pullAnchor"),
		Tack(5, "tack"),
		Jibe(6, "jibe"),
		Luff(7, "luff"),
		Fall(8, "fall"),
		QTurn(9, "qturn"),
		SailSet(10, "sailSet"),
		SailDrop(11, "sailDrop"),
		SailFirstReef(12, "sailFirstReef"),
		SailSecondReef(13, "sailSecondReef"),
		EngineOn(14, "engineOn"),
		EngineOff(15, "engineOff"),
		SpinnakerGennakerSet(16, "spinnakerGennakerSet"),
		SpinnakerGennakerDrop(17, "spinnakerGennakerDrop");

		public static final SparseArray<EventType> byCode;
		static {
			byCode = new SparseArray<>();
			for (EventType value : EventType.values()) {
				byCode.put(value.code, value);
			}
		}

		public final int code;
		public final String value;

		EventType(int code, String value) {
			this.code = code;
			this.value = value;
		}
	}

	/**
	 * Status with an icon and a colour resource; Motor and Anchor share colorMotor.
	 */
	public enum StatusType {
		OnGround(0, R.drawable.ic_directions_walk_black_24dp, R.color.colorOnGround),
		Sailing(1, R.drawable.status_sailing, R.color.colorSailing),
		Motor(2, R.drawable.status_motor, R.color.colorMotor),
		Anchor(3, R.drawable.anchor, R.color.colorMotor);

		public static final SparseArray<StatusType> byCode;
		static {
			byCode = new SparseArray<>();
			for (StatusType value : StatusType.values()) {
				byCode.put(value.code, value);
			}
		}

		public final int code;
		public final int iconRes;
		public final int colorRes;

		StatusType(int code, int iconRes, int colorRes) {
			this.code = code;
			this.iconRes = iconRes;
			this.colorRes = colorRes;
		}
	}

	/**
	 * Several columns are read through getters of other names, such as rank by getWindDirection
	 * and crewCount by getTemperature, so find a field's accessors before renaming or repurposing
	 * it.
	 */
	private double latitude, longitude;
	/**
	 * statusCode, placeCode and eventCode must hold valid constant names, as written by setStatus,
	 * setPlaceType and setEventType, or the valueOf-based getters cannot read them back.
	 */
	private String label, memo, description, location, comment, remarks, port, statusCode, placeCode, eventCode, title;
	private Date time, endTime;
	private float windDirection, depth, speed, course;
	private int sailArea, crewCount, duration, rank, persons;
	private boolean shared, manual, synced, sailing, visible;
	// voyages linking to this entry
	private final RealmResults<Voyage> voyage = null;
	private String uuid;
	private RealmList<Comment> attachments;
	// Kept on the object only: no column holds them.
	@Ignore
	private boolean hasPhoto;
	@Ignore
	private String weatherDescription;

	/**
	 * Sets the defaults first: crewCount -999, duration -1, rank -1, persons 0, an empty title,
	 * and place and event None. The arguments then land in fields by setter, not by name: speed
	 * through setDistance, course through setDistanceToPrevious and windDirection through setSog.
	 */
	public LogEntry(String description, double latitude, double longitude, float speed, float course, StatusType status,
			float windDirection, float depth, int sailArea, boolean shared) {
		this.setTime(new Date());
		this.setCrewCount(-999);
		this.setDuration(-1);
		// Writes rank, which getWindDirection reads; the windDirection field is filled by setSog
		// further down.
		this.setWindDirection(-1);
		this.setPersons(0);
		this.setUuid(UUID.randomUUID().toString());
		this.setTitle("");
		this.setDescription(description);
		this.setLatitude(latitude);
		this.setLongitude(longitude);
		this.setDistance(speed);
		this.setDistanceToPrevious(course);
		// toString on an enum gives the constant name, for example Sailing, which getStatus hands
		// back to valueOf; a null status throws NullPointerException here.
		this.setStatusCode(status.toString());
		this.setPlaceCode(PlaceType.None.toString());
		this.setEventCode(EventType.None.toString());
		this.setSog(windDirection);
		this.setDepth(depth);
		this.setSailArea(sailArea);
		this.setShared(shared);
	}

	/**
	 * Unlike the other constructor, this leaves title, status, place and event null, so getStatus,
	 * getPlaceType and getEventType throw until those are set.
	 */
	public LogEntry() {
		this.setTime(new Date());
		this.setCrewCount(-999);
		this.setDuration(-1);
		this.setWindDirection(-1);
		this.setPersons(0);
		this.setUuid(UUID.randomUUID().toString());
	}

	/**
	 * setLabel writes title, so label and title share one field; the label field itself is only
	 * reached through setWeatherCode.
	 */
	public void updateLabel(String label) {
		setLabel(label);
	}

	/**
	 * memo is the field getImagePath returns, also written by setImagePath and setAttachments.
	 */
	public void updateMemo(String memo) {
		setMemo(memo);
	}

	/**
	 * remarks is read back through getAudioPath.
	 */
	public void updateRemarks(String remarks) {
		setRemarks(remarks);
	}

	/**
	 * crewCount is read back through getTemperature.
	 */
	public void updateCrewCount(int crewCount) {
		setCrewCount(crewCount);
	}

	/**
	 * Goes through setWindDirection into rank, so getWindDirection returns this value.
	 */
	public void updateRank(int rank) {
		setWindDirection(rank);
	}

	public void updateSynced(boolean synced) {
		setSynced(synced);
	}

	/**
	 * duration is read back through getWindSpeed and getWindScale.
	 */
	public void updateDuration(int duration) {
		setDuration(duration);
	}

	/**
	 * sailArea is read back through getPressure.
	 */
	public void updateSailArea(int sailArea) {
		setSailArea(sailArea);
	}

	/**
	 * Writes course, which getDistanceToPrevious returns.
	 */
	public void updateCourse(float course) {
		setDistanceToPrevious(course);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title; 
	}

	@Override
	public Date getDate() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	@Override
	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	/**
	 * Returns the wind speed.
	 */
	@Override
	public int getWindSpeed() {
		// Reads duration, written by setDuration, setWindSpeed and updateDuration; a new entry
		// holds -1 here.
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public float getDistanceToPrevious() {
		return course;
	}

	public void setDistanceToPrevious(float course) {
		this.course = course;
	}

	@Override
	public int getTemperature() {
		return crewCount;
	}

	public void setCrewCount(int crewCount) {
		this.crewCount = crewCount;
	}

	@Override
	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public float getDistance() {
		return speed;
	}

	public void setDistance(float speed) {
		this.speed = speed;
	}

	@Override
	public float getBearing() {
		return depth;
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}

	@Override
	public float getSog() {
		return windDirection;
	}

	public void setSog(float windDirection) {
		this.windDirection = windDirection;
	}

	@Override
	public int getPressure() {
		return sailArea;
	}

	public void setSailArea(int sailArea) {
		this.sailArea = sailArea;
	}

	@Override
	public String getAddress() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	@Override
	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	@Override
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public String getPlaceCode() {
		return placeCode;
	}

	@Override
	public String getEventCode() {
		return eventCode;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int getPersons() {
		return persons;
	}

	public void setPersons(int persons) {
		this.persons = persons;
	}

	@Override
	public String getAudioPath() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@Override
	public String getImagePath() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public Date getUploaded() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	@Override
	public String getVideoPath() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public boolean isHidden() {
		return shared;
	}

	public void setShared(boolean shared) {
		this.shared = shared;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Enum.valueOf throws IllegalArgumentException for a string that is not a constant name, and
	 * NullPointerException for null. For example, "Port" gives Port, but a stored "4" throws.
	 */
	public PlaceType getPlaceType() {
		return PlaceType.valueOf(this.getPlaceCode());
	}

	/**
	 * The same valueOf rules as getPlaceType apply to eventCode and, below, to statusCode.
	 */
	public EventType getEventType() {
		return EventType.valueOf(this.getEventCode());
	}

	public LogEntry.StatusType getStatus() {
		return LogEntry.StatusType.valueOf(this.getStatusCode());
	}

	@Override
	public boolean isExcludedFromDistance() {
		return sailing;
	}

	public void setSailing(boolean sailing) {
		this.sailing = sailing;
	}

	@Override
	public RealmList<Comment> getComments() {
		return attachments; 
	}

	public void setStatus(StatusType status) {
		this.setStatusCode(status.toString());
	}

	public void setPlaceType(PlaceType placeType) {
		this.setPlaceCode(placeType.toString());
	}

	public void setEventType(EventType eventType) {
		this.setEventCode(eventType.toString());
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	public void setEventCode(String eventCode) {
		this.eventCode = eventCode;
	}

	@Override
	public boolean getSynced() {
		return synced;
	}

	public void setSynced(boolean synced) {
		this.synced = synced;
	}

	@Override
	public boolean isPrivate() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String getWeatherCode() {
		return label;
	}

	public void setWeatherCode(String label) {
		this.label = label;
	}

	public RealmResults<Voyage> getVoyage() {
		return voyage;
	}

	@Override
	public int getWindDirection() {
		return rank;
	}

	public void setWindDirection(int rank) {
		this.rank = rank;
	}

	/**
	 * Returns title, not the label field; that field is read by getWeatherCode and getWeather.
	 */
	public String getLabel() {
		return getTitle();
	}

	public void setLabel(String label) {
		setTitle(label);
	}

	public Date getTime() {
		return getDate();
	}

	public String getWeather() {
		return getWeatherCode();
	}

	public int getWindScale() {
		return getWindSpeed();
	}

	public float getSpeed() {
		return getSog();
	}

	public float getCog() {
		return getBearing();
	}

	/**
	 * Reads the depth field through getBearing, as getCog does; the value updateCourse writes is
	 * read by getDistanceToPrevious instead.
	 */
	public float getCourse() {
		return getBearing();
	}

	public PlaceType getHighlight() {
		return getPlaceType();
	}

	public EventType getManeuver() {
		return getEventType();
	}

	public void setTemperature(int value) {
		setCrewCount(value);
	}

	public void setWindSpeed(int value) {
		setDuration(value);
	}

	public void setBearing(float value) {
		setDepth(value);
	}

	public void setPressure(int value) {
		setSailArea(value);
	}

	public void setImagePath(String value) {
		setMemo(value);
	}

	public void setAddress(String value) {
		setLocation(value);
	}

	public void setUploaded(Date value) {
		setEndTime(value);
	}

	public void setVideoPath(String value) {
		setComment(value);
	}

	public void setAudioPath(String value) {
		setRemarks(value);
	}

	public void setHighlight(PlaceType highlight) {
		setPlaceType(highlight);
	}

	public void setManeuver(EventType maneuver) {
		setEventType(maneuver);
	}

	/**
	 * Takes a path and writes memo through setImagePath; the attachments list returned by
	 * getComments is left untouched.
	 */
	public void setAttachments(String path) {
		setImagePath(path);
	}

	public String getVideoUrl() {
		return getVideoPath();
	}

	public void setHasPhoto(boolean hasPhoto) {
		this.hasPhoto = hasPhoto;
	}

	public void setWeatherDescription(String weatherDescription) {
		this.weatherDescription = weatherDescription;
	}
}
