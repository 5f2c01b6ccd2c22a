/*
 * Steps through the children of the mainLay container one page at a time: only one child is
 * visible, and the next and prev buttons move between them. The layout, English or beng, is chosen
 * from AppContext.SEL_LANG, and the header title follows the same choice. Both button listeners
 * share the count field, and every getter looks views up again in the fragment's current view. The
 * header image calls addMushroomPoisoningFrag on the host, and the toll_free view starts a phone
 * call to AppContext.PHONE_NUMBER.
 */
package com.garreno.wbhealth.vpis.data.ui.poison;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class ListPoisonousMushroomsUI extends Fragment {
	private HomeInterface inter;
	private Context 	  context;
	/**
	 * Index of the one visible child of mainLay. It lives on the fragment instance, so a recreated
	 * view opens again on the page last shown.
	 */
	private int count=0;
	private Menu menu=null;
	public ListPoisonousMushroomsUI(){
		
	}
	public void onAttach(Activity activity){
		super.onAttach(activity);
		this.context  = activity;
		// The host activity must implement HomeInterface, or this cast throws ClassCastException;
		// onViewCreated relies on inter being set here.
		this.inter=(HomeInterface) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		View v=null;
		// Only a case-insensitive match of "Eng" gets the English layout; any other value falls
		// through to the beng layout.
		if(AppContext.SEL_LANG.equalsIgnoreCase("Eng")){
			v=inflater.inflate(R.layout.fragment_list_poisonous_mushrooms_eng_ui, container, false);
		}else{
			v=inflater.inflate(R.layout.fragment_list_poisonous_mushrooms_beng_ui, container, false);
		}
		return v;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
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
			inter.getHeaderTextView().setText("List of Poisonous Mushrooms");
		}else{
			inter.getHeaderTextView().setText("\u0995\u09bf\u099b\u09c1 \u09ac\u09bf\u09b7\u09be\u0995\u09cd\u09a4 \u09ae\u09be\u09b6\u09b0\u09c1\u09ae");
		}
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inter.addMushroomPoisoningFrag(true);
			}
		});
		// Found through the activity rather than this fragment's view; both buttons scroll it to
		// the top so each new page starts at its beginning.
		final ScrollView scrollView=getActivity().findViewById(R.id.scroll);
		// Hide every page first, then reveal just the one at count.
		for(int i=0;i<getMainLay().getChildCount();i++){
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
		getNextBtn().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				// Step forward first and undo the step if it runs past the end. For example, with
				// 3 pages and count 2, count becomes 3, fails the bound check and drops back to 2,
				// so the last page stays shown.
				count++;
				if(count<getMainLay().getChildCount()){
					try{
						getMainLay().getChildAt(count-1).setVisibility(View.GONE);
						getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
					}catch(Exception e){
						Log.d("HANDLED_EXCEPTION",e.getLocalizedMessage());
					}
				}else{
					count--;
				}
			}
		});
		getPrevBtn().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				// Going back stops at the first page. From count 1, count becomes 0, child 1 is
				// hidden and child 0 is shown; at count 0 nothing changes.
				if(count>0){
					count--;
					getMainLay().getChildAt(count+1).setVisibility(View.GONE);
					getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
				}
				if(count==0){
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});
		getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_CALL places the call directly instead of opening the dialer, which the
				// platform allows only with the CALL_PHONE permission.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel: "+AppContext.PHONE_NUMBER));
				Utility.startCall(getActivity(), callIntent);
			}
		});
	}
	/**
	 * Each getter runs findViewById on getView(), so it works only while the fragment's view
	 * exists.
	 */
	private LinearLayout getMainLay(){
		return getView().findViewById(R.id.mainLay);
	}
	private Button getNextBtn(){
		return getView().findViewById(R.id.next);
	}
	private Button getPrevBtn(){
		return getView().findViewById(R.id.prev);
	}
}
