/*
 * Shows the first-aid page for dermatological exposure, inflating the English or _beng_ layout
 * according to AppContext.SEL_LANG. onAttach stores the host as a HomeInterface. onViewCreated
 * uses it to set the header title and to send the header icon back to the first-aid menu, and it
 * wires the toll-free call button.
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

public class FirstAidDermatologicalExposureUI extends Fragment {

	private Context context;
	private Menu menu = null;

	/**
	 * Navigation and header access through the host activity; assigned in onAttach, so it is null
	 * until the fragment is attached.
	 */
	private HomeInterface inter;

	public FirstAidDermatologicalExposureUI() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		// A host that does not implement HomeInterface makes this cast throw ClassCastException.
		inter = (HomeInterface) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// Case-insensitive test: "ENG" also gives the English layout, and any other language value
		// gives the _beng_ layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			view = inflater.inflate(
					R.layout.fragment_first_aid_dermatological_exposure_eng_ui,
					container, false);
		} else {
			view = inflater
					.inflate(
							R.layout.fragment_first_aid_dermatological_exposure_beng_ui,
							container, false);
		}
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;

		// Shows the uploadStatus entry of the just-inflated rtdas_ui menu.
		this.menu.findItem(R.id.uploadStatus).setVisible(true);

		getActivity().invalidateOptionsMenu();

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);

		// Uses the same language test as onCreateView, so the header title and the page body
		// match.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			inter.getHeaderTextView().setText(
					"First Aid for Dermatological Exposure");
		} else {
			inter.getHeaderTextView().setText(
					"\u09a4\u09cd\u09ac\u0995\u09c7\u09b0 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u099c\u09a8\u09bf\u09a4 \u09aa\u09cd\u09b0\u09be\u09a5\u09ae\u09bf\u0995 \u099a\u09bf\u0995\u09bf\u09ce\u09b8\u09be");
		}

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// Tapping the header icon moves back to the first-aid menu, with the step added to the
		// back stack.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addFirstAidFrag(true);
			}
		});

		// ACTION_CALL dials immediately. It needs the CALL_PHONE permission, which
		// Utility.startCall asks for first when it is missing.
		getView().findViewById(R.id.toll_free).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel: "
								+ AppContext.PHONE_NUMBER));
						Utility.startCall(getActivity(), callIntent);
					}
				});
	}
}
