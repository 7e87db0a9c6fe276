package com.evtalix.autozillaseller.autozillasellersapplication.Fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evtalix.autozillaseller.autozillasellersapplication.R;
import com.evtalix.autozillaseller.autozillasellersapplication.utilities.FontUtils;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OrderFilterFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link OrderFilterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderFilterFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ClosedOrderFragment.OnFragmentInteractionListener, FeedBackFragment.OnFragmentInteractionListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private CheckBox allCheckbox;
    private CheckBox procuredCheckbox;
    private CheckBox packedCheckbox;
    private CheckBox shippedCheckbox;
    private CheckBox year2015Checkbox;
    private CheckBox year2014Checkbox;
    private CheckBox year2013Checkbox;
    private Button doneButton;
    private TreeSet<String> checkedStatusList;
    private TreeSet<String> checkedYearsList;
    /**
     * Must stay public and take no arguments so the framework can re-create the fragment.
     */
    public OrderFilterFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderFilterFragment.
     */
    public static OrderFilterFragment newInstance(String param1, String param2) {
        // Parameters go through the arguments bundle because the system re-creates the fragment
        // with the empty constructor and restores only that bundle.
        OrderFilterFragment fragment = new OrderFilterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor rather than
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.orders_filteroption_activity, container, false);
        // initialize the checkboxes and buttons
        allCheckbox = (CheckBox)view.findViewById(R.id.all_checkbox);
        // Every id looked up here must exist in this layout, or the setTypeface call on the
        // missing view throws.
        allCheckbox.setTypeface(FontUtils.getInfinity());
        procuredCheckbox = (CheckBox)view.findViewById(R.id.procured_checkbox);
        procuredCheckbox.setTypeface(FontUtils.getInfinity());
        packedCheckbox = (CheckBox)view.findViewById(R.id.packed_checkbox);
        packedCheckbox.setTypeface(FontUtils.getInfinity());
        shippedCheckbox = (CheckBox)view.findViewById(R.id.shipped_checkbox);
        shippedCheckbox.setTypeface(FontUtils.getInfinity());
        year2015Checkbox = (CheckBox)view.findViewById(R.id.year_2015_checkbox);
        year2015Checkbox.setTypeface(FontUtils.getInfinity());
        year2014Checkbox = (CheckBox)view.findViewById(R.id.year_2014_checkbox);
        year2014Checkbox.setTypeface(FontUtils.getInfinity());
        year2013Checkbox = (CheckBox)view.findViewById(R.id.year_2013_checkbox);
        year2013Checkbox.setTypeface(FontUtils.getInfinity());
        doneButton = (Button)view.findViewById(R.id.button_done);
        doneButton.setTypeface(FontUtils.getInfinity());


        // One callback serves all seven boxes and tells them apart by view id.
        allCheckbox.setOnCheckedChangeListener(this);
        procuredCheckbox.setOnCheckedChangeListener(this);
        packedCheckbox.setOnCheckedChangeListener(this);
        shippedCheckbox.setOnCheckedChangeListener(this);
        year2015Checkbox.setOnCheckedChangeListener(this);
        year2014Checkbox.setOnCheckedChangeListener(this);
        year2013Checkbox.setOnCheckedChangeListener(this);
        doneButton.setOnClickListener(this);

        // Both sets are recreated with each view, so selections start empty whenever the view is
        // rebuilt. TreeSet keeps values sorted, and a box unticked again is dropped from its set.
        checkedStatusList = new TreeSet<>();
        checkedYearsList = new TreeSet<>();

        return view;

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here at attach time, with a
            // message that names the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is dropped so the fragment does not hold the detached activity;
        // onButtonPressed checks for null before calling it.
        mListener = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Record or drop the status or year of the checkbox that was ticked or unticked
        switch (buttonView.getId()){
            case R.id.all_checkbox:
                if (isChecked) checkedStatusList.add("all"); else checkedStatusList.remove("all");
                break;

            case R.id.procured_checkbox:
                if (isChecked) checkedStatusList.add("procured"); else checkedStatusList.remove("procured");
                break;

            case R.id.packed_checkbox:
                if (isChecked) checkedStatusList.add("packed"); else checkedStatusList.remove("packed");
                break;

            case R.id.shipped_checkbox:
                if (isChecked) checkedStatusList.add("shipped"); else checkedStatusList.remove("shipped");
                break;

            case R.id.year_2015_checkbox:
                if (isChecked) checkedYearsList.add("2015"); else checkedYearsList.remove("2015");
                break;

            case R.id.year_2014_checkbox:
                if (isChecked) checkedYearsList.add("2014"); else checkedYearsList.remove("2014");
                break;

            case R.id.year_2013_checkbox:
                if (isChecked) checkedYearsList.add("2013"); else checkedYearsList.remove("2013");
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Only the done button is handled; other clicks are ignored.
        switch (v.getId()){
            case R.id.button_done:
                HashMap<String,TreeSet<String>> filterHashMap = new HashMap<>();
                // A key is added only when its set has at least one entry, so an empty selection
                // leaves that key out. The map stores references to the live sets, not copies.
                if(checkedStatusList.size() > 0)
                    filterHashMap.put(getString(R.string.shipping_type),checkedStatusList);
                if(checkedYearsList.size() > 0)
                    filterHashMap.put(getString(R.string.years_type),checkedYearsList);


                // show the pending orders fragment on the main activity
                Bundle bundle = new Bundle();
                bundle.putSerializable(PendingFragment.ARG_FILTER, filterHashMap);
                Fragment fragment = new PendingFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                // Replace swaps whatever fragment currently sits in fragment_place for the pending
                // list.
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                // Putting the transaction on the back stack lets Back return to this filter
                // screen.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
