/*
 * Runtime-retained annotation for types that pairs a required HttpMethod with a required route
 * name; neither element has a default.
 */
package app.api.annotation;

import app.api.model.HttpMethod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiRoute{
    HttpMethod method();
    String name();
}
