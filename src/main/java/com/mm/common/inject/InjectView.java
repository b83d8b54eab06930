/*
 * Annotates a field to be filled with the view of the given id. Runtime retention lets reflection
 * read it.
 */
package com.mm.common.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that ViewInjector fills with the view of this id, optionally tagging it with a
 * plain tag and an analytics id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface InjectView {
    int id();

    /** -1: no tag. */
    int tag() default -1;

    /** "": no analytics id. */
    String drawableName() default "";
}
