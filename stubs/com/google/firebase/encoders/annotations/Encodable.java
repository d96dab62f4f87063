// Stand-in for Firebase's encoders annotation (firebase-encoders is not served): only the
// Ignore marker that alarm.model.Alarm puts on toBundle(). It has no effect at run time.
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
