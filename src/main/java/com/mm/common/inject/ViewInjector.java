/*
 * Binds views under a root view into a target object by reflection. Fields marked InjectView
 * receive the view with their id plus optional tags, and methods marked InjectClickListener get an
 * InjectClickHandler on up to six views. Only members declared by the target's own class are
 * scanned, so annotated members of superclasses stay unbound.
 */
package com.mm.common.inject;

import android.app.Activity;
import android.view.View;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.mm.android.direct.nmsshdlite.R;

public class ViewInjector {

    public static void inject(Object target, View view) {
        if (target instanceof Activity) {
        }
        Field[] fields = target.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(InjectView.class)) {
                InjectView injectView = field.getAnnotation(InjectView.class);
                int viewId = injectView.id();
                // An id of 0 or below leaves the field untouched.
                if (viewId > 0) {
                    field.setAccessible(true);
                    try {
                        View accuView = view.findViewById(viewId);
                        // If no view has the id, the field becomes null and setTag below throws;
                        // the catch prints the error and the tags are skipped.
                        field.set(target, accuView);
                        int viewTag = injectView.tag();
                        // A tag of -1 means no plain tag. A non-empty drawableName is stored under
                        // R.id.flurryId, where InjectClickHandler reads it for logging.
                        if(viewTag != -1){
                            accuView.setTag(viewTag);
                        }
                        String flurryId = injectView.drawableName();
                        if(!"".equals(flurryId)) {
                            accuView.setTag(R.id.flurryId,flurryId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        Method[] methods = target.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(InjectClickListener.class)) {
                InjectClickListener injectClickListener = method.getAnnotation(InjectClickListener.class);
                // Unused slots keep 0, which normally matches no view, so findViewById returns
                // null and the slot is skipped. Each matched view gets its own handler sharing
                // method and target.
                int[] ids = new int[] {
                    injectClickListener.id(), injectClickListener.secondId(), injectClickListener.thirdId(),
                    injectClickListener.fourthId(),injectClickListener.fifthId(),injectClickListener.sixthId()
                };
                for (int i = 0, N = ids.length; i < N; i++) {
                    View listenerView = view.findViewById(ids[i]);
                    if (listenerView != null) {
                        listenerView.setOnClickListener(new InjectClickHandler(method, target));
                    }
                }
            }
        }
    }
}
