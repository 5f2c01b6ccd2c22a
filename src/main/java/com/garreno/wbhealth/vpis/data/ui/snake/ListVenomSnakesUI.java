/*
 * Venomous-snake screen that shows the children of the mainLay layout one page at a time. The next
 * and previous buttons move a shared index, count, and scroll back to the top on each press. The
 * layout and header title are picked from AppContext.SEL_LANG, and the header image sends the host
 * to the snake list through HomeInterface. A toll-free button hands a call intent to
 * Utility.startCall.
 */
package com.garreno.wbhealth.vpis.data.ui.snake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class ListVenomSnakesUI extends Fragment {

	private Menu menu = null;
	private Context context;
	private HomeInterface inter;
	/**
	 * Index of the mainLay child currently shown, kept between 0 and childCount-1 by the buttons.
	 * As a field it outlives the view, so a recreated view on the same instance reopens at that
	 * page.
	 */
	private int count = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		// The host must implement HomeInterface, or this cast throws ClassCastException.
		inter = (HomeInterface) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
			return inflater.inflate(R.layout.fragment_list_venom_snakes_eng_ui,
					container, false);

		} else {
			return inflater.inflate(
					R.layout.fragment_list_venom_snakes_beng_ui, container,
					false);

		}
	}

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
			inter.getHeaderTextView().setText("Venomous Snakes");
		} else {
			inter.getHeaderTextView().setText("বিষধর সাপ");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inter.addListSnakesFrag(true);
			}
		});
		  final ScrollView scrollView = getActivity().findViewById(R.id.scroll);


		  // Hides every page, then shows only the one at count; mainLay must hold at least count+1
		  // children.
		  for (int i = 0; i < getMainLay().getChildCount(); i++) {
		    getMainLay().getChildAt(i).setVisibility(View.GONE);
		  }

		  getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

		  getNextBtn().setOnClickListener(new OnClickListener() {

		   @Override
		   public void onClick(View v) {
		    scrollView.fullScroll(ScrollView.FOCUS_UP);

		    // Advances first and undoes the step if it passes the end. With 3 pages and count at
		    // 2, count becomes 3, fails the bound and drops back to 2, so the last page stays
		    // shown.
		    count++;
		    if (count < getMainLay().getChildCount()) {
		     try {
		     getMainLay().getChildAt(count - 1).setVisibility(
		       View.GONE);
		     getMainLay().getChildAt(count)
		       .setVisibility(View.VISIBLE);
		     } catch (Exception e) {

		      Log.d("HANDLED_EXCEPTION", e.getLocalizedMessage());
		     }
		    } else {
		     count--;
		    }
		   }
		  });

		  getPrevBtn().setOnClickListener(new OnClickListener() {

		   @Override
		   public void onClick(View v) {
		    scrollView.fullScroll(ScrollView.FOCUS_UP);
		    // Steps back only from index 1 or more, hiding the page after the new index; at page 0
		    // a press just scrolls to the top.
		    if (count > 0) {
		     count--;
		     getMainLay().getChildAt(count + 1).setVisibility(View.GONE);
		     getMainLay().getChildAt(count)
		       .setVisibility(View.VISIBLE);
		    }

		    if (count == 0) {
		     scrollView.fullScroll(ScrollView.FOCUS_UP);
		    }
		   }
		  });

		  // Builds an ACTION_CALL intent for AppContext.PHONE_NUMBER and passes it, with the host
		  // activity, to Utility.startCall.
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

	/**
	 * These helpers look the views up through getView() on every call, so they work only while the
	 * fragment's view exists.
	 */
	private LinearLayout getMainLay() {
		return getView().findViewById(R.id.mainLay);
	}

	private Button getNextBtn() {
		return getView().findViewById(R.id.next);
	}

	private Button getPrevBtn() {
		return getView().findViewById(R.id.prev);
	}

}
