/*
 * Shows one charter contract, looked up in Realm by the contract number passed in the launching
 * intent, as a toolbar summary plus five swipeable tabs. The activity finds the contract, fills
 * the summary line and hands the pager an adapter that builds each tab's fragment from only the
 * contract number. Each fragment opens its own Realm instance, re-queries the contract and closes
 * that instance in onDestroy. The crew tab adds and edits crew members through a dialog whose
 * fields are wired to listener classes, and uploads or reloads the crew list on background tasks
 * that hold the fragment only through a weak reference. The static date and time formats set in
 * the activity's onCreate are shared with the contract-info tab, so they must be set before that
 * tab builds its view.
 */
package de.lordenor.masteryachting.contractdetails;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.bumptech.glide.Glide;

import com.google.android.material.tabs.TabLayout;

import app.model.realm.support.AppUtils;
import app.ApiClient;
import app.listeners.contract.ContractClearFirstClickListener;
import app.listeners.contract.ContractClearSecondClickListener;
import app.listeners.contract.ContractEditBinder;
import booking.client.core.listeners.ContractCrewmemberClickListener;
import app.listeners.contract.ContractDatePickerButtonClickListener;
import app.listeners.contract.ContractDatePickerClickListener;
import app.listeners.contract.ContractDateSetListener;
import app.listeners.contract.ContractDialogConfirmListener;
import app.listeners.contract.ContractDialogDismissListener;
import app.listeners.contract.ContractEditDismissListener;
import app.listeners.contract.ContractEmailClickListener;
import booking.client.core.listeners.ContractEmailFocusListener;
import booking.client.core.listeners.ContractEmailTextWatcher;
import booking.client.core.listeners.ContractFromContactsClickListener;
import app.listeners.contract.ContractImageTarget;
import app.listeners.contract.ContractPhoneClickListener;
import app.listeners.contract.ContractSaveClickListener;
import app.booking.model.Agent;
import app.booking.model.Contract;
import app.booking.model.CrewMember;

import de.lordenor.masteryachting.R;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host screen for a single contract; it owns the Realm instance that backs its own contract field,
 * and the tab pager adapter reads that field to create the fragments.
 */
public class ContractDetailsActivity extends AppCompatActivity {

	public static final String TAG = ContractDetailsActivity.class.getSimpleName();

	/**
	 * Locale-dependent formats set in onCreate and read by ContractInfoFragment when it formats
	 * its dates; they stay null until an activity instance has run onCreate.
	 */
	public static DateFormat dateFormat, timeFormat;

	/**
	 * Live Realm object from this activity's own Realm instance, so it is only usable while that
	 * instance is open, until onDestroy.
	 */
	public Contract contract;
	public Realm realm;
	public TabLayout tabLayout;
	public ViewPager viewPager;

	/**
	 * Looks up the contract first and quits early if it is missing, so no toolbar, summary or
	 * pager is set up for an unknown contract number.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tablayout_viewpager);

		// Opened before the lookup because the query runs against it; onDestroy closes it even
		// when the activity finishes early below.
		realm = Realm.getDefaultInstance();
		String contractNumber = getIntent().getStringExtra("contract_number");
		contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);

		// A missing extra or an unknown number leaves contract null; finishing here keeps the
		// pager adapter from calling getContractNumber on null.
		if (contract == null) {
			finish();
			return;
		}

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_tablayout_viewpager);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout_tablayout_viewpager);
		viewPager = (ViewPager) findViewById(R.id.viewPager_tablayout_viewpager);

		dateFormat = android.text.format.DateFormat.getDateFormat(this);
		timeFormat = android.text.format.DateFormat.getTimeFormat(this);

		TextView overviewView = (TextView) findViewById(R.id.textView_contract_details);

		setTitle(getString(R.string.contract_number, contract.getContractNumber()));
		// This local shadows the static field with an equivalent format, so the summary line does
		// not depend on the shared field.
		DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
		// Summary line: the check-in to check-out range joined by " - ", then the boat type and
		// check-in location, all placed into the contract_details string resource.
		overviewView.setText(getString(R.string.contract_details, String.format("%s - %s", dateFormat.format(contract.getCheckInDate()), dateFormat.format(contract.getCheckOutDate())), contract.getBoatType(), contract.getCheckInLocation()));

		// Five titles make five tabs, because the adapter's count is the size of this list; the
		// order here must match the positions handled in getItem.
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),
				getString(R.string.contract_details_txt),
				getString(R.string.crewlist),
				getString(R.string.transfer),
				getString(R.string.contact_person),
				getString(R.string.further_information));
		viewPager.setAdapter(adapter);
		// Links the tab strip to the pager so tab labels come from getPageTitle and taps on a tab
		// switch pages.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the instance opened in onCreate; the contract field is not usable after this.
		realm.close();
	}

	// The crew save listener reads the contract under this name.
	public static Contract getContract(ContractDetailsActivity activity) {
		return activity.contract;
	}

	/**
	 * Read-only tab listing the contract's number, sync date, boat type, check-in and check-out
	 * details, check-out conditions and equipment.
	 */
	public static class ContractInfoFragment extends Fragment {
		public Realm realm;

		/**
		 * Stores only the contract number in the arguments, so a recreated fragment can look the
		 * contract up again in its own Realm.
		 */
		public static ContractInfoFragment newInstance(String contractNumber) {
			Bundle bundle = AppUtils.bundleOf("contract_number", contractNumber);
			ContractInfoFragment fragment = new ContractInfoFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Reopens Realm when the view is rebuilt after an earlier onDestroy closed it, or on
			// first use.
			if (realm == null || realm.isClosed())
				realm = Realm.getDefaultInstance();
			View v = inflater.inflate(R.layout.fragment_contract_details, container, false);
			String contractNumber = getArguments().getString("contract_number");
			Contract contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);
			// Without a matching contract, the main layout is hidden and a no-information text is
			// shown instead of the fields.
			if (contract == null) {
				v.findViewById(R.id.layout_main).setVisibility(View.GONE);
				v.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);
				return v;
			}

			((TextView) v.findViewById(R.id.contract_number)).setText(contract.getContractNumber());
			((TextView) v.findViewById(R.id.contract_date)).setText(dateFormat.format(contract.getSyncDate()));
			((TextView) v.findViewById(R.id.boat_type)).setText(contract.getBoatType());
			((TextView) v.findViewById(R.id.checkIn)).setText(getString(R.string.contract_details_checkInCheckOut, contract.getCheckInLocation(), dateFormat.format(contract.getCheckInDate()), timeFormat.format(contract.getCheckInDate())));
			((TextView) v.findViewById(R.id.checkOut)).setText(getString(R.string.contract_details_checkInCheckOut, contract.getCheckOutLocation(), dateFormat.format(contract.getCheckOutDate()), timeFormat.format(contract.getCheckOutDate())));
			((TextView) v.findViewById(R.id.checkOut_conditions)).setText(contract.getCheckOutConditions());
			((TextView) v.findViewById(R.id.equipment)).setText(contract.getEquipment());
			// Check-in and check-out each fill the same format resource with location, date and
			// time, all formatted through the activity's shared static formats.
			return v;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			realm.close();
		}
	}

	/**
	 * Crew tab: lists the contract's crew members, offers an add action in the options menu, and
	 * runs the upload and reload tasks for crew changes.
	 */
	public static class CrewlistFragment extends Fragment {

		public Contract contract;
		public Realm realm;
		/**
		 * Set when the add dialog opens so repeated taps on the menu action do not stack dialogs;
		 * this fragment is handed to the dialog's dismiss listener.
		 */
		public boolean dialogOpen = false;
		/**
		 * Built only when the contract exists, so it stays null on the no-information path.
		 */
		public CrewAdapter adapter;

		public static CrewlistFragment newInstance(String contractNumber) {
			Bundle bundle = AppUtils.bundleOf("contract_number", contractNumber);
			CrewlistFragment fragment = new CrewlistFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (realm == null || realm.isClosed())
				realm = Realm.getDefaultInstance();
			View v = inflater.inflate(R.layout.fragment_recyclerview, container, false);
			// Needed so the fragment's onCreateOptionsMenu is called and the add action appears in
			// the toolbar.
			setHasOptionsMenu(true);
			String contractNumber = getArguments().getString("contract_number");
			// Kept in a field because SaveCrewmemberTask reads its contract number afterwards to
			// reload the crew list.
			contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);
			if (contract == null) {
				v.findViewById(R.id.layout_main).setVisibility(View.GONE);
				v.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);
				return v;
			}

			RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
			// The list is bound straight to the contract's member list, a live Realm collection,
			// so changes to it show up without rebinding here.
			recyclerView.setHasFixedSize(true);
			recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

			// Taps on a row are routed through ContractEditBinder, which receives this fragment.
			adapter = new CrewAdapter(
					getContext(),
					new ContractEditBinder(this),
					contract.getMembers());
			recyclerView.setAdapter(adapter);
			return v;
		}

		/**
		 * Handles only the add-crewmember action and returns false for every other item so other
		 * handlers can process them.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			if (item.getItemId() == R.id.action_add_crewmember) {
				// A second tap while the chooser is open is consumed without opening another
				// dialog.
				if (dialogOpen)
					return true;
				dialogOpen = true;

				// Chooser dialog: the positive button starts a blank entry, the negative button
				// picks from contacts, and neutral cancels without a listener.
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder
						.setTitle(R.string.add_edit_crewmember)
						.setMessage(R.string.new_or_from_contacts)
						.setPositiveButton(R.string.new_crewmember, new ContractDialogConfirmListener(this))
						.setNegativeButton(R.string.from_contacts, new ContractFromContactsClickListener(this))
						.setNeutralButton(android.R.string.cancel, null);

				Dialog dialog = builder.create();
				// Registered after create() and before show() so dismissing the chooser in any way
				// reaches the dismiss listener.
				dialog.setOnDismissListener(new ContractDialogDismissListener(this));
				dialog.show();

				return true;
			}
			return false;
		}

		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
			inflater.inflate(R.menu.menu_add_crewmember, menu);
		}

		/**
		 * Handles the contact picker's result: only request code 1 with RESULT_OK is used, and the
		 * picked contact's number and display name are read through the content resolver.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode != 1 || resultCode != Activity.RESULT_OK)
				return;

			Uri contactUri = data.getData();
			String[] projection = new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
			Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);

			// A null cursor means the query gave nothing back, so no dialog is opened.
			if (cursor == null)
				return;

			cursor.moveToFirst();
			int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			String number = cursor.getString(column);

			column = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
			String name = cursor.getString(column);

			Log.d(TAG, "number: " + number + " name: " + name);

			// The cursor is closed as soon as both columns are read; only the name is used below.
			cursor.close();

			// Splits at the first space only: a display name "Jane Q Doe" gives first name "Jane"
			// and last name "Q Doe"; "Jane" alone gives last name "".
			String[] namePart = name.split(" ", 2);
			CrewMember member = new CrewMember();
			member.setFirstName(namePart.length >= 1 ? namePart[0] : "");
			member.setLastName(namePart.length >= 2 ? namePart[1] : "");

			// Opens the edit dialog prefilled with just the names from the contact; the member is
			// a new object, not yet in Realm.
			openCrewmemberDialog(member);
		}

		/**
		 * Builds and shows the add/edit dialog; a null member leaves every field blank, otherwise
		 * the member's values fill it. All field views are handed to ContractSaveClickListener,
		 * which reads them on save.
		 */
		public final void openCrewmemberDialog(final CrewMember member) {
			View content = View.inflate(getActivity(), R.layout.dialog_add_edit_crewmember, null);
			final RadioGroup salutation = (RadioGroup) content.findViewById(R.id.radioGroup_salutation);
			final RadioButton salutation_mister = (RadioButton) content.findViewById(R.id.radioButton_mister);
			final RadioButton salutation_misses = (RadioButton) content.findViewById(R.id.radioButton_misses);
			final RadioButton salutation_company = (RadioButton) content.findViewById(R.id.radioButton_company);
			final RadioGroup role = (RadioGroup) content.findViewById(R.id.radioGroup_role);
			final RadioButton role_skipper = (RadioButton) content.findViewById(R.id.radioButton_skipper);
			final RadioButton role_co_skipper = (RadioButton) content.findViewById(R.id.radioButton_co_skipper);
			final RadioButton role_crewmember = (RadioButton) content.findViewById(R.id.radioButton_crewmember);
			final EditText firstname = (EditText) content.findViewById(R.id.editText_first_name);
			final EditText lastname = (EditText) content.findViewById(R.id.editText_last_name);
			final EditText email = (EditText) content.findViewById(R.id.editText_email);
			final TextView invitation = (TextView) content.findViewById(R.id.textView_send_invitation);
			final Switch invitationSwitch = (Switch) content.findViewById(R.id.switch_send_invitation);
			final EditText birthday = (EditText) content.findViewById(R.id.editText_birthday);
			ImageButton clearBirthday = (ImageButton) content.findViewById(R.id.imageButton_clear_birthday);
			final EditText birthplace = (EditText) content.findViewById(R.id.editText_birthplace);
			final EditText city = (EditText) content.findViewById(R.id.editText_city);
			final EditText country = (EditText) content.findViewById(R.id.editText_country);
			final EditText licenseType = (EditText) content.findViewById(R.id.editText_passid);
			final EditText licenseValidUntil = (EditText) content.findViewById(R.id.editText_pass_valid_until);
			ImageButton clearLicenseValidDate = (ImageButton) content.findViewById(R.id.imageButton_clear_passValid);

			ContractDateSetListener birthdaySetListener;
			// Each clear button empties its own date field through a separate listener class.
			clearBirthday.setOnClickListener(new ContractClearFirstClickListener(this, birthday));
			clearLicenseValidDate.setOnClickListener(new ContractClearSecondClickListener(this, licenseValidUntil));

			// The watcher receives the invitation label and switch together with the email field
			// so it can act on them as the address changes.
			email.addTextChangedListener(new ContractEmailTextWatcher(this, email, invitation, invitationSwitch));
			email.setOnFocusChangeListener(new ContractEmailFocusListener(this, email));

			// Each date field has its own Calendar shared by its picker click listener and its
			// date-set listener, so the picker opens on the last chosen date and writes it back to
			// the same field.
			final Calendar birthdayCalendar = Calendar.getInstance();
			birthdaySetListener = new ContractDateSetListener(this, birthdayCalendar, birthday);
			birthday.setOnClickListener(new ContractDatePickerClickListener(this, birthdaySetListener, birthdayCalendar));

			final Calendar licenseValidCalendar = Calendar.getInstance();
			final ContractDateSetListener licenseValidUntilSetListener = new ContractDateSetListener(this, licenseValidCalendar, licenseValidUntil);
			licenseValidUntil.setOnClickListener(new ContractDatePickerButtonClickListener(this, licenseValidUntilSetListener, licenseValidCalendar));

			// The two switches check a button only for known codes: "M" and "F" for salutation,
			// "S", "C" and "0" for role; any other code leaves that group unchecked.
			if (member != null) {
				switch (member.getSalutation()) {
					case "M":
						salutation_mister.setChecked(true);
						break;
					case "F":
						salutation_misses.setChecked(true);
						break;
				}
				switch (member.getRole()) {
					case "S":
						role_skipper.setChecked(true);
						break;
					case "C":
						role_co_skipper.setChecked(true);
						break;
					case "0":
						role_crewmember.setChecked(true);
						break;
				}
				// The remaining fields are copied as text; birthday and pass validity are stored
				// as strings and written to the fields unchanged.
				firstname.setText(member.getFirstName());
				lastname.setText(member.getLastName());
				email.setText(member.getEmail());
				birthday.setText(member.getBirthday());
				birthplace.setText(member.getBirthplace());
				city.setText(member.getCity());
				country.setText(member.getCountry());
				licenseType.setText(member.getPassId());
				licenseValidUntil.setText(member.getPassValidUntil());
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.add_edit_crewmember);
			// attach the custom content view to the dialog
			builder.setView(content);
			// Positive is given no handler here so the builder does not wire its default
			// click-and-dismiss behaviour to it.
			builder
					.setPositiveButton(R.string.save, null)
					.setNegativeButton(android.R.string.cancel, null);
			// The button exists only after the dialog is shown, so its listener is replaced after
			// show(); the save listener then decides when to close the dialog it is given.
			final AlertDialog dialog = builder.show();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ContractSaveClickListener(this,
					firstname,
					lastname,
					salutation,
					email,
					member,
					salutation_mister,
					salutation_company,
					salutation_misses,
					role,
					role_skipper,
					role_co_skipper,
					role_crewmember,
					invitationSwitch,
					birthday,
					birthplace,
					country,
					city,
					licenseType,
					licenseValidUntil,
					dialog));
			// Set after show(), so it applies to any way the edit dialog is closed.
			dialog.setOnDismissListener(new ContractEditDismissListener(this));
		}

		/**
		 * Fetches the contract's crew list from the server and loads it into the Realm contract,
		 * with a progress dialog while it runs.
		 */
		private static class LoadCrewlistTask extends AsyncTask<Void, Void, JSONObject> {

			/**
			 * Weak so a running task does not keep a destroyed fragment alive; each callback
			 * checks for null before touching it.
			 */
			public final WeakReference<CrewlistFragment> activityRef;
			public String contractNumber;
			public ProgressDialog progressDialog;

			public LoadCrewlistTask(CrewlistFragment activity, String contractNumber) {
				this.activityRef = new WeakReference<>(activity);
				this.contractNumber = contractNumber;
			}

			@Override
			public void onPreExecute() {
				CrewlistFragment activity = activityRef.get();
				// When the fragment is gone the task is cancelled, and AsyncTask then calls
				// onCancelled instead of onPostExecute, so the unset progress dialog is never
				// dismissed.
				if (activity == null) {
					cancel(true);
					return;
				}

				progressDialog = ProgressDialog.show(
						activity.getActivity(),
						activity.getString(R.string.loading_contract_details),
						activity.getString(R.string.please_wait));
			}

			@Override
			public JSONObject doInBackground(Void... params) {
				// Runs off the main thread; a null result is shown by onPostExecute as a
				// no-connection message.
				return AppUtils.parseJson(AppUtils.newBuilder("/"), contractNumber, ApiClient.GetPath.UserContractCrewlist);
			}

			@Override
			public void onPostExecute(JSONObject result) {
				CrewlistFragment activity = activityRef.get();
				if (activity == null)
					return;

				if (result != null) {
					// A missing "error" key reads as false and counts as success. Example:
					// {"error":true,"message":"x"} shows a toast "x" and loads nothing.
					if (!result.optBoolean("error")) {
						// Replaces the members from the "contractCrewlist" array; the crew adapter
						// observes that live list.
						activity.contract.loadMembers(result.optJSONArray("contractCrewlist"));
					} else {
						String message = result.optString("message");
						Toast.makeText(
								activity.getActivity(),
								message,
								Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(
							activity.getActivity(),
							R.string.error_no_internet,
							Toast.LENGTH_LONG)
							.show();
				}

				// Reached on every path after the null check on the fragment, so the progress
				// dialog closes on success, server error and no response.
				progressDialog.dismiss();
			}
		}

		/**
		 * Uploads one crew member as JSON, then starts a crew-list reload on success.
		 */
		public static class SaveCrewmemberTask extends AsyncTask<JSONObject, Void, JSONObject> {

			public final WeakReference<CrewlistFragment> fragmentRef;
			/**
			 * 0 posts to the add-member path and 1 to the edit-member path; any other value posts
			 * nothing and returns null, which onPostExecute reports as no connection.
			 */
			public final int mode;
			public ProgressDialog progressDialog;

			public SaveCrewmemberTask(CrewlistFragment fragment, int mode) {
				fragmentRef = new WeakReference<>(fragment);
				this.mode = mode;
			}

			@Override
			public void onPreExecute() {
				CrewlistFragment activity = fragmentRef.get();
				if (activity == null) {
					cancel(true);
					return;
				}

				progressDialog = ProgressDialog.show(
						activity.getActivity(),
						activity.getString(R.string.uploading_crewmember),
						activity.getString(R.string.please_wait));
			}

			/**
			 * Only the first JSON parameter is logged and sent, so execute must be given at least
			 * one object.
			 */
			@Override
			public JSONObject doInBackground(JSONObject[] params) {
				Log.d(TAG, params[0].toString());
				JSONObject result = null;
				if (mode == 0) {
					// add member
					result = ApiClient.post(ApiClient.PostPath.UserCrewlistAddMember, null, params[0]);
				} else if (mode == 1) {
					// edit member
					result = ApiClient.post(ApiClient.PostPath.UserCrewlistEditMember, null, params[0]);
				}
				return result;
			}

			@Override
			public void onPostExecute(JSONObject result) {
				CrewlistFragment activity = fragmentRef.get();
				if (activity == null)
					return;

				if (result != null) {
					try {
						Log.d(TAG, "JSONResponse: " + result.toString());
						// Unlike the reload task, a missing "error" key throws here, which the
						// catch below logs, and nothing is reloaded.
						boolean error = result.getBoolean("error");
						if (!error) {
							Toast.makeText(
									activity.getActivity(),
									R.string.upload_successful,
									Toast.LENGTH_LONG)
									.show();
							// Reloading from the server after a successful upload refreshes the
							// Realm members the list shows.
							String contractNumber = activity.contract.getContractNumber();
							new LoadCrewlistTask(activity, contractNumber).execute();
						} else {
							// Server errors are only logged; the user sees no toast for them.
							String message = result.optString("message");
							Log.d(TAG, message);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(
							activity.getActivity(),
							R.string.error_no_internet,
							Toast.LENGTH_LONG)
							.show();
				}

				// Dismissed after the JSON handling, including when it threw, so the dialog does
				// not stay on screen.
				progressDialog.dismiss();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			realm.close();
		}

		/**
		 * Realm-backed list adapter created with automatic updates on, so it refreshes when the
		 * member list changes.
		 */
		public static class CrewAdapter extends RealmRecyclerViewAdapter {

			public Context context;
			public OnCrewClickListener listener;

			public CrewAdapter(Context context, OnCrewClickListener listener, OrderedRealmCollection<CrewMember> data) {
				// The true flag turns on automatic updates from the Realm collection.
				super(data, true);
				this.context = context;
				this.listener = listener;
			}

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new CrewViewHolder(AppUtils.inflateLayout(parent, R.layout.item_crewmember, parent, false));
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder yHolder, int i) {
				CrewViewHolder holder = (CrewViewHolder) yHolder;
				CrewMember member = (CrewMember) getItem(i);
				// Builds the row's name from the first/last-name resource and appends the country
				// in parentheses when set, e.g. country "ES" adds " (ES)".
				StringBuilder nameBuilder = new StringBuilder(context.getString(R.string.firstNameLastName, member.getDisplayFirstName(), member.getDisplayLastName()));
				if (!member.getCountry().isEmpty()) {
					nameBuilder.append(" (").append(member.getCountry()).append(")");
				}
				holder.nameView.setText(nameBuilder.toString());
				holder.emailView.setText(member.getEmail());
				holder.cityView.setText(member.getDisplayCity());
				holder.passNumberView.setText(member.getPassNumber());
				// Only rows with an email get a click handler on the email text.
				if (!member.getEmail().isEmpty()) {
					holder.emailView.setOnClickListener(new ContractCrewmemberClickListener(this, member));
				} else {
					// Clearing the listener and clickability matters because holders are recycled
					// and may still carry the handler from a member that had an email.
					holder.emailView.setOnClickListener(null);
					holder.emailView.setClickable(false);
				}
			}

			/**
			 * Whole-row taps go to the adapter's listener with the member at the current adapter
			 * position.
			 */
			class CrewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
				public final TextView nameView;
				public final TextView emailView;
				public final TextView cityView;
				public final TextView passNumberView;

				public CrewViewHolder(View itemView) {
					super(itemView);
					itemView.setOnClickListener(this);
					this.nameView = (TextView) itemView.findViewById(R.id.textView_name);
					this.emailView = (TextView) itemView.findViewById(R.id.textView_email);
					this.cityView = (TextView) itemView.findViewById(R.id.textView_city);
					this.passNumberView = (TextView) itemView.findViewById(R.id.textView_passNumber);
				}

				@Override
				public void onClick(View view) {
					// Uses the current adapter position, not the one at bind time, so the member
					// stays right after the list shifts.
					int position = getAdapterPosition();
					listener.onItemClick((CrewMember) getItem(position));
				}
			}

			/* Click Interface which is implemented in CrewlistFragment;
			 * gives the ClickListener the Order to call openCrewmemberDialog(member) */
			public interface OnCrewClickListener {
				void onItemClick(CrewMember member);
			}
		}
	}

	/**
	 * Shows the contract's transfer data: customer mobile SMS, memo and details.
	 */
	public static class TransferFragment extends Fragment {

		public Realm realm;

		public static TransferFragment newInstance(String contractNumber) {
			Bundle bundle = AppUtils.bundleOf("contract_number", contractNumber);
			TransferFragment fragment = new TransferFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (realm == null || realm.isClosed())
				realm = Realm.getDefaultInstance();
			View v = inflater.inflate(R.layout.fragment_transfer, container, false);
			String contractNumber = getArguments().getString("contract_number");
			Contract contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);

			if (contract == null) {
				v.findViewById(R.id.layout_main).setVisibility(View.GONE);
				v.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);
				return v;
			}

			// A contract without transfer data uses the same no-information view as a missing
			// contract.
			if (contract.getTransfer() == null) {
				v.findViewById(R.id.layout_main).setVisibility(View.GONE);
				v.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);
				return v;
			}

			TextView kun_handy_sms = (TextView) v.findViewById(R.id.textView_kun_handy_sms);
			kun_handy_sms.setText(contract.getTransfer().getCustomerMobileSms());

			TextView transferMemo = (TextView) v.findViewById(R.id.textView_transferMemo);
			transferMemo.setText(contract.getTransfer().getTransferMemo());

			TextView transferDetails = (TextView) v.findViewById(R.id.textView_transferDetails);
			transferDetails.setText(contract.getTransfer().getTransferDetails());

			return v;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			realm.close();
		}
	}

	/**
	 * Lists the contract's history entries, one text row per entry.
	 */
	public static class HistoryFragment extends Fragment {

		public Realm realm;

		public static HistoryFragment newInstance(String contractNumber) {
			Bundle bundle = AppUtils.bundleOf("contract_number", contractNumber);
			HistoryFragment fragment = new HistoryFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (realm == null || realm.isClosed())
				realm = Realm.getDefaultInstance();
			View v = inflater.inflate(R.layout.fragment_recyclerview, container, false);

			String contractNumber = getArguments().getString("contract_number");
			Contract contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);

			if (contract == null) {
				v.findViewById(R.id.layout_main).setVisibility(View.GONE);
				v.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);
				return v;
			}

			RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
			recyclerView.setHasFixedSize(true);
			recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

			// The adapter holds the contract's history object rather than a Realm list, so it does
			// not update on its own.
			HistoryAdapter adapter = new HistoryAdapter(contract.getHistory());
			recyclerView.setAdapter(adapter);
			return v;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			realm.close();
		}

		class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

			public Agent contract;

			public HistoryAdapter(Agent contract) {
				this.contract = contract;
			}

			@Override
			public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new HistoryViewHolder(AppUtils.inflateLayout(parent, R.layout.item_history, parent, false));
			}

			/**
			 * Row text is the entry string at this position in the history's entry list.
			 */
			@Override
			public void onBindViewHolder(HistoryViewHolder holder, int position) {
				holder.entryView.setText(contract.getEntries().get(position));
			}

			/**
			 * The row count comes from the history's item list.
			 */
			@Override
			public int getItemCount() {
				return this.contract.getItems().size();
			}

			class HistoryViewHolder extends RecyclerView.ViewHolder {
				public final TextView entryView;
				public HistoryViewHolder(View itemView) {
					super(itemView);
					this.entryView = (TextView) itemView.findViewById(R.id.item_history_entry);
				}
			}
		}
	}

	/**
	 * Shows the contract's contact person with photo and name, and enables call and mail buttons
	 * only when a number or address is present.
	 */
	public static class ContactPersonFragment extends Fragment {

		public Realm realm;
		/**
		 * Set in onCreateView and read by the call listener through getPhone, so it is only
		 * meaningful after the view is built.
		 */
		public String phone;
		/**
		 * Holds the one contact email address; read by the mail listener through getEmails.
		 */
		public String[] emails;
		public Button call;
		public Button mail;

		// The call and mail listeners read the number and addresses under these names.
		public static String getPhone(ContactPersonFragment fragment) {
			return fragment.phone;
		}

		public static String[] getEmails(ContactPersonFragment fragment) {
			return fragment.emails;
		}

		public static ContactPersonFragment newInstance(String contractNumber) {
			Bundle bundle = AppUtils.bundleOf("contract_number", contractNumber);
			ContactPersonFragment fragment = new ContactPersonFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (realm == null || realm.isClosed())
				realm = Realm.getDefaultInstance();
			View v = inflater.inflate(R.layout.fragment_contact_person, container, false);
			String contractNumber = getArguments().getString("contract_number");
			Contract contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);

			if (contract == null) {
				v.findViewById(R.id.layout_main).setVisibility(View.GONE);
				v.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);
				return v;
			}

			ImageView contact_person = (ImageView) v.findViewById(R.id.imageView_contact_person);
			// The image URL is a fixed base path followed by the contract's contact-person image
			// name.
			StringBuilder builder = AppUtils.newBuilder("https://www.boatcharter-portal.example/bundles/app/images/kontakt/");
			// Loaded as a bitmap into a custom target that gets both this fragment and the
			// ImageView to display it in.
			Glide.with(this).asBitmap().load(builder.append(contract.getContactPersonImage()).toString()).into(new ContractImageTarget(this, contact_person));

			TextView contact_person_name = (TextView) v.findViewById(R.id.contact_person_name);
			contact_person_name.setText(contract.getContactPersonName());

			call = (Button) v.findViewById(R.id.button_contact_person_call);
			mail = (Button) v.findViewById(R.id.button_contact_person_mail);
			phone = contract.getContactPersonPhone();
			if (phone.contains("(") && phone.contains(")"))
				phone = phone.replace(phone.substring(phone.indexOf("("), phone.indexOf(")")), "");
			// Built as a one-element array even when the address is null; the check below inspects
			// that single element.
			emails = new String[] { contract.getContactPersonEmail() };

			// Buttons are enabled and wired only here; with no number or address they keep
			// whatever state the layout gives them.
			if (phone != null && !phone.isEmpty()) {
				call.setEnabled(true);
				call.setOnClickListener(new ContractPhoneClickListener(this));
			}

			if (emails[0] != null && !emails[0].isEmpty()) {
				mail.setEnabled(true);
				mail.setOnClickListener(new ContractEmailClickListener(this));
			}

			return v;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			realm.close();
		}
	}

	/**
	 * Non-static inner class because getItem reads the enclosing activity's contract to get the
	 * number passed to each fragment.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {

		public final List<String> titles = new ArrayList<>();

		/**
		 * Each given string becomes one tab title, in order; their count sets the number of pages.
		 */
		public TabPagerAdapter(FragmentManager manager, String... data) {
			super(manager);
			Collections.addAll(this.titles, data);
		}

		@Override
		public int getCount() {
			return this.titles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return this.titles.get(position);
		}

		/**
		 * Creates the fragment for a page from the contract number alone: 0 info, 1 crew, 2
		 * transfer, 3 contact person, 4 history.
		 */
		@Override
		public Fragment getItem(int position) {
			switch (position) {
				// ContractInfo
				case 0:
					return ContractInfoFragment.newInstance(ContractDetailsActivity.this.contract.getContractNumber());
				// CrewList
				case 1:
					return CrewlistFragment.newInstance(ContractDetailsActivity.this.contract.getContractNumber());
				// Transfer
				case 2:
					return TransferFragment.newInstance(ContractDetailsActivity.this.contract.getContractNumber());
				// ContactPerson
				case 3:
					return ContactPersonFragment.newInstance(ContractDetailsActivity.this.contract.getContractNumber());
				// History
				case 4:
					return HistoryFragment.newInstance(ContractDetailsActivity.this.contract.getContractNumber());
				// Only reached if more titles are given than the five positions handled above.
				default:
					return null;
			}
		}
	}
}
