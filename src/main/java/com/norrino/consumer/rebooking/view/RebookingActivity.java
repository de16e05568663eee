/*
 * Shows the screen for rebooking a favorite pro, using the shared RebookingInfo held by the
 * RebookingManager singleton instead of intent extras. onCreate binds the views and finishes if
 * the manager has no info. onResume reads the info again, since the task and address pickers
 * change it, redraws the rows and registers a new observer. With a task and address chosen, a
 * category coverage request starts a chain: coverage, then pro availability, then a confirm dialog
 * when a time is picked, then booking. onPause unregisters the observer, so results that arrive
 * while paused are not delivered here.
 */
package com.norrino.consumer.rebooking.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.favoritepros.model.EmcInfo;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.rebooking.manager.DefaultRebookingManagerObserver;
import com.norrino.consumer.rebooking.manager.RebookingInfo;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.rebooking.manager.RebookingManagerObserver;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.consumer.utility.AddressUtil;
import com.norrino.consumer.utility.ProAvailabilityUiHelper;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment;
import com.norrino.library.logging.EventLoggerImpl;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Gets the {@link RebookingInfo} from the RebookingManager and stores it in the activity member var (this.rebookingInfo)
 */
public class RebookingActivity extends SMBaseActivity {

	/**
	 * Set once in onCreate from the manager; used by logPageOmniture and the task row's click
	 * listener.
	 */
	private RebookingInfo rebookingInfo;

	private TextView companyNameTextView;

	private View taskContainer;
	private ImageView taskIconImageView;
	private TextView taskTextView;
	private TextView taskChangeButton;
	private TextView taskInstructionTextView;
	/**
	 * The change button's label as it is in the layout, saved so onResume can restore it after the
	 * no-task branch has replaced it with the "select" string.
	 */
	private CharSequence taskChangeButtonText;

	private View addressContainer;
	private TextView addressTextView;
	private TextView addressChangeButton;

	private ViewGroup availabilityContainer;

	private DefaultRebookingManagerObserver rebookingManagerObserver;

	private ProAvailabilityUiHelper proAvailabilityUiHelper;

	/**
	 * Set by appointmentTimeSelected. The confirm button reads them when it is clicked, so they
	 * always hold the most recently picked slot.
	 */
	private Date selectedStartTime;
	private Date selectedEndTime;

	/**
	 * Carries no extras, because every value this screen needs comes from RebookingManager.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, RebookingActivity.class);
	}

	@Override
	public void logPageOmniture() {
		// Log different page depending on whether the task/project was profiled (existing) or not (new)
		if(this.rebookingInfo.selectedTask != null) {
			EventLoggerImpl.getInstance().onPageView("Rebooking Page");
		}
		else {
			EventLoggerImpl.getInstance().onPageView("Rebooking for Non-Profiled Task");
		}
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.activity_rebooking;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Add back action to action bar
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		companyNameTextView = (TextView) findViewById(R.id.tv_company_name);
		taskContainer = findViewById(R.id.container_task);
		taskIconImageView = (ImageView) findViewById(R.id.iv_task_icon);
		taskTextView = (TextView) findViewById(R.id.tv_task_name);
		taskChangeButton = (TextView) findViewById(R.id.tv_change_task);
		// Read before anything changes the label, so it keeps the layout's original text.
		taskChangeButtonText = taskChangeButton.getText();
		taskInstructionTextView = (TextView) findViewById(R.id.tv_select_a_project_instruction);
		addressContainer = findViewById(R.id.container_address);
		addressTextView = (TextView) findViewById(R.id.tv_address);
		addressChangeButton = (TextView) findViewById(R.id.tv_change_address);
		// Hide the address change button for soft-authenticated users
		addressChangeButton.setVisibility(ManagerFactory.getInstance().getAuthenticationRepository().isSoftAuthenticated() ? View.INVISIBLE : View.VISIBLE);
		availabilityContainer = (ViewGroup) findViewById(R.id.container_pro_availability);

		rebookingInfo = RebookingManager.getInstance().getRebookingInfo();

		// With no info there is nothing to show. Returning right after finish() keeps the rest of
		// setup from dereferencing null.
		if (rebookingInfo == null) {
			finish();
			return;
		}

		FavoritePro favoritePro = rebookingInfo.selectedPro;

		companyNameTextView.setText(favoritePro.getCompanyName());

		// The icon is chosen in this order: the selected coverage category's icon, then the last
		// service request's category when its id is non-zero, then the generic project drawable.
		if(rebookingInfo.selectedCoverageCategory != null) {
			taskIconImageView.setImageDrawable(getResources().getDrawable(
					EmcInfo.get(rebookingInfo.selectedCoverageCategory.getEmcOid()).grayIconDrawableId));
		}
		else if (rebookingInfo.lastServiceRequestEmcId != 0) {
			taskIconImageView.setImageDrawable(getResources().getDrawable(
					EmcInfo.get(rebookingInfo.lastServiceRequestEmcId).grayIconDrawableId));		
		}
		else {
			taskIconImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.generic_project));
		}					

		if(rebookingInfo.selectedAddress != null) {
			addressTextView.setText(AddressUtil.formatAddress(rebookingInfo.selectedAddress, true));
		}
		else {
			addressTextView.setText("");
			addressChangeButton.setText(R.string.select);
		}

		taskContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Log different page depending on whether the task/project was profiled (existing) or not (new)
				if(rebookingInfo.selectedTask != null) {
					EventLoggerImpl.getInstance().event("Rebooking Page_Change task");
				}
				else {
					EventLoggerImpl.getInstance().event("Rebooking Page_Select task");
				}

				startActivity(RebookingChooseCategoryActivity.createIntent(RebookingActivity.this));	
			}
		});

		// Only set a click listener for the address container if the user is not soft-authenticated
		if(!ManagerFactory.getInstance().getAuthenticationRepository().isSoftAuthenticated()) {
			addressContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					EventLoggerImpl.getInstance().event("Rebooking Page_Change Address");
					startActivity(RebookingChooseAddressActivity.createIntent(RebookingActivity.this));
				}
			});					
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RebookingManager.getInstance().unregisterObserver(rebookingManagerObserver);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Get the rebooking info from the manager. This will have the
		// category, task, address and pro  which was updated by the
		// previous activity
		RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
		FavoritePro favoritePro = RebookingManager.getInstance().getRebookingInfo().selectedPro;
		addressTextView.setText(rebookingInfo.selectedAddress != null ? AddressUtil.formatAddress(rebookingInfo.selectedAddress, true) : "");
		
		// Same icon order as in onCreate, repeated because a category chosen on another screen
		// must show up on return.
		if(rebookingInfo.selectedCoverageCategory != null) {
			taskIconImageView.setImageDrawable(getResources().getDrawable(
					EmcInfo.get(rebookingInfo.selectedCoverageCategory.getEmcOid()).grayIconDrawableId));
		}
		else if (rebookingInfo.lastServiceRequestEmcId != 0) {
			taskIconImageView.setImageDrawable(getResources().getDrawable(
					EmcInfo.get(rebookingInfo.lastServiceRequestEmcId).grayIconDrawableId));		
		}
		else {
			taskIconImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.generic_project));
		}					

		// Register the observer so we get callbacks when
		// coverage categories for the pro are loaded
		RebookingManager.getInstance().registerObserver(createRebookingManagerObserver());
		if (rebookingInfo.selectedTask != null) {
			EventLoggerImpl.getInstance().onPageView("Rebooking-Book Appointment Page");
			// If a valid project and task exist
			taskTextView.setText(rebookingInfo.selectedTask.getXmTaskName());
			taskInstructionTextView.setVisibility(View.GONE);
			taskChangeButton.setText(taskChangeButtonText);
			// The availability area appears only when an address is known, because the coverage
			// and availability requests need its zip.
			availabilityContainer.setVisibility(rebookingInfo.selectedAddress != null ? View.VISIBLE : View.GONE);
			// A new helper is built on every resume with the current pro, and its time-picked
			// callback routes back into appointmentTimeSelected.
			proAvailabilityUiHelper = new ProAvailabilityUiHelper(this, null,
					favoritePro, null, null, null, false, null, new ProAvailabilityUiHelper.Callbacks() {

				@Override
				public void appointmentTimeSelected(Date selectedStartTime, Date selectedEndTime) {
					RebookingActivity.this.appointmentTimeSelected(selectedStartTime, selectedEndTime);
				}

				@Override
				public void onDateTapped() {
					// Do nothing for now

				}

				@Override
				public void onArrowTapped() {
					// Do nothing for now
				}

				@Override
				public void onDatePickerValueChanged() {
					// Do nothing for now
				}

			}, false);
			// Load the coverage categories for this SP
			if (rebookingInfo.selectedAddress != null) {
				// The result arrives later through the observer's onCategoryCoverageForSpLoaded or
				// onCategoryCoverageForSpLoadFailed.
				RebookingManager.getInstance().fetchCategoryCoverageForSpInBackground(favoritePro.getSpId(), rebookingInfo.selectedAddress.getZip());
			}
		}
		else {
			// If they don't have a valid project
			EventLoggerImpl.getInstance().onPageView("Rebooking-Select a Project");
			taskTextView.setText(R.string.rebooking_select_a_project);
			taskChangeButton.setText(R.string.select);
			taskInstructionTextView.setVisibility(View.VISIBLE);
			// Without a task no requests are made, and the availability area stays hidden.
			availabilityContainer.setVisibility(View.GONE);
		}
		
		
	}

	private void appointmentTimeSelected(Date selectedStartTime, Date selectedEndTime) {
		EventLoggerImpl.getInstance().event("Rebooking Page_Select Date");
		this.selectedStartTime = selectedStartTime;
		this.selectedEndTime = selectedEndTime;
		// Opens the confirm dialog right after the time is picked; nothing is booked until the
		// user confirms.
		showConfirmAppointmentDialog(this);
	}

	/**
	 * Builds the observer that handles each step of the request chain started in onResume.
	 */
	private RebookingManagerObserver createRebookingManagerObserver() {
		rebookingManagerObserver = new DefaultRebookingManagerObserver() {

			/**
			 * Initiates loading of pro availability, or shows the error screen if the pro covers no category.
			 */
			@Override
			public void onCategoryCoverageForSpLoaded(List<CoverageCategory> coverageCategories) {
				// A null or empty list means the pro serves no category at this zip. The category
				// and task are cleared in the shared info, so when the user comes back, onResume
				// takes the "select a project" branch.
				if(coverageCategories == null || coverageCategories.size() == 0) {
					RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo(); 
					// Wipe clean the selected task and category
					rebookingInfo.selectedCoverageCategory = null;
					rebookingInfo.selectedTask = null;
					startActivity(RebookingOtherProjectAndErrorActivity.createIntent(
							RebookingActivity.this, 
							"Pro does not provide availability for this project", 
							"Connect\u00a0with this\u00a0pro to\u00a0discuss your\u00a0project\u00a0details", 
							"Rebooking-Mismatched Location", "Rebooking-Mismatched Location Call", "Rebooking-Mismatched Location Text", "Rebooking-Mismatched Location Email"));
				}
				else {
					RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo(); 
					FavoritePro favoritePro = RebookingManager.getInstance().getRebookingInfo().selectedPro;
					// Runs only after onResume requested coverage, which it does only when both
					// selectedTask and selectedAddress are non-null; the pro's own time zone id is
					// passed along.
					RebookingManager.getInstance().fetchProAvailabilityInBackground(RebookingActivity.this, favoritePro.getId(),
							favoritePro.getTimeZoneInstance().toTimeZone().getID(), rebookingInfo.selectedTask.getTaskOid(), rebookingInfo.selectedAddress.getZip());
				}
			}

			/**
			 * Hides the spinner and shows the availability error text.
			 */
			@Override
			public void onCategoryCoverageForSpLoadFailed(Throwable error) {
				Timber.v("onCategoryCoverageForSpLoadFailed");
				// Hides the spinner and puts the availability error string in the loading text
				// view.
				findViewById(R.id.appointment_spinner).setVisibility(View.GONE);
				((TextView) findViewById(R.id.tv_loading_and_error)).setText(RebookingActivity.this.getString(R.string.availability_error));
			}

			@Override
			public void onProAvailabilityLoaded(ProAvailability proAvailability) {
				// Gives the helper the availability, the parent view and an initialized date
				// picker before asking it to populate the UI.
				proAvailabilityUiHelper.setProAvailability(proAvailability);
				proAvailabilityUiHelper.setParentView((ViewGroup) findViewById(R.id.activity_rebooking));
				proAvailabilityUiHelper.initDatePicker();
				proAvailabilityUiHelper.populateUiForAvailability(null);
				if (!proAvailability.hasAvailability()) {
					// if there is no availability, we want to prevent the user from scrolling through the dates by showing the proper UI
					findViewById(R.id.date_container).setVisibility(View.VISIBLE);
					findViewById(R.id.loading_container).setVisibility(View.VISIBLE);
					findViewById(R.id.tv_loading_and_error).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.tv_loading_and_error)).setText(R.string.no_availability);
					((TextView) findViewById(R.id.tv_loading_and_error)).setTextColor(getResources().getColor(R.color.dark_text));
					findViewById(R.id.appointment_spinner).setVisibility(View.GONE);
					findViewById(R.id.tv_date).setVisibility(View.GONE);
					findViewById(R.id.iv_left_caret).setVisibility(View.GONE);
					findViewById(R.id.iv_right_caret).setVisibility(View.GONE);
				}
			}

			@Override
			public void onProAvailabilityLoadFailed(Throwable error) {
				Timber.v("onProAvailabilityLoadFailed");
				findViewById(R.id.appointment_spinner).setVisibility(View.GONE);
				((TextView) findViewById(R.id.tv_loading_and_error)).setText(RebookingActivity.this.getString(R.string.availability_error));
			}

			@Override
			public void onAppointmentBooked(CreatePotentialSrResponseAppointment appointment) {
				// Closes the loading dialog opened by the confirm button before moving on to the
				// confirmation screen.
				dismissLoadingDialog();
				startActivity(RebookingAppointmentConfirmationActivity.createIntent(RebookingActivity.this, appointment));
			}

			@Override
			public void onAppointmentBookingFailed() {
				// Closes the same loading dialog, then opens the shared error screen with this
				// failure's titles and log event names.
				dismissLoadingDialog();
				startActivity(RebookingOtherProjectAndErrorActivity.createIntent(
						RebookingActivity.this, 
						RebookingActivity.this.getString(R.string.rebooking_other_project_error_title), 
						RebookingActivity.this.getString(R.string.rebooking_other_project_error_subtitle), 
						"Rebooking-Error on Apt", "Rebooking-Error on Apt Call", "Rebooking-Error on Apt Text", "Rebooking-Error on Apt Email"));
			}
			
			@Override
			public void onServiceRequestFiltered() {
				// Shown as a dialog fragment over this screen; no navigation follows.
				ServiceRequestFilteredDialog.newInstance().show(
						getSupportFragmentManager(), null);
			}
		};
		
		return rebookingManagerObserver;
	}

	private void showConfirmAppointmentDialog(final Context context) {
		EventLoggerImpl.getInstance().onPageView("Rebooking Confirmation Alert");
		// Only the start time goes into the message; the end time is used only when booking.
		String msg = "Do you want to confirm this appointment for:\n\n" 
				+ RebookingManager.getInstance().getRebookingInfo().selectedPro.getCompanyName() 
				+ "\n" + ProAvailabilityUiHelper.DATE_AND_TIME_FORMAT.format(selectedStartTime) + "?";

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// Not cancelable, so the dialog is closed only by Confirm or Cancel.
		builder.setCancelable(false);
		builder.setTitle("Confirm Appointment?");
		builder.setMessage(msg);
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				EventLoggerImpl.getInstance().event("Rebooking Confirmation Alert_Confirm");
				ConversionEventManager.getInstance(context).
				logEvent(ConversionEvent.IB_APPT_CONFIRMED, context);
				// Opened before the request so that onAppointmentBooked or
				// onAppointmentBookingFailed can dismiss it.
				showLoadingDialog(R.string.creating_appointment);
				// Reads the time fields at click time, not when the dialog was built.
				RebookingManager.getInstance().bookAppointmentInBackground(selectedStartTime, selectedEndTime);
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				EventLoggerImpl.getInstance().event("Rebooking Confirmation Alert_Cancel");
				dialog.cancel();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();	

	}
}
