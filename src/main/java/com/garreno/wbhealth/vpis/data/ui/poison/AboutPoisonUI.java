/*
 * Shows the about-poison screen in a layout chosen from AppContext.SEL_LANG, with four buttons
 * leading to first aid, poison control, the common-poison list and mushroom poisoning. onAttach
 * keeps the host as a HomeInterface, onCreateView inflates the layout, and onViewCreated sets the
 * shared header and then calls init to wire the buttons. Each navigation button first calls
 * checkAutoDateTime. That check allows the move only when the device sets its time automatically;
 * otherwise it shows a dialog leading to the date settings.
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

public class AboutPoisonUI extends Fragment {

	private Context context;
	private Menu menu = null;

	private HomeInterface inter;

	private Button btnFrstAid,btnPoiCntrl,btnPoiList,btnMusPoi;

	public AboutPoisonUI() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		// Throws ClassCastException if the host activity does not implement HomeInterface; every
		// later use of inter depends on this cast.
		inter = (HomeInterface) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// equalsIgnoreCase means "ENG" or "eng" also picks the English layout; any other value
		// inflates the _beng_ layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			view = inflater.inflate(R.layout.fragment_about_poison_eng_ui,
					container, false);
		} else {
			view = inflater.inflate(R.layout.fragment_about_poison_beng_ui,
					container, false);
		}
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;

		// Shows the uploadStatus item from the inflated rtdas_ui menu, then asks the activity to
		// rebuild its options menu.
		this.menu.findItem(R.id.uploadStatus).setVisible(true);

		getActivity().invalidateOptionsMenu();

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);

		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			inter.getHeaderTextView().setText("About Poison");
		} else {
			inter.getHeaderTextView().setText(
					"\u09ac\u09bf\u09b7\u09c7\u09b0 \u0995\u09cd\u09b7\u09c7\u09a4\u09cd\u09b0\u09c7");
		}

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// The header icon returns to module selection and adds that step to the back stack.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addModuleSelectionFrag(true);
			}
		});
		// init must run here and not earlier because it reads getView(), which is only set once
		// onCreateView has returned a view.
		init();
	}

	private void init() {
		getView().findViewById(R.id.toll_free).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri
                                .parse("tel: " + AppContext.PHONE_NUMBER));
                        Utility.startCall(getActivity(), callIntent);
                    }
                });
		   btnFrstAid = getActivity().findViewById(R.id.btnFrstAid);
		   btnFrstAid.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // The check runs at tap time; when it fails, the dialog appears and this tap
	                // does nothing, so the user must tap again after enabling automatic time.
	                if(checkAutoDateTime())
	                inter.addFirstAidFrag(true);
	            }
	        });
		   btnPoiCntrl = getActivity().findViewById(R.id.btnPoiCntrl);
		   btnPoiCntrl.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	if(checkAutoDateTime())
	                inter.addPoisonControlFrag(true);
	            }
	        });
		   btnPoiList = getActivity().findViewById(R.id.btnPoiList);
		   btnPoiList.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	if(checkAutoDateTime())
	                inter.addListCommonPoisonFrag(true);
	            }
	        });
		   btnMusPoi = getActivity().findViewById(R.id.btnMusPoi);
		   btnMusPoi.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	if(checkAutoDateTime())
	                inter.addMushroomPoisoningFrag(true);
	            }
	        });
	}
	/**
	 * Returns true when automatic date and time is on. It reads Settings.Global.AUTO_TIME from API
	 * 17 and Settings.System.AUTO_TIME before that. A missing setting defaults to 0 and counts as
	 * off. When off, it shows a dialog whose Settings button opens the system date settings, and
	 * it returns false at once without waiting for the user's choice.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (Settings.Global.getInt(getActivity().getContentResolver(),
					Settings.Global.AUTO_TIME, 0) == 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
						.create();
				alertDialog.setTitle("Error");
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				// setButton fills the dialog's positive button slot and setButton2 the negative
				// one.
				alertDialog.setButton("Settings",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The next button tap repeats the check once the user comes back
								// from the settings screen.
								startActivityForResult(
										new Intent(
												Settings.ACTION_DATE_SETTINGS),
										0);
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

			} else
				return true;
		} else {
			// Before API 17 the flag is read from Settings.System; the dialog that follows matches
			// the one above.
			if (Settings.System.getInt(getActivity().getContentResolver(),
					Settings.System.AUTO_TIME, 0) == 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
						.create();
				alertDialog.setTitle("Error");
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				alertDialog.setButton("Settings",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								startActivityForResult(
										new Intent(
												Settings.ACTION_DATE_SETTINGS),
										0);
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

			} else
				return true;
		}
		// Reached only on the paths that showed the dialog.
		return false;

	}
}
