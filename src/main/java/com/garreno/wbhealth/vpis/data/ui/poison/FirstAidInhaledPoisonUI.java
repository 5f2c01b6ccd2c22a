/*
 * Fragment for the inhaled-poison first-aid page that picks its layout from the selected language
 * and then sets the host activity's shared header. The host activity is stored as a HomeInterface
 * in onAttach; onViewCreated depends on it to write the header title, show the header image and
 * make that image open the first-aid screen. A toll_free view in either layout places a phone call
 * to AppContext.PHONE_NUMBER via Utility.startCall.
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
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class FirstAidInhaledPoisonUI extends Fragment {
	private Menu menu = null;
	/**
	 * Set only in onAttach, which runs before onViewCreated, so the header calls below can use it
	 * without a null check.
	 */
	private HomeInterface inter;
	private Context context;

	public FirstAidInhaledPoisonUI() {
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
		// A case-insensitive match on "Eng" chooses the English layout; any other language value
		// falls back to the second layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			view = inflater.inflate(
					R.layout.fragment_first_aid_inhaled_poison_eng_ui, container,
					false);
		else
			view = inflater.inflate(
					R.layout.fragment_first_aid_inhaled_poison_beng_ui, container,
					false);
        return view;
    }
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the shared menu resource and makes its uploadStatus item visible before
		// invalidating the activity's options menu so it is redrawn.
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;
		menu.findItem(R.id.uploadStatus).setVisible(true);
		getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);
		// Same language check as onCreateView, keeping the title and the layout in one language.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			inter.getHeaderTextView().setText("First Aid for Inhaled Poison");
		else
			inter.getHeaderTextView().setText(
					"\u09a8\u09bf\u0983\u09b6\u09cd\u09ac\u09be\u09b8\u09c7\u09b0 \u09a6\u09cd\u09ac\u09be\u09b0\u09be \u09b6\u09b0\u09c0\u09b0\u09c7 \u09ac\u09bf\u09b7 \u09aa\u09cd\u09b0\u09ac\u09c7\u09b6 \u0995\u09b0\u09b2\u09c7 \u09a4\u09be\u09b0 \u09aa\u09cd\u09b0\u09be\u09a5\u09ae\u09bf\u0995 \u099a\u09bf\u0995\u09bf\u09ce\u09b8\u09be");

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The header image leads to the first-aid screen through the host rather than
				// through the fragment manager.
				inter.addFirstAidFrag(true);
			}
		});
		
		 // The click handler looks up toll_free in this fragment's own view, so the view must
		 // exist in both language layouts.
		 getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
    	         public void onClick(View view) {
    	        	        Intent callIntent = new Intent(Intent.ACTION_CALL);
    	        	        // The tel URI is built from AppContext.PHONE_NUMBER each time the view
    	        	        // is tapped, so a later change to that value is picked up.
    	        	        callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
    	        	        Utility.startCall(getActivity(), callIntent);
    	    }
    	  });
	}

}
