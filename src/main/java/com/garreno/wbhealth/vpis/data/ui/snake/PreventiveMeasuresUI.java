/*
 * Preventive-measures menu screen. After inflating a layout chosen by AppContext.SEL_LANG, it sets
 * the header title and header-image action on the host's HomeInterface. init then wires the
 * toll-free call button and two buttons that lead to the prevention-tips and
 * preventive-measures-tips screens. Both tip buttons call checkAutoDateTime first, and they
 * navigate only when the device's automatic time setting is on; otherwise a dialog offers the
 * system date settings.
 */
package com.garreno.wbhealth.vpis.data.ui.snake;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * Preventive measures screen. It loads an English or Bengali layout based on AppContext.SEL_LANG
 * and offers a toll-free call button and the two tips pages.
 */
public class PreventiveMeasuresUI extends Fragment {

	/**
	 * Set only inside onCreateOptionsMenu; null until that runs.
	 */
	private Menu menu = null;
	private Context context;
	private HomeInterface inter;
	private Button btnPreTip, btnPreMsrTip;

	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement HomeInterface, or the cast below throws
		// ClassCastException.
		super.onAttach(activity);
		context = activity;
		inter = (HomeInterface) activity;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Any casing of "Eng" selects the English layout; every other value selects the Bengali
		// layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			return inflater.inflate(R.layout.fragment_preventive_measures_eng_ui,
					container, false);

		} else {
			return inflater.inflate(R.layout.fragment_preventive_measures_beng_ui,
					container, false);

		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates rtdas_ui into the supplied menu, stores it and makes its uploadStatus item
		// visible.
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;
		menu.findItem(R.id.uploadStatus).setVisible(true);
		getActivity().invalidateOptionsMenu();
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);
		// The same language test as onCreateView keeps the header title consistent with the
		// layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			inter.getHeaderTextView().setText("Preventive Measures");
		} else {
			inter.getHeaderTextView().setText("প্রতিরোধমূলক ব্যবস্থা");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// Replaces the shared header image's listener, so a tap now opens the about-snake screen.
		inter.getHeaderImageView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addAboutSnakeFrag(true);
			}
		});

		// init looks up views in the inflated layout, so it has to run after super.onViewCreated.
		init();
	}

	private void init() {
		// ACTION_CALL places the call directly rather than opening the dialer. Without the
		// CALL_PHONE permission, Utility.startCall asks for it first.
		getView().findViewById(R.id.toll_free).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri
								.parse("tel: " + AppContext.PHONE_NUMBER));
						Utility.startCall(getActivity(), callIntent);
					}
				});

		// The tip buttons are looked up through the host activity rather than getView(), so their
		// ids must resolve in the activity's view tree.
		btnPreTip = getActivity().findViewById(R.id.btnPreTip);
		btnPreTip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A false result means the error dialog is already showing; the user must tap
				// again after enabling automatic time.
				if (checkAutoDateTime()) {
					inter.addPreventionTipsFrag(true);
				}
			}
		});

		btnPreMsrTip = getActivity().findViewById(R.id.btnPreMsrTip);
		btnPreMsrTip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkAutoDateTime()) {
					inter.addPreventiveMeasureTipsFrag(true);
				}
			}
		});
	}

	/**
	 * Returns true only when AUTO_TIME reads nonzero. A missing setting yields the default 0 and
	 * counts as off. In that case the method builds and shows a dialog, then returns false
	 * immediately, because the dialog does not block. For example, with automatic time off, both
	 * tip buttons stay on this screen.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {
		// Settings.Global appeared in API 17 (JELLY_BEAN_MR1); earlier releases fall to the
		// Settings.System branch with the same key.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (Settings.Global.getInt(getActivity().getContentResolver(),
					Settings.Global.AUTO_TIME, 0) == 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
						.create();
				alertDialog.setTitle("Error");
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				// The positive button opens the system date settings with request code 0 and then
				// dismisses the dialog.
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Settings",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent dateTime = new Intent(
										Settings.ACTION_DATE_SETTINGS);
								startActivityForResult(dateTime, 0);
								dialog.cancel();
							}
						});
				// setButton2 fills the second button slot; Cancel only dismisses, so the caller's
				// false result stands.
				alertDialog.setButton2("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				alertDialog.show();
				return false;
			} else {
				return true;
			}
		} else {
			if (Settings.System.getInt(getActivity().getContentResolver(),
					Settings.Global.AUTO_TIME, 0) == 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
						.create();
				alertDialog.setTitle("Error");
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Settings",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent dateTime = new Intent(
										Settings.ACTION_DATE_SETTINGS);
								startActivityForResult(dateTime, 0);
								dialog.cancel();
							}
						});
				alertDialog.setButton2("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				alertDialog.show();
				return false;
			} else {
				return true;
			}
		}
	}

}
