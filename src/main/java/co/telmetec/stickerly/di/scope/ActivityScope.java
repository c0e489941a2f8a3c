package co.telmetec.stickerly.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * An scope annotation used to bind subcomponents with activities. Classes and components marked
 * with the same annotation indicates they share the same instances.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {}
