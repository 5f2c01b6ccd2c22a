/*
 * Shows the first-aid page for when closed ones are poisoned, in the layout picked by
 * AppContext.SEL_LANG, and sets up the shared header and the toll-free button. onAttach keeps the
 * host as a HomeInterface and onCreateView inflates the layout. onViewCreated then writes the
 * header title, points the header icon back to the first-aid menu and wires the call button.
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

public class FirstAidClosedOnesUI extends Fragment {

	private Context context;
	private Menu menu = null;

	/**
	 * Host activity seen as HomeInterface; set in onAttach and null before it.
	 */
	private HomeInterface inter;

	public FirstAidClosedOnesUI() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		// Throws ClassCastException if the host activity does not implement HomeInterface.
		inter = (HomeInterface) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// The comparison ignores case, so "eng" or "ENG" also selects the English layout; every
		// other value inflates the _beng_ layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			view = inflater.inflate(
					R.layout.fragment_first_aid_closed_ones_eng_ui, container,
					false);
		} else {
			view = inflater.inflate(
					R.layout.fragment_first_aid_closed_ones_beng_ui, container,
					false);
		}
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		this.menu = menu;

		// Makes the uploadStatus item of the rtdas_ui menu visible before the activity is told to
		// rebuild its menu.
		this.menu.findItem(R.id.uploadStatus).setVisible(true);

		getActivity().invalidateOptionsMenu();

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(false);

		// The header title follows the same SEL_LANG test as the layout, so title and page always
		// share a language.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			inter.getHeaderTextView()
					.setText(
							"If you think that your closed ones are poisoned, what measures to be taken?");
		} else {
			inter.getHeaderTextView()
					.setText(
							"\u09af\u09a6\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u0998\u09a8\u09bf\u09b7\u09cd\u09a0 \u0995\u09c7\u0989 \u09ac\u09bf\u09b7\u0995\u09cd\u09b0\u09bf\u09df\u09be\u09df \u0986\u0995\u09cd\u09b0\u09be\u09a8\u09cd\u09a4 \u09b9\u09af\u09bc, \u09a4\u09be\u09b9\u09b2\u09c7 \u0995\u09bf \u0995\u09b0\u09ac\u09c7\u09a8?");
		}

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// The header icon leads back to the first-aid menu and keeps that step on the back stack.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addFirstAidFrag(true);
			}
		});		
		
		// Dials AppContext.PHONE_NUMBER directly. This requires the CALL_PHONE permission, which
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
