package com.mm.common.baseClass;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.LayoutResources;

/**
 * Base activity which contains just 1 fragment.
 */
public class BaseSingleFragmentActivity extends BaseFragmentActivity {
    
    /**
     * Builds the fragment named by the "className" extra through its public no-argument
     * constructor. Returns null if the extra is missing, the class cannot be loaded or created, or
     * it is not a BaseFragment.
     */
    private BaseFragment bindFragment() {
        String className = getIntent().getStringExtra("className");
        if (className == null) {
            return null;
        }
        try {
            Class<?> fragmentClass = Class.forName(className);
            Object obj = fragmentClass.newInstance();
            if (obj instanceof BaseFragment) {
                return (BaseFragment)obj;
            }
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void switchFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment receives the same extras as the activity, including "className".
        fragment.setArguments(getIntent().getExtras()); // set intent extras as fragment arg.
        ft.replace(R.id.frameLayout, fragment);
        // Does not throw if the state is already saved, but then the change can be lost.
        ft.commitAllowingStateLoss();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because it holds the R.id.frameLayout container.
        setContentView(LayoutResources.single_framelayout);
        // After a recreation the system has already restored the fragment with its saved state.
        if (savedInstanceState == null) {
            switchFragment(bindFragment());
        }
    }
}
