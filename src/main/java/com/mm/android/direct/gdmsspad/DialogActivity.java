/*
 * Checks a typed password against the "password" extra and reports to the starting activity only
 * through setResult. The cancel button and the back key both go through onBackPressed, so both
 * give the same cancelled result.
 */
package com.mm.android.direct.gdmsspad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;

/**
 * Asks for the protection password before a push is shown ("type" 8; "password", "msg",
 * "pushType"). The right password answers RESULT_OK with the message; backing out answers
 * RESULT_CANCELED with "noinputpwd".
 */
public class DialogActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordText;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_password_layout);
        // A touch outside would otherwise close the dialog without the result that carries
        // "noinputpwd".
        setFinishOnTouchOutside(false);
        passwordText = (EditText) findViewById(R.id.dialog_password);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            onBackPressed();
        } else if (passwordText.getText().toString().equals(getIntent().getStringExtra("password"))) {
            Intent data = new Intent();
            data.putExtra("msg", getIntent().getStringExtra("msg"));
            data.putExtra("pushType", getIntent().getIntExtra("pushType", 0));
            setResult(RESULT_OK, data);
            finish();
        } else {
            // A wrong password clears the field and keeps the dialog open for another try.
            passwordText.setText("");
            showToast(R.string.local_cfg_pwd_wrong);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putExtra("noinputpwd", true));
        finish();
    }
}
