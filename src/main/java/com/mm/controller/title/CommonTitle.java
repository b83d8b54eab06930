/*
 * A reusable title bar. It inflates its own layout and finds a center area, a left icon and two
 * right icons. Clicks on these go through onClick to whichever TitleListener is registered for
 * that region. Setters change icons, visibility and enabled state directly on the child views.
 * setTheme stores a theme number, and applyTheme rebuilds the top bar's height, its background and
 * the visibility of the divider and top line from it.
 */
package com.mm.controller.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.logic.ColorResources;
import com.mm.logic.LayoutResources;
import com.mm.logic.utility.UIUtility;

/**
 * Acts as the single click listener for all four clickable children, so registering a listener is
 * only a field assignment.
 */
public class CommonTitle extends RelativeLayout implements View.OnClickListener {
    private android.view.View centerParent;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private ImageView rightExIcon;
    private android.view.View divider;
    private android.view.View topBar;
    private android.view.View topLine;
    private TextView centerText;
    /**
     * Each listener stays null until its setter runs; clicks on a region without one are ignored.
     */
    private TitleListener leftListener;
    private TitleListener rightListener;
    private TitleListener rightExListener;
    private TitleListener centerListener;
    // theme 0: 48dp with divider, 1: 48dp without divider, 2: 56dp without top line, 3: 56dp without divider and top line
    private int themeIndex = 0;
    private ImageView centerImage;

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children here, which must happen
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(LayoutResources.device_title_layout, this);
        centerParent = findViewById(R.id.title_center_parent);
        centerText = (TextView)findViewById(R.id.title_center);
        centerImage = (ImageView)findViewById(R.id.title_center_image);
        leftIcon = (ImageView)findViewById(R.id.title_left);
        rightIcon = (ImageView)findViewById(R.id.title_right);
        rightExIcon = (ImageView)findViewById(R.id.title_rightEx);
        topBar = findViewById(R.id.top);
        divider = findViewById(R.id.divider_padding);
        topLine = findViewById(R.id.top_line);
        // Every region reports to this view, and onClick tells them apart by id.
        centerParent.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        rightExIcon.setOnClickListener(this);
    }

    /**
     * Reads themeIndex and builds fresh layout params each time. For example, theme 2 gives a
     * 56dp-high bar with the divider shown and the top line hidden, while theme 1 keeps 48dp,
     * hides the divider and shows the top line.
     */
    private void applyTheme() {
        android.widget.RelativeLayout.LayoutParams params = null;
        switch (themeIndex) {
        case 0:
            params = new android.widget.RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, UIUtility.dipToPx(getContext(), 48.0F));
            // Every theme sets the same background color, so only the height and the two
            // visibilities differ.
            topBar.setBackgroundColor(getResources().getColor(ColorResources.listview_item_bg_color));
            divider.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
            break;
        case 1:
            params = new android.widget.RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, UIUtility.dipToPx(getContext(), 48.0F));
            topBar.setBackgroundColor(getResources().getColor(ColorResources.listview_item_bg_color));
            divider.setVisibility(View.GONE);
            topLine.setVisibility(View.VISIBLE);
            break;
        case 2:
            params = new android.widget.RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, UIUtility.dipToPx(getContext(), 56.0F));
            topBar.setBackgroundColor(getResources().getColor(ColorResources.listview_item_bg_color));
            divider.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.GONE);
            break;
        case 3:
            params = new android.widget.RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, UIUtility.dipToPx(getContext(), 56.0F));
            topBar.setBackgroundColor(getResources().getColor(ColorResources.listview_item_bg_color));
            divider.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        // Horizontal centering is added for every theme, then the new params replace the bar's
        // previous ones.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topBar.setLayoutParams(params);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as do the other visibility setters.
     */
    public void setCenterIconVisibility(int visiable) {
        centerImage.setVisibility(visiable);
    }

    public void setCenterListener(TitleListener centerListener) {
        this.centerListener = centerListener;
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    /**
     * A disabled left icon no longer reports clicks, so leftListener is not called.
     */
    public void setLeftEnable(boolean enabled) {
        leftIcon.setEnabled(enabled);
    }

    public void setLeftIcon(int resid) {
        leftIcon.setImageResource(resid);
    }

    public void setLeftListener(TitleListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setLeftVisibility(int visibility) {
        leftIcon.setVisibility(visibility);
    }

    public void setRightExIcon(int resid) {
        rightExIcon.setImageResource(resid);
        findViewById(R.id.title_left);
    }

    public void setRightExListener(TitleListener rightExListener) {
        this.rightExListener = rightExListener;
    }

    public void setRightExVisibility(int visibility) {
        rightExIcon.setVisibility(visibility);
    }

    public void setRightIcon(int resid) {
        rightIcon.setImageResource(resid);
    }

    public void setRightListener(TitleListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setRightVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    // 0 to 3, see themeIndex
    public void setTheme(int index) {
        themeIndex = index;
        // The theme takes effect at once, and calling setTheme again rebuilds the bar's params
        // from scratch.
        applyTheme();
    }

    public void setTitleText(String title) {
        // Guards against a layout without the title_center text view.
        if (centerText != null) {
            centerText.setText(title);
        }
    }

    @Override
    public void onClick(final View v) {
        // The center check is separate from the left and right chain; since the ids differ, one
        // click reaches at most one listener.
        int id = v.getId();
        if (id == R.id.title_center_parent && centerListener != null) {
            centerListener.onTitleClick(v);
        }
        if (id == R.id.title_left && leftListener != null) {
            leftListener.onTitleClick(v);
        } else if (id == R.id.title_right && rightListener != null) {
            rightListener.onTitleClick(v);
        } else if (id == R.id.title_rightEx && rightExListener != null) {
            rightExListener.onTitleClick(v);
        }
    }    
}
