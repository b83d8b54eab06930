/*
 * Lists channels to pick and passes the choice back to the fragment that opened it. The arguments
 * are read before the views are built. "type" chooses single selection (100) or multi selection,
 * "channelNames" labels the rows, and "usefulChannel" seeds the selected map. The selected map is
 * shared with the adapter and the listeners, which call toggleChannel and closeFragment. In single
 * selection, a tap reports the index to the target through its type-specific callback and pops the
 * back stack. In multi selection, taps only redraw the list, and saving is left to the confirm
 * listener.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion.AlarmMotionFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet.AlarmNetFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline.AlarmIpcOutlineFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside.AlarmIpcOutsideFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.blinddetect.BlindDetectConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.encode.ChannelConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.motiondetect.MotionDetectConfigFragment;
import com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.recordplan.RecordPlanConfigFragment;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ChannelChooseFragment extends BaseFragment
{
    /**
     * 100 means single selection; any other value, including the default 0, means multi selection.
     */
    private int type;
    
    String[] channelNames;
    
    /**
     * Chosen channel indices, each stored as both key and value so lookups and removals go by
     * index; seeded from the "usefulChannel" argument.
     */
    Map<Integer, Integer> selected = new HashMap<Integer, Integer>();
    
    /**
     * Set only by newInstance and never stored in the arguments, so a fragment the system
     * recreates with the default constructor has null here.
     */
    Fragment targetFragment;
    
    private ChannelChooseAdapter adapter;
    
    private ListView listView;
    
    /**
     * The target is held only in a field. Results reach it through its channel methods.
     */
    public static ChannelChooseFragment newInstance(Fragment fragment)
    {
        ChannelChooseFragment chl = new ChannelChooseFragment();
        chl.targetFragment = fragment;
        return chl;
    }
    
    /**
     * Pops the back stack without sending any result to the target.
     */
    final void closeFragment()
    {
        getFragmentManager().popBackStack();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Arguments must be loaded first, because initViews reads type to decide whether a save
        // button appears.
        loadArguments();
        initViews(view);
        return view;
    }
    
    private void initViews(View view)
    {
        ImageView backImage = (ImageView)view.findViewById(R.id.title_left_image);
        backImage.setBackgroundResource(R.drawable.title_btn_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new ChannelChooseActionListener(this));
        
        TextView titleText = (TextView)view.findViewById(R.id.title_center);
        titleText.setText(R.string.remote_chn_chose);
        
        ImageView saveImage = (ImageView)view.findViewById(R.id.title_right_image);
        
        // type 100 is single selection: no save button, a tap picks and closes
        if (type == 100)
        {
            saveImage.setVisibility(View.INVISIBLE);
        }
        else
        {    
            saveImage.setVisibility(View.VISIBLE);
            saveImage.setBackgroundResource(R.drawable.title_save_btn);
            saveImage.setOnClickListener(new ChannelChooseConfirmListener(this));
        }
        
        // The inflated layout must contain a list carrying the framework id android.R.id.list.
        listView = (ListView)view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new ChannelChooseItemClickListener(this));
        
        // The adapter gets this fragment, so it can reach the shared channel names and selection
        // map.
        adapter = new ChannelChooseAdapter(this,getActivity());
        listView.setAdapter(adapter);
    }
    
    /**
     * Reads the tapped row's image tag, where "on" means currently selected; the tag must be
     * non-null or equals throws.
     */
    final void toggleChannel(ImageView view, int position)
    {
        boolean isSelected = view.getTag().equals("on");
        // Tapping a selected row does nothing in single selection; in multi selection it
        // deselects, for example removing key 2 for row 2.
        if (isSelected)
        {
            if (type == 100)
            {
                return;
            }
            selected.remove(position);
        }
        else
        {
            if (type == 100)
            {
                // Clearing first leaves exactly one entry in single selection.
                selected.clear();
                selected.put(position, position);
            }
            else
            {
                selected.put(position, position);
            }
        }
        
        // Only the first matching target type is called, each with the "requestCode" argument, a
        // null list and the tapped position; a target of any other type gets nothing, but the
        // screen still closes.
        if (type == 100)
        {
            if (null != targetFragment && targetFragment instanceof MotionDetectConfigFragment)
            {
                ((MotionDetectConfigFragment)targetFragment).onChannelChosen(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof BlindDetectConfigFragment)
            {
                ((BlindDetectConfigFragment)targetFragment).onChannelChosen(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof RecordPlanConfigFragment)
            {
                ((RecordPlanConfigFragment)targetFragment).onChannelChosen(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof AlarmIpcOutsideFragment)
            {
                ((AlarmIpcOutsideFragment)targetFragment).onChannelChosen(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof AlarmIpcOutlineFragment)
            {
                ((AlarmIpcOutlineFragment)targetFragment).onChannelSelected(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof AlarmNetFragment)
            {
                ((AlarmNetFragment)targetFragment).onChannelsChosen(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof AlarmMotionFragment)
            {
                ((AlarmMotionFragment)targetFragment).onChannelChosen(getArguments().getInt("requestCode"), null, position);
            }
            else if (null != targetFragment && targetFragment instanceof ChannelConfigFragment)
            {
                ((ChannelConfigFragment)targetFragment).onChannelChosen(getArguments().getInt("requestCode"), null, position);
            }
            this.getFragmentManager().popBackStack();
        }
        else
        {
            // Multi selection stays open, and the redraw shows the updated map.
            adapter.notifyDataSetChanged();
        }
    }
    
    private void loadArguments()
    {
        type = getArguments().getInt("type", 0);
        channelNames = getArguments().getStringArray("channelNames");
        
        // "usefulChannel" must be present, or its length read throws; every index in it starts
        // selected, and duplicates collapse into one map entry.
        int[] useful = getArguments().getIntArray("usefulChannel");
        for (int i = 0; i < useful.length; ++i)
        {
            selected.put(useful[i], useful[i]);
        }
    }
    
    @Override
    public void handleMessege(Message message)
    {
        
    }
    
    @Override
    protected View onCreateChildView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.listtree, container, false);
    }
    
}
