/*
 * Fragment for the list of common poisons: it inflates an English or second-language layout from
 * AppContext.SEL_LANG and sets the host activity's shared header. onAttach keeps the activity as
 * HomeInterface; onViewCreated sets the title, shows the header image and makes it open the
 * about-poison screen. The layout's toll_free view calls AppContext.PHONE_NUMBER via
 * Utility.startCall.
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

public class ListCommonPoisonUI extends Fragment {
	private Menu menu = null;
	/**
	 * Cast from the activity in onAttach; if the host does not implement HomeInterface, attach
	 * fails with ClassCastException.
	 */
	private HomeInterface inter;
	private Context context;

	public ListCommonPoisonUI() {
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
		// Case-insensitive "Eng" loads the English list; every other language value loads the
		// second layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			view = inflater.inflate(
					R.layout.fragment_list_common_poison_eng_ui, container,
					false);
		else
			view = inflater.inflate(
					R.layout.fragment_list_common_poison_beng_ui, container,
					false);
        return view;
    }
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the shared menu resource with uploadStatus visible, then invalidates the activity's
		// options menu so it is redrawn.
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;
		menu.findItem(R.id.uploadStatus).setVisible(true);
		getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);
		// Same language test as onCreateView, so the title language matches the list layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			inter.getHeaderTextView().setText("List of Common Poison");
		else
			inter.getHeaderTextView().setText("\u09b8\u09be\u09a7\u09be\u09b0\u09a3 \u09ac\u09bf\u09b7\u09be\u0995\u09cd\u09a4 \u09aa\u09a6\u09be\u09b0\u09cd\u09a5\u09c7\u09b0 \u09a4\u09be\u09b2\u09bf\u0995\u09be");

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This page returns to the about-poison screen, not to the first-aid menu.
				inter.addAboutPoisonFrag(true);
			}
		});
		
		// toll_free must exist in both list layouts, because findViewById returning null would
		// throw here.
		getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
	         public void onClick(View view) {
	        	        Intent callIntent = new Intent(Intent.ACTION_CALL);
	        	        callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
	        	        // The ACTION_CALL intent with the configured number goes to
	        	        // Utility.startCall together with the activity.
	        	        Utility.startCall(getActivity(), callIntent);
	         }
	      });
	}

}
