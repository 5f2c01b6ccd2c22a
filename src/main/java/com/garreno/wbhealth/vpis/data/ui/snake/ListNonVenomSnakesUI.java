/*
 * Pages through the non-venomous snake list one entry at a time. Each direct child of the mainLay
 * layout is one page, and the count field holds the index of the only visible child. onViewCreated
 * hides every child, shows the one at count, and wires the next and prev buttons to move count by
 * one inside 0 to childCount-1, scrolling the activity's scroll view back to the top on each
 * press. Header text, the header image's return action and the toll-free call go through the
 * HomeInterface from onAttach.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class ListNonVenomSnakesUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    /**
     * Index of the visible child of mainLay. It is a field, so it keeps its value while this
     * fragment instance lives, even if its view is rebuilt.
     */
    private int count = 0;
    private Menu menu = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            return inflater.inflate(R.layout.fragment_list_non_venom_snakes_eng_ui, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_list_non_venom_snakes_beng_ui, container, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        this.menu = menu;

        MenuItem item = this.menu.findItem(R.id.uploadStatus);
        item.setVisible(true);

        getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            inter.getHeaderTextView().setText("Non-Venomous Snakes");
        } else {
            inter.getHeaderTextView().setText("বিষহীন সাপ");
        }
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.addListSnakesFrag(true);
            }
        });

        // The scroll view is looked up in the activity rather than in this fragment's view, and is
        // captured as final so that both button listeners can scroll it to the top.
        final ScrollView scrollView = getActivity().findViewById(R.id.scroll);

        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        // If the view is rebuilt, this reopens the page last shown rather than the first one.
        // mainLay must have at least one child, because getChildAt returns null for an index out
        // of range.
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        getNextBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // Worked example with 3 pages: at count 1, next makes count 2 and swaps child 1
                // for child 2. At count 2, next makes count 3, which fails the check, so the else
                // branch restores 2 and the last page stays shown.
                count += 1;
                if (count < getMainLay().getChildCount()) {
                    try {
                        getMainLay().getChildAt(count - 1).setVisibility(View.GONE);
                        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Log.d("HANDLED_EXCEPTION", e.getLocalizedMessage());
                    }
                } else {
                    count -= 1;
                }
            }
        });
        getPrevBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // On the first page the count > 0 guard leaves count at 0 and changes nothing.
                // Otherwise it hides child count+1 and shows child count. Example: from 2, it
                // hides child 2 and shows child 1.
                if (count > 0) {
                    count -= 1;
                    getMainLay().getChildAt(count + 1).setVisibility(View.GONE);
                    getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
                }
                if (count == 0) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });

        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });
    }

    /**
     * The lookup runs again on every call instead of being cached, so it always reads from the
     * view that currently exists. It returns null if the view has been destroyed.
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
