/*
 * Entry screen for the snake section. It inflates an English or Bengali layout according to
 * AppContext.SEL_LANG and sets the shared header title and header-image action through the host's
 * HomeInterface. It also wires a toll-free call button and two buttons that open the venomous and
 * non-venomous lists. Both list buttons first go through checkAutoDateTime, so navigation happens
 * only when the device's automatic date and time setting is on. onAttach must run before
 * onViewCreated, because every header and navigation call goes through the inter field it fills.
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

public class ListSnakesUI extends Fragment {

	private Menu menu = null;
	private Context context;
	private HomeInterface inter;
	private Button btnVen;
	private Button btnNonVen;

	/**
	 * Keeps the host as both a Context and a HomeInterface; the host must implement HomeInterface
	 * or this cast throws ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		inter = (HomeInterface) activity;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The comparison ignores case, so "eng" or "ENG" also pick the English layout, and every
		// other value falls to the Bengali one. Passing false leaves attaching the view to the
		// fragment framework.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			return inflater.inflate(R.layout.fragment_list_snakes_eng_ui,
					container, false);

		} else {
			return inflater.inflate(R.layout.fragment_list_snakes_beng_ui,
					container, false);

		}
	}

	/**
	 * Inflates rtdas_ui into the supplied menu, keeps it in the menu field and makes its
	 * uploadStatus item visible.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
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
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			inter.getHeaderTextView().setText("Snakes");
		} else {
			inter.getHeaderTextView().setText("সাপ");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// The header image is shared with the host, so this listener replaces any listener a
		// previous screen set on it.
		inter.getHeaderImageView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addAboutSnakeFrag(true);
			}
		});

		// init looks up views in the inflated layout, so it must run after super.onViewCreated,
		// once the view exists.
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
		btnVen = getActivity().findViewById(R.id.btnVen);
		btnVen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// When automatic time is off, checkAutoDateTime shows its dialog and returns
				// false, so the list opens only on a later tap after the setting is turned on.
				boolean valid = checkAutoDateTime();
				if (valid) {
					inter.addListVenomSnakesFrag(true);
				}
			}
		});

		btnNonVen = getActivity().findViewById(R.id.btnNonVen);
		btnNonVen.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean valid = checkAutoDateTime();
				if (valid) {
					inter.addListNonVenomSnakesFrag(true);
				}
			}
		});
	}

	/**
	 * Returns true only when the AUTO_TIME setting is nonzero. A missing setting reads as the
	 * default 0 and counts as off. In that case a non-blocking error dialog is shown and false is
	 * returned at once, without waiting for the user's choice.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {
		// Settings.Global exists from API 17 (JELLY_BEAN_MR1), so older releases read the same key
		// through Settings.System.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (Settings.Global.getInt(getActivity().getContentResolver(),
					Settings.Global.AUTO_TIME, 0) == 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
						.create();
				alertDialog.setTitle("Error");
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				// Opens the system date settings screen with request code 0 and dismisses the
				// dialog.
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
				// setButton2 fills the dialog's second button slot; Cancel only dismisses, and the
				// caller's false result stands.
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
