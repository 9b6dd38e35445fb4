package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose result may or may not be used by its callers: neither "must use" nor
 * "can ignore" is declared for it. The copied Play Services wrappers (appinfo.AppInfoHelper)
 * carry it; no published error_prone_annotations release holds it, so it is declared here with no
 * members.
 */
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ResultIgnorabilityUnspecified {}
