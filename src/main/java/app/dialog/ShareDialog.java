/*
 * Shows a full-screen dialog with three share buttons and a cancel area for sharing an image file.
 * Each click casts the listener back to BaseActivity.ShareTargetImpl, which supplies both the file
 * and the activity. Two buttons hand the file path to the activity's shareApp along with a fixed
 * package name. The third builds a generic send intent carrying a content URI for the file and a
 * store link. A null listener makes every share button do nothing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;

import app.base.BaseActivity.ShareTargetImpl;

public final class ShareDialog extends Dialog {
    public AppCompatImageView facebookButton;
    public AppCompatImageView instagramButton;
    public AppCompatImageView moreButton;
    public RelativeLayout cancelLayout;

    public final Context context;

    /**
     * May be null, in which case the share buttons do nothing. The constructor only accepts
     * ShareTargetImpl, so the casts in the handlers hold.
     */
    public final ShareListener listener;

    public ShareDialog(@NonNull Context context, ShareTargetImpl listener) {
        super(context, R.style.BottomSheetSetting);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.view_dialog_share);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
        }

        this.facebookButton = findViewById(R.id.mBtnFace);
        this.instagramButton = findViewById(R.id.mBtnInta);
        this.moreButton = findViewById(R.id.mBtnMore);
        this.cancelLayout = findViewById(R.id.mViewCancel);
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareListener shareListener = listener;
                if(shareListener != null) {
                    ShareTargetImpl target = (ShareTargetImpl) shareListener;
                    String path = (target.file.getPath());
                    // The two direct-share buttons differ only in the package name passed to
                    // shareApp together with the file path.
                    target.activity.shareApp("com.facebook.katana", path);
                }

            }
        });
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareListener shareListener = listener;
                if(shareListener != null) {
                    ShareTargetImpl target = (ShareTargetImpl) shareListener;
                    String path = target.file.getPath();
                    target.activity.shareApp("com.instagram.android", path);
                }

            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShareListener shareListener = listener;
                if(shareListener != null) {
                    ShareTargetImpl target = (ShareTargetImpl) shareListener;
                    String path = target.file.getPath();
                    Context context = target.activity;
                    try {
                        // The message is this package's store page link, then a newline, then the
                        // localized share text ending in a period.
                        String shareText = String.format(Locale.getDefault(), "%s%s", "https://play.google.com/store/apps/details?id=", context.getPackageName());
                        shareText = String.format(Locale.getDefault(), "%s \n %s.", shareText, context.getString(R.string.dialog_share_content));
                        // getUriForFile throws when the file lies outside the paths configured for
                        // this provider authority; that exception ends in the catch below, and
                        // nothing is shown to the user.
                        Uri fileUri = FileProvider.getUriForFile(context, "stepcounter.pedometer.stepstracker.calorieburner.fileprovider", new File(path));
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("image/*");
                        sendIntent.putExtra("android.intent.extra.TEXT", shareText);
                        sendIntent.putExtra("android.intent.extra.STREAM", fileUri);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the attached stream.
                        sendIntent.addFlags(1);
                        Intent chooser = Intent.createChooser(sendIntent, context.getString(R.string.string_share_social));
                        Iterator iterator = context.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY).iterator();

                        // Every app that can take the chooser gets access to the shared file.
                        while(iterator.hasNext()) {
                            ResolveInfo info = (ResolveInfo)iterator.next();
                            // The grants are made before startActivity, so they already exist when
                            // the target opens the URI.
                            context.grantUriPermission(info.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        context.startActivity(chooser);
                    } catch (Exception exception) {
                        // Any exception while building or launching the share ends here, and the
                        // dialog stays open.
                        exception.getMessage();
                    }
                }


            }
        });
        this.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel only dismisses the dialog and never touches the listener.
                dismiss();
            }
        });
    }

    /**
     * The interface declares no methods and only types the field; the handlers cast it to
     * ShareTargetImpl to reach the file and the activity.
     */
    public interface ShareListener {
    }
}
