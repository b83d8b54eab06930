/*
 * Lists the ddns_country codes by their English country names, saves the tapped code as the first
 * selected country and returns RESULT_OK to the caller.
 */
package com.mm.android.direct.gdmsspad;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.logic.LayoutResources;
import com.mm.logic.ValueResources;
import com.mm.logic.utility.PreferenceUtil;

import java.util.Locale;

/** Asks for the country whose relay serves P2P devices, from the ddns_country codes, and saves it. */
public class SplashCountrySelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private String[] codes;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.splash_country_select);
        codes = getResources().getStringArray(ValueResources.ddns_country);
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // A locale with only a region turns a code into its name, so "DE" gives "Germany"; a
            // code with no known name is shown as the code itself.
            names[i] = new Locale("", codes[i]).getDisplayCountry(Locale.ENGLISH);
        }
        ListView list = (ListView) findViewById(R.id.country_list);
        list.setAdapter(new ArrayAdapter<String>(this, LayoutResources.splash_country_item, R.id.country_name, names));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // names and codes share indices, so position picks the matching code.
        PreferenceUtil.saveFirstSelectCountry(this, codes[position]);
        setResult(RESULT_OK);
        // Leaving with back instead saves nothing and returns the default RESULT_CANCELED.
        finish();
    }
}
