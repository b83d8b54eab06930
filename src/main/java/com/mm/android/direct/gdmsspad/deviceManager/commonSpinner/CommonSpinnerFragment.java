/*
 * Shows a pick list built from the fragment's arguments and reports the chosen row indices back to
 * the fragment that opened it. onCreateView loads the arguments before building views, because
 * initViews installs the adapter that loadArguments creates. The rows come either from a
 * serialized SpinnerItem list or from a list of titles plus a list of selected ids. selectedIds is
 * shared with ItemClickListener, which edits it on each tap. On close, selectedIds reaches the
 * target only for RESULT_OK with a ChannelConfigFragment target, and the back stack is popped in
 * every case.
 */
package com.mm.android.direct.gdmsspad.deviceManager.commonSpinner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.encode.ChannelConfigFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;

import java.util.ArrayList;

public class CommonSpinnerFragment extends BaseFragment
{
    /**
     * Indices of the chosen rows, shared with ItemClickListener, which adds and removes entries;
     * on an OK close the list is handed to the target as is.
     */
    ArrayList<Integer> selectedIds;
    private Fragment targetFragment;
    private ArrayList<SpinnerItem> items;
    private ListView listView;
    ItemAdapter adapter;
    private String title;
    /**
     * Comes from the "isMutSelect" argument; when false, a single tap picks one row and closes at
     * once.
     */
    boolean multiSelect;
    
    /**
     * Passed back unchanged with the result; 0 when the argument is absent.
     */
    private int eventId;
    
    public static Fragment newInstance(Fragment target)
    {
        CommonSpinnerFragment fragment = new CommonSpinnerFragment();
        fragment.targetFragment = target;
        return fragment;
    }
    
    void closeWithResult(int resultCode)
    {
        // Any other result code or target type just closes the screen without a callback.
        if (resultCode == Activity.RESULT_OK && targetFragment != null && targetFragment instanceof ChannelConfigFragment)
        {
            ((ChannelConfigFragment)targetFragment).onItemsChosen(eventId, selectedIds);
        }
        getFragmentManager().popBackStack();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        // Must run before initViews, which sets the adapter built here on the list.
        loadArguments();
        
        initViews(view);
        return view;
    }
    
    private void initViews(View view)
    {
        initTitleBar(view);
        
        listView = (ListView)view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }
    
    private void loadArguments()
    {
        items = (ArrayList<SpinnerItem>)getArguments().getSerializable("items");
        title = getArguments().getString("title");
        multiSelect = getArguments().getBoolean("isMutSelect", false);
        
        eventId = getArguments().getInt("eventId", 0);
        
        // A non-empty item list wins, and its selected flags become selectedIds; for example,
        // flags false, true, true give [1, 2].
        if (null != items && items.size() > 0)
        {
            selectedIds = getSelectedIndices();
        }
        else
        {
            // The fallback path needs both "item_selected_ids" and "item_titles"; title i becomes
            // an item with position i, marked selected when i is in the id list.
            selectedIds = getArguments().getIntegerArrayList("item_selected_ids");
            ArrayList<String> titles = getArguments().getStringArrayList("item_titles");
            
            items = new ArrayList<SpinnerItem>();
            for (int i = 0; i < titles.size(); i++)
            {
                SpinnerItem item = new SpinnerItem(titles.get(i), i);
                items.add(item);
                if (selectedIds.contains(i))
                {
                    item.selected = true;
                }
            }
        }
        
        adapter = new ItemAdapter(items, multiSelect, getActivity());
    }
    
    private void initTitleBar(View view)
    {
        View titleLayout = view.findViewById(R.id.title_layout);
        TextView titleText = (TextView)titleLayout.findViewById(R.id.title_center);
        
        titleText.setText(title);
        ImageView backButton = (ImageView)(titleLayout.findViewById(R.id.title_left_image));
        backButton.setBackgroundResource(R.drawable.title_back_btn_s);
        backButton.setOnClickListener(new BackClickListener(this));
    }
    
    /**
     * Scans the items in order, so the result holds the indices of the selected items in ascending
     * order; it is empty when none are selected.
     */
    public ArrayList<Integer> getSelectedIndices()
    {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++)
        {
            SpinnerItem item = items.get(i);
            if (item.selected)
            {
                result.add(i);
            }
        }
        return result;
    }
    
    @Override
    public void handleMessege(Message message)
    {
        
    }
    
    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.common_list, container, false);
    }
}
