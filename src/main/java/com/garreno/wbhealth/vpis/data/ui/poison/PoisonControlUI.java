/*
 * Acts as a menu of poison-control tips with three buttons. One opens the pesticide-handling
 * screen, one the childhood-poisoning screen and one the elderly-medication screen, each through a
 * HomeInterface call. Each button is gated by checkAutoDateTime, which reads the device's
 * automatic-time setting and returns true only when it is on. Otherwise it shows a blocking dialog
 * with a shortcut to the date settings. The header image calls addAboutPoisonFrag, and the
 * toll_free view starts a call. The layout and title are chosen from AppContext.SEL_LANG, and init
 * must run after the view is created.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class PoisonControlUI extends Fragment {
	private HomeInterface inter;
	private Context 	  context;
	/**
	 * Assigned in init; each keeps the listener that opens its tips screen once the time check
	 * passes.
	 */
	private Button 		  btnSfHndPst,btnAccPoiChld,btnPoiPrvMedEld;
	private Menu menu=null;
	public PoisonControlUI(){
		
	}
	public void onAttach(Activity activity){
		super.onAttach(activity);
		this.context  = activity;
		// The activity supplies every navigation call, so it must implement HomeInterface or this
		// cast fails.
		this.inter=(HomeInterface) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		View v=null;
		// The English layout is used only when SEL_LANG equals "Eng" ignoring case; every other
		// value gets the beng layout.
		if(AppContext.SEL_LANG.equalsIgnoreCase("Eng")){
			v=inflater.inflate(R.layout.fragment_poison_control_eng_ui, container, false);
		}else{
			v=inflater.inflate(R.layout.fragment_poison_control_beng_ui, container, false);
		}
		return v;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds rtdas_ui to the menu, makes uploadStatus visible and asks the activity to
		// invalidate its options menu.
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu=menu;
		MenuItem item=menu.findItem(R.id.uploadStatus);
		item.setVisible(true);
		getActivity().invalidateOptionsMenu();
		super.onCreateOptionsMenu(menu, inflater);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);
		if(AppContext.SEL_LANG.equalsIgnoreCase("Eng")){
			inter.getHeaderTextView().setText("Tips for Poison Control");
		}else{
			inter.getHeaderTextView().setText("\u09ac\u09bf\u09b7\u0995\u09cd\u09b0\u09bf\u09df\u09be \u09aa\u09cd\u09b0\u09a4\u09bf\u09b0\u09cb\u09a7\u0995 \u09b8\u0982\u0995\u09cd\u09b7\u09bf\u09aa\u09cd\u09a4 \u09a8\u09bf\u09b0\u09cd\u09a6\u09c7\u09b6\u09bf\u0995\u09be");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// A header-image tap calls addAboutPoisonFrag, the same target used by
		// MushroomPoisoningUI.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inter.addAboutPoisonFrag(true);
			}
		});
		// Called after the header is set, when getView() is already non-null for the toll_free
		// lookup.
		init();
	}
	private void init(){
		getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// The number comes from AppContext.PHONE_NUMBER; ACTION_CALL starts the call
				// without the dialer step, and Utility.startCall receives the intent.
				callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
				Utility.startCall(getActivity(), callIntent);
			}
		});
		// Found through the activity's hierarchy, which holds this fragment's view once it is
		// attached.
		btnSfHndPst=getActivity().findViewById(R.id.btnSfHndPst);
		btnSfHndPst.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A false result has already put the dialog on screen, so no navigation happens
				// for this tap.
				if(checkAutoDateTime()){
					inter.addSafeHandlingStoragePesticidesFrag(true);					
				}
			}
		});
		btnAccPoiChld=getActivity().findViewById(R.id.btnAccPoiChld);
		btnAccPoiChld.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(checkAutoDateTime()){
					inter.addPreventAccidentalPoisoningChildrenFrag(true);					
				}
			}
		});
		btnPoiPrvMedEld=getActivity().findViewById(R.id.btnPoiPrvMedEld);
		btnPoiPrvMedEld.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(checkAutoDateTime()){
					inter.addPreventPoisonMedicationElderlyFrag(true);					
				}
			}
		});
	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime(){
		int sdk_version=Build.VERSION.SDK_INT;
		// From JELLY_BEAN_MR1 onward the platform keeps AUTO_TIME in Settings.Global; before that
		// it lived in Settings.System.
		if(sdk_version>=Build.VERSION_CODES.JELLY_BEAN_MR1){
			// getInt returns the default 0 when the setting is absent, which is treated like auto
			// time being off.
			if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0){
		        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
		        alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
						// Launches the system date settings with request code 0 and then cancels
						// the dialog; after returning, the user taps the button again to pass the
						// check.
						startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();
		            }
		        });
		        
		        // Cancel only dismisses the dialog; the caller has already received false.
		        alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.cancel();
		            }
		        });
		        alertDialog.show();
		    }else{
		    	return true;
		    }
		}else{
			if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0){
		        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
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
		        alertDialog.show();
		    }else{
		    	return true;
		    }
		}
		// Reached only after a dialog was shown in one of the branches above, that is, when auto
		// time is off.
		return false;
	}
}
