/*
 * Presents content committed by an input method through one interface on every API level: a
 * content URI, a ClipDescription and an optional link URI. From API 25, Api25Impl delegates to the
 * platform InputContentInfo; below that, BaseImpl keeps the three values itself. The first
 * constructor picks the implementation by SDK level. The second wraps an existing Api25Impl, as
 * CommitContentConnection does for incoming content.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentCompat {

    @NonNull public final InputContentInfoImpl impl;

    public InputContentCompat(@NonNull Uri contentUri, @NonNull ClipDescription description,
                              @Nullable Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            impl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    public InputContentCompat(@NonNull Api25Impl impl) {
        this.impl = impl;
    }

    public interface InputContentInfoImpl {
        @NonNull
        Uri getContentUri();
        void requestPermission();
        @Nullable
        Uri getLinkUri();
        @NonNull
        ClipDescription getDescription();
        @Nullable
        Object getObject();
    }

    /**
     * Used below API 25: it stores the values as given, requests no permission and has no platform
     * object to expose.
     */
    public static final class BaseImpl implements InputContentInfoImpl {
        @NonNull
        public final Uri contentUri;
        @NonNull public final ClipDescription description;
        @Nullable public final Uri linkUri;

        public BaseImpl(@NonNull Uri contentUri, @NonNull ClipDescription description,
                 @Nullable Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        @NonNull
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return description;
        }

        @Override
        @Nullable
        public final Object getObject() {
            return null;
        }
    }

    /**
     * Thin adapter that passes every call to the wrapped platform InputContentInfo.
     */
    public static final class Api25Impl implements InputContentInfoImpl {
        @NonNull
        public final InputContentInfo inputContentInfo;

        public Api25Impl(@NonNull Uri contentUri, @NonNull ClipDescription description,
                  @Nullable Uri linkUri) {
            inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        /**
         * Accepts the platform object as Object and casts it, throwing ClassCastException for any
         * other type.
         */
        public Api25Impl(@NonNull Object inputContentInfo) {
            this.inputContentInfo = (InputContentInfo) inputContentInfo;
        }

        @Override
        @NonNull
        public final Uri getContentUri() {
            return inputContentInfo.getContentUri();
        }

        @Override
        public final void requestPermission() {
            // Platform call that asks for temporary read access to the content URI.
            inputContentInfo.requestPermission();
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return inputContentInfo.getLinkUri();
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return inputContentInfo.getDescription();
        }

        @Override
        @NonNull
        public final Object getObject() {
            // Returns the wrapped platform object, where BaseImpl returns null.
            return inputContentInfo;
        }
    }
}
