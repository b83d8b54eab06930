package com.mm.common.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is required because ViewInjector reads this annotation by reflection. The
 * annotated method is invoked with the clicked View as its only argument. Up to six views can
 * share it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface InjectClickListener {
    /**
     * The id of first view which the listener is on
     */
    int id() default 0;

    /**
     * The id of second view which the listener is on
     */
    int secondId() default 0;

    /**
     * The id of third view which the listener is on
     */
    int thirdId() default 0;
    
    /**
     * The id of fourth view which the listener is on
     */
    int fourthId() default 0;
    
    /**
     * The id of fifth view which the listener is on
     */
    int fifthId() default 0;
    
    /**
     * The id of sixth view which the listener is on
     */
    int sixthId() default 0;
}
