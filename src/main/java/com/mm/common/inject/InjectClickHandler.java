/*
 * ViewInjector attaches this click listener for each InjectClickListener method. It drops rapid
 * repeat clicks, logs the view's tracking tag if one is present, then reflectively calls the
 * method on its target with the clicked view.
 */
package com.mm.common.inject;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.util.ClickGuard;
import com.mm.common.util.PageTracker;

import java.lang.reflect.Method;

final class InjectClickHandler implements View.OnClickListener {
    final Method method;
    final Object  target;

    InjectClickHandler(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v.getTag(R.id.flurryId) != null) {
            PageTracker.logEvent(v.getContext(), String.valueOf(v.getTag(R.id.flurryId)));
        }
        try {
            // Annotated methods may be private. invoke needs exactly one View parameter, and any
            // failure is printed and swallowed.
            method.setAccessible(true);
            method.invoke(target, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
