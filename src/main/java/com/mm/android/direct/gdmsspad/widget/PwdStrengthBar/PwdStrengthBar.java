/*
 * Scores the password with GeneralUtility.getPasswordStrength and turns the score into a level
 * from 0 to 3. That many of the three segments are lit in the level's colour, the rest grey, with
 * a matching label. The constructor starts the bar at level 0 through setPassword("").
 */
package com.mm.android.direct.gdmsspad.widget.PwdStrengthBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.ColorResources;
import com.mm.logic.LayoutResources;
import com.mm.logic.utility.GeneralUtility;

/**
 * Shows how strong a password is: three segments lit red (weak), yellow (medium) or blue (strong)
 * after GeneralUtility.getPasswordStrength, all grey while empty.
 */
public class PwdStrengthBar extends LinearLayout {

    private final View[] segments = new View[3];
    private final TextView label;

    public PwdStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutResources.pwd_strength_bar, this);
        segments[0] = findViewById(R.id.pwd_strength_weak);
        segments[1] = findViewById(R.id.pwd_strength_medium);
        segments[2] = findViewById(R.id.pwd_strength_strong);
        label = (TextView) findViewById(R.id.pwd_strength_text);
        setPassword("");
    }

    /** Lights the segments: none, weak, medium or strong. */
    public void setPassword(String password) {
        int score = GeneralUtility.getPasswordStrength(password);
        // Empty text is level 0 whatever the score; otherwise below 40 is 1, 40 to 69 is 2, 70 and
        // up is 3; e.g. score 55 gives level 2.
        int level = password.length() == 0 ? 0 : score < 40 ? 1 : score < 70 ? 2 : 3;
        int[] colors = {ColorResources.dev_pwd_strength_gray, ColorResources.dev_pwd_strength_red,
            ColorResources.dev_pwd_strength_yellow, ColorResources.dev_pwd_strength_blue};
        int[] texts = {R.string.pwd_strength_none, R.string.pwd_strength_weak, R.string.pwd_strength_medium,
            R.string.pwd_strength_strong};
        for (int i = 0; i < segments.length; i++) {
            // Segments below the level take colors[level], the others colors[0]; for level 2,
            // segments 0 and 1 are yellow and segment 2 grey.
            segments[i].setBackgroundColor(getResources().getColor(i < level ? colors[level] : colors[0]));
        }
        label.setText(texts[level]);
    }
}
