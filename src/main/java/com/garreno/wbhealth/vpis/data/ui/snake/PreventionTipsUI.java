/*
 * Prevention-tips screen that inflates an English or Bengali layout chosen from
 * AppContext.SEL_LANG. It sets the matching header title through the host's HomeInterface and
 * makes the header image open the preventive-measures screen. Its own control is a toll-free
 * button that places a call to AppContext.PHONE_NUMBER through Utility.startCall. onAttach must
 * run first, because every header call goes through the inter field it sets.
 */
package com.garreno.wbhealth.vpis.data.ui.snake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class PreventionTipsUI extends Fragment {

	private Menu menu = null;
	private Context context;
	private HomeInterface inter;
	private Button btnPreTip;
	private Button btnPreMsr;

	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement HomeInterface; otherwise the cast below throws
		// ClassCastException.
		super.onAttach(activity);
		context = activity;
		inter = (HomeInterface) activity;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// equalsIgnoreCase makes any casing of "Eng" select English; all other values select the
		// Bengali layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			return inflater.inflate(R.layout.fragment_prevention_tips_eng_ui,
					container, false);

		} else {
			return inflater.inflate(R.layout.fragment_prevention_tips_beng_ui,
					container, false);

		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates rtdas_ui into the given menu, stores it in the menu field and shows the
		// uploadStatus item.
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
		// Uses the same language test as onCreateView, so the title matches the inflated layout.
		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			inter.getHeaderTextView().setText("Prevention Tips");
		} else {
			inter.getHeaderTextView().setText("প্রতিরোধমূলক পরামর্শ");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// Replaces any listener an earlier screen left on the shared header image.
		inter.getHeaderImageView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addPreventiveMeasureFrag(true);
			}
		});
		
		// Calls AppContext.PHONE_NUMBER directly with ACTION_CALL. Without the CALL_PHONE
		// permission, Utility.startCall asks for it first.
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
	}

}
