// TEMPORARY (steps branch) stand-in for Firebase's encoder annotations, until the ads/Firebase
// stand-ins land; take theirs on merge.
package com.google.firebase.encoders.annotations;

public @interface Encodable {
    @interface Ignore {
    }
}
