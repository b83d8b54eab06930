/*
 * Shows one toggle for the user-experience setting and saves each change through ConfigChecker.
 * onCreate copies the stored flag into experienceEnabled before onCreateView inflates the layout,
 * so setupCheckbox can draw the saved state. Each tap on the checkbox then flips the flag, saves
 * it and redraws the checkbox. The title's back button finishes the host activity.
 */
package com.mm.controller.userexperience;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.config.ConfigChecker;
import com.mm.common.baseClass.BaseFragment;
import com.mm.controller.title.CommonTitle;
import com.mm.controller.title.TitleListener;
import com.mm.logic.AppConfig;
import com.mm.logic.LayoutResources;

public class UserExperienceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in setupCheckbox during onCreateView. setExperienceEnabled uses it, and is reached
     * only through the click listener registered on this same view, so the view exists by then.
     */
    private ImageView                userExperienceCheckbox;
    /**
     * Cached copy of the stored setting, kept equal to ConfigChecker and to the checkbox's
     * selected state by setExperienceEnabled.
     */
    private boolean                  experienceEnabled = false;

    public UserExperienceFragment() {
    }

    final class BackClickListener implements TitleListener {
        @Override
        public void onTitleClick(View v) {
            finishActivity();
        }
    }

    final void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void handleMessege(Message msg) {}

    @Override
    protected View onCreateChildView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    private void setupTitle(View convertView) {
        CommonTitle titleView = (CommonTitle) convertView.findViewById(R.id.title);
        titleView.setTheme(1);
        titleView.setLeftIcon(R.drawable.common_title_back);
        titleView.setLeftListener(new BackClickListener());
        // The back button is only shown in start mode 0
        if(0 == AppConfig.getStartMode()){
        	titleView.setLeftVisibility(View.VISIBLE);
        }else{
        	// INVISIBLE hides the back icon but keeps its space in the title layout, unlike GONE.
        	titleView.setLeftVisibility(View.INVISIBLE);
        }	
        titleView.setTitleText(getString(R.string.user_experience));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSetting();
    }

    /**
     * Saves first, then updates the checkbox, then the cached flag, so all three agree once it
     * returns.
     */
    private void setExperienceEnabled(boolean enabled) {
        ConfigChecker.setUserExperienceEnabled(getActivity(), enabled);
        userExperienceCheckbox.setSelected(enabled);
        experienceEnabled = enabled;
    }

    private void loadSetting() {
        experienceEnabled = ConfigChecker.isUserExperienceEnabled(getActivity());
    }

    private void setupCheckbox(View view) {
        userExperienceCheckbox = (ImageView) view.findViewById(R.id.user_experience_checkbox);
        userExperienceCheckbox.setOnClickListener(this);
        userExperienceCheckbox.setSelected(experienceEnabled);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_experience_checkbox) {
            // Example: with the stored flag false, a tap calls setExperienceEnabled(true), which
            // saves true and selects the checkbox; the next tap reverses both.
            setExperienceEnabled(!experienceEnabled);
        }
        
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View userExperienceView = inflater.inflate(LayoutResources.user_experience_layout, container, false);
        setupTitle(userExperienceView);
        setupCheckbox(userExperienceView);
        return userExperienceView;
    }
}
