package app.logbook.model;

import app.model2.Ia;
import io.realm.RealmObject;

/**
 * Realm-persisted crew member. Its id is a String, while Voyage uses a long id.
 */
public class Crewmember extends RealmObject implements Ia {

	public String name;
	public String phone;
	public String email;
	public String certificate;
	public String id;
	public String notes;

	public Crewmember() {
	}

	@Override
	public String o() {
		return name;
	}

	@Override
	public String n() {
		return phone;
	}

	@Override
	public String l() {
		return email;
	}

	@Override
	public String e() {
		return certificate;
	}

	@Override
	public String v() {
		return id;
	}

	@Override
	public String k() {
		return notes;
	}

	@Override
	public void r(String name) {
		this.name = name;
	}

	@Override
	public void i(String phone) {
		this.phone = phone;
	}

	/**
	 * This overload sets the email, although v() returns the id.
	 */
	@Override
	public void v(String email) {
		this.email = email;
	}

	/**
	 * This sets the certificate, although n() returns the phone.
	 */
	@Override
	public void n(String certificate) {
		this.certificate = certificate;
	}

	@Override
	public void g(String id) {
		this.id = id;
	}

	@Override
	public void u(String notes) {
		this.notes = notes;
	}
}
