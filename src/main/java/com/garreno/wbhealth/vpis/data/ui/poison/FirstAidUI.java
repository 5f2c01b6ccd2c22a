/*
 * Fragment for the first-aid menu: it shows a language-specific layout, sets the host's header,
 * and routes six buttons to the matching first-aid fragments through HomeInterface. onAttach
 * stores the host as a HomeInterface, onCreateView picks the layout from AppContext.SEL_LANG, and
 * onViewCreated sets the header and then calls init to attach the listeners. Every topic button
 * first calls checkAutoDateTime and opens its screen only when automatic date and time is turned
 * on. If it is off, a dialog can send the user to the system date settings, and the user must tap
 * the button again afterwards.
 */
package com.garreno.wbhealth.vpis.data.ui.poison;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class FirstAidUI extends Fragment {
	private Menu menu = null;
	/**
	 * Button fields are assigned in init and used only to attach click listeners.
	 */
	private Button btnDerExp;
	private Button btnEyeExp;
	private Button btnIngstdPoi;
	private Button btnInhPoi;
	private Button btnStngs;
	private Button btnClsdOnesPoi;
	
	/**
	 * Host activity cast in onAttach; init and the header setup both need it to be set before they
	 * run.
	 */
	private HomeInterface inter;
	private Context context;

	public FirstAidUI() {
	}

	public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface)activity;
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		 View view = null;
		// "Eng" in any letter case selects the English layout, and any other value selects the
		// second one; both layouts need the six button ids and toll_free that init looks up.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			view = inflater.inflate(R.layout.fragment_first_aid_eng_ui, container,false);
		else
			view = inflater.inflate(R.layout.fragment_first_aid_beng_ui, container,false);
        return view;
    }
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates the shared menu resource, shows uploadStatus and invalidates the activity's
		// options menu so it is rebuilt.
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;
		menu.findItem(R.id.uploadStatus).setVisible(true);
		getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);
		// Same language test as onCreateView, so the header title matches the layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			inter.getHeaderTextView().setText("First Aid");
		else
			inter.getHeaderTextView().setText("\u09aa\u09cd\u09b0\u09be\u09a5\u09ae\u09bf\u0995 \u09b8\u09c1\u09b6\u09cd\u09b0\u09c1\u09b7\u09be");

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// From the first-aid menu, the header image goes up to the about-poison screen
				// instead of the first-aid screen used by the topic pages.
				inter.addAboutPoisonFrag(true);
			}
		});
		// Listeners are attached only after the header is set, and after onCreateView has produced
		// the view that init searches.
		init();
	}
	
	/**
	 * Attaches the call listener to toll_free in the fragment's own view, then looks up the six
	 * topic buttons in the activity's view hierarchy and gives each a listener guarded by
	 * checkAutoDateTime.
	 */
	private void init(){
			getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
	         public void onClick(View view) {
	        	        Intent callIntent = new Intent(Intent.ACTION_CALL);
	        	        callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
	        	        Utility.startCall(getActivity(), callIntent);
	         }
	      });
			// for ingested poisoning button
			btnIngstdPoi = getActivity().findViewById(R.id.btnIngstdPoi);
			// A false result from checkAutoDateTime means the dialog is already on screen, so the
			// click does nothing else.
			btnIngstdPoi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkAutoDateTime())
					inter.addFirstAidIngestedPoisonFrag(true);
				}
			});
			
			// for dermatological exposure button
			btnDerExp = getActivity().findViewById(R.id.btnDerExp);
			btnDerExp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkAutoDateTime())
					inter.addFirstAidDermatologicalExposureFrag(true);
				}
			});
			
			// for eye exposure button
			btnEyeExp = getActivity().findViewById(R.id.btnEyeExp);
			btnEyeExp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkAutoDateTime())
					inter.addFirstAidEyeExposureFrag(true);
				}
			});
			
			// for inhaled poison button
			btnInhPoi = getActivity().findViewById(R.id.btnInhPoi);
			btnInhPoi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkAutoDateTime())
					inter.addFirstAidInhaledPoisonFrag(true);
				}
			});
			
			// for stings button
			btnStngs = getActivity().findViewById(R.id.btnStngs);
			btnStngs.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkAutoDateTime())
					inter.addFirstAidStingsFrag(true);
				}
			});
			
			// for closed ones poison button
			btnClsdOnesPoi = getActivity().findViewById(R.id.btnClsdOnesPoi);
			btnClsdOnesPoi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkAutoDateTime())
					inter.addFirstAidClosedOnesFrag(true);
				}
			});
		}
	/**
	 * Returns true when the device's automatic time setting is on; otherwise it shows an error
	 * dialog and returns false. API 17 and later read AUTO_TIME from Settings.Global, and earlier
	 * versions read it from Settings.System. In both cases a missing setting defaults to 0 and
	 * counts as off, so on a device without the setting every topic button shows the dialog.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

			if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
				// code to send the user to setting
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

				// Setting Dialog Title
				alertDialog.setTitle("Error");

				// Setting Dialog Message
				alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. " +
						"Please go to settings and enable the auto update of date and time.");

				// Setting Settings Button
				alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Opens the system date settings with request code 0; dialog.cancel then
						// closes the dialog, and a returned result does not re-run the button
						// action.
						startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();

					}
				});

				// Cancel only closes the dialog, and the caller has already received false.
				alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});
				// Showing Alert Message
				alertDialog.show();
				// Returns as soon as the dialog is shown, without waiting for the user's choice,
				// so navigation stays blocked for this tap.
				return false;
			} else {
				return true;
			}

		} else {
			// Branch for versions before API 17; the dialog and its buttons are the same as in the
			// newer-version branch.
			if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
				// code to send the user to setting
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

				// Setting Dialog Title
				alertDialog.setTitle("Error");

				// Setting Dialog Message
				alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. " +
						"Please go to settings and enable the auto update of date and time.");

				// Setting Settings Button
				alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();

					}
				});

				alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});
				// Showing Alert Message
				alertDialog.show();
				// Same as the other branch: false blocks navigation while the dialog stays on
				// screen.
				return false;
			} else {
				return true;
			}
		}
	}
}
