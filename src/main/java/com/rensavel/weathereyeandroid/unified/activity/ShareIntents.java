/*
 * Hands content to other apps through Android's share chooser. getLocalBitmapUri writes a bitmap
 * as a PNG under the app's external Pictures folder and returns a FileProvider content URI, which
 * shareContent can attach as the stream of the ACTION_SEND chooser built by buildShareChooser.
 * createShareIntent builds a text-only chooser with a few social apps listed first, and
 * createShareBroadcast packs subject and message for ShareBroadcastReceiver. ShareType supplies
 * the MIME string set on the send intents.
 */
package com.rensavel.weathereyeandroid.unified.activity;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.core.log.Logger2;
import app.di4.ResourceUtils;

import com.rensavel.weathereyeandroid.unified.receiver.ShareBroadcastReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import resources.StringIds;

public class ShareIntents {
    public static Uri getLocalBitmapUri(Bitmap bitmap, String sharedImageName, Context context) {
        // The folder is the twn subfolder of the app's own external Pictures directory; mkdirs
        // also creates missing parents, and its result is not checked.
        String shoutoutFolderPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/twn";
        Uri bmpUri = null;
        File exportFolder = new File(shoutoutFolderPath);
        if (!exportFolder.exists()) {
            exportFolder.mkdirs();
        }

        // The name depends only on sharedImageName, e.g. "radar" gives share_radar.png, so sharing
        // again under the same name replaces the earlier image.
        File file = new File(exportFolder, "share_" + sharedImageName + ".png");
        if (file.exists()) {
            //Delete existing file version and save the new one
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

            // The authority must match a FileProvider declared as the package name plus
            // ".provider"; a mismatch throws, is caught below, and the method returns null.
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                    file);
        } catch (Exception e) {
            // Every failure ends here, so callers get null and must check it before sharing.
            Logger2.getInstance().errorWithThrowable("ShareIntentWrapper", "getLocalBitmapUri error:", e);
        }

        return bmpUri;
    }

    public static Intent createShareIntent(Context context, String shareChooserTitle, String message) {
        Intent chooserIntent = ResourceUtils.createShareIntent(shareChooserTitle, message);
        PackageManager packageManager = context.getPackageManager();

        Intent resolverIntent = new Intent(Intent.ACTION_SEND);
        resolverIntent.setType(ShareType.getMimeType(ShareType.TEXT));
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(resolverIntent, 0);

        List<LabeledIntent> intentList = new ArrayList<>();
        for (int i = 0; i < resInfos.size(); i++) {
            // Extract the label and repackage it in a LabeledIntent
            ResolveInfo ri = resInfos.get(i);
            String packageName = ri.activityInfo.packageName;
            // A package matching the email substring only pins the base chooser intent to that
            // package; if several match, the last one found wins.
            if (packageName.contains("android.email")) {
                chooserIntent.setPackage(packageName);
            } else if (packageName.contains("com.twitter") || packageName.contains("com.facebook.katana")
                    || packageName.contains("com.google.android.apps.plus")) {
                // For the listed social packages an explicit intent to that exact activity is
                // wrapped in a LabeledIntent with its label and icon; all other packages are
                // skipped.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType(ShareType.getMimeType(ShareType.TEXT));
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(packageManager), ri.icon));
            }
        }

        Intent openInChooser = Intent.createChooser(chooserIntent, context.getString(StringIds.select_chooser));
        LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
        // EXTRA_INITIAL_INTENTS places the labelled social intents at the front of the chooser's
        // list.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        return openInChooser;
    }

    public static PendingIntent createShareBroadcast(Context context, String shareChooserTitle, String message) {
        Intent senderIntent = new Intent(context.getApplicationContext(), ShareBroadcastReceiver.class);
        senderIntent.putExtra(Intent.EXTRA_SUBJECT, shareChooserTitle);
        senderIntent.putExtra(Intent.EXTRA_TEXT, message);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent whose
        // extras are replaced by the latest title and message.
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, senderIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void shareContent(Context context, String shareChooserTitle, String message, Uri uri,
                                    ShareType shareType) {
        Intent chooserIntent = buildShareChooser(shareChooserTitle, message, uri, shareType,
                context.getString(StringIds.select_chooser));

        context.startActivity(chooserIntent);
    }

    private static Intent buildShareChooser(String imageTitle, String shareMessage, Uri imageUri, ShareType shareType,
                                            String chooserTitle) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(shareType.toString());
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, imageTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // Only with a URI are the stream and a read grant added, letting the receiving app open
        // the FileProvider content URI.
        if (imageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        return Intent.createChooser(shareIntent, chooserTitle);
    }

    public static enum ShareType {
        IMAGE("image/*"), TEXT("text/plain"), VIDEO(TEXT.toString());

        private final String mimeType;

        private ShareType(String mimeType) {
            this.mimeType = mimeType;
        }

        static String getMimeType(ShareType shareType) {
            return shareType.toString();
        }

        @Override
        public String toString() {
            return mimeType;
        }
    }
}
