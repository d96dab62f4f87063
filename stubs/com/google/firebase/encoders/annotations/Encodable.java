// Stand-in for Firebase encoders' @Encodable annotations (marker only).
package com.google.firebase.encoders.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Encodable {
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Ignore {
    }
}
