/*
 * Fragment that shows the ingested-poison first-aid page in one of two layouts chosen from
 * AppContext.SEL_LANG, and takes over the host activity's shared header while it is shown.
 * onAttach keeps the activity as a HomeInterface, onCreateView inflates the layout, and
 * onViewCreated uses that interface to set the header title and link the header image to the
 * first-aid screen. The toll_free view in the inflated layout starts a call to
 * AppContext.PHONE_NUMBER through Utility.startCall.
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

public class FirstAidIngestedPoisonUI extends Fragment {
	private Menu menu = null;
	/**
	 * Host activity cast in onAttach; every header and navigation call below goes through it, so a
	 * host that does not implement HomeInterface fails with ClassCastException at attach time.
	 */
	private HomeInterface inter;
	private Context context;

	public FirstAidIngestedPoisonUI() {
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
		// Only "Eng" in any letter case (for example "eng" or "ENG") picks the English layout;
		// every other value, including an empty one, gets the second layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			view = inflater.inflate(
					R.layout.fragment_first_aid_ingested_poison_eng_ui, container,
					false);
		else
			view = inflater.inflate(
					R.layout.fragment_first_aid_ingested_poison_beng_ui, container,
					false);
        return view;
    }
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates the shared menu resource, keeps a reference, shows the uploadStatus item, then
		// asks the activity to rebuild its options menu.
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;
		menu.findItem(R.id.uploadStatus).setVisible(true);
		getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);
		// Repeats the language test from onCreateView so the header title matches the layout that
		// was inflated.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
			inter.getHeaderTextView().setText("First Aid for ingested poison");
		else
			inter.getHeaderTextView().setText(
					"\u0995\u09cd\u09b7\u09a4\u09bf\u0995\u09be\u09b0\u0995 \u09ac\u09bf\u09b7 \u0996\u09c7\u09df\u09c7 \u09ab\u09c7\u09b2\u09be\u09b0 \u0995\u09cd\u09b7\u09c7\u09a4\u09cd\u09b0\u09c7 \u09aa\u09cd\u09b0\u09be\u09a5\u09ae\u09bf\u0995 \u099a\u09bf\u0995\u09bf\u09ce\u09b8\u09be");

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inter.addFirstAidFrag(true);
			}
		});
		
		// getView() returns the view built in onCreateView; both layouts need a toll_free view or
		// this line throws NullPointerException.
		getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
	         public void onClick(View view) {
	        	        Intent callIntent = new Intent(Intent.ACTION_CALL);
	        	        // ACTION_CALL dials directly rather than opening the dialer, and the
	        	        // number is read when the view is tapped, not when the listener is set.
	        	        callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
	        	        Utility.startCall(getActivity(), callIntent);
	         }
	      });
	}

}
