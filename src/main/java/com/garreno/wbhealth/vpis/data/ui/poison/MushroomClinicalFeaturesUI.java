/*
 * Shows a fixed clinical features page: it inflates the English or beng layout from
 * AppContext.SEL_LANG and sets the host's header title to match. It then wires two clicks. The
 * header image calls addMushroomPoisoningFrag, and the toll_free view starts a call. Apart from
 * the HomeInterface taken from the host on attach, it keeps no state.
 */
package com.garreno.wbhealth.vpis.data.ui.poison;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class MushroomClinicalFeaturesUI extends Fragment {
	private HomeInterface inter;
	private Context 	  context;
	private Menu menu=null;
	public MushroomClinicalFeaturesUI(){
		
	}
	public void onAttach(Activity activity){
		super.onAttach(activity);
		this.context  = activity;
		// If the activity does not implement HomeInterface, this throws ClassCastException; every
		// later header call goes through inter.
		this.inter=(HomeInterface) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		View v=null;
		// A case-insensitive "Eng" picks the English layout; every other language value uses the
		// beng one.
		if(AppContext.SEL_LANG.equalsIgnoreCase("Eng")){
			v=inflater.inflate(R.layout.fragment_mushroom_clinical_features_eng_ui, container, false);
		}else{
			v=inflater.inflate(R.layout.fragment_mushroom_clinical_features_beng_ui, container, false);
		}
		return v;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the rtdas_ui menu, shows its uploadStatus item and asks the activity to rebuild its
		// options menu.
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
			inter.getHeaderTextView().setText("Clinical Features");			
		}else{
			inter.getHeaderTextView().setText("\u0989\u09aa\u09b8\u09b0\u09cd\u0997");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inter.addMushroomPoisoningFrag(true);
			}
		});
		// Looked up in this fragment's own view, so both language layouts need a toll_free view;
		// if it is missing, findViewById returns null and setting the listener throws.
		getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// The number comes from AppContext.PHONE_NUMBER. Utility.startCall is given the
				// activity together with an ACTION_CALL intent.
				callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
				Utility.startCall(getActivity(), callIntent);
			}
		});
	}
}
