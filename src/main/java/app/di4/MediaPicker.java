/*
 * Starts gallery, photo and video intents with request codes 101, 102 and 103, turns their results
 * into URI strings, and builds a MediaMetaData for a chosen URI. A file-scheme URI is first mapped
 * to a MediaStore content URI. The content resolver then supplies the id, size, MIME type and
 * display name. The media is copied into the cache directory, and a thumbnail is attached, plus an
 * EXIF orientation for images. takePicture stores the camera output URI in the static pendingUri,
 * and parseActivityResult reads it back for request 102, so the two must run in that order in one
 * process.
 */
package app.di4;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;

import androidx.core.content.FileProvider;

import app.core.log.Logger2;
import app.startup2.FileCopier;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.model.MediaMetaData;
import exif.ExifReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MediaPicker {
    private static final String logTag = "z0";
    /**
     * Output URI of the latest takePicture call; it is shared static state read by
     * parseActivityResult, and it is set to null when the photo file cannot be created.
     */
    private static Uri pendingUri;

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures directory. The name is
     * IMG_, the local yyyyMMdd_HHmmss timestamp, an underscore, a random part from createTempFile,
     * then .jpg. If getExternalFilesDir returns null, createTempFile falls back to the system temp
     * directory.
     */
    private static File createImageFile(Activity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CANADA).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir != null)
            storageDir.mkdirs();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * Streams the content behind source into cacheDir/cacheFileName in 4 KB chunks and returns
     * that file. It returns null when the stream cannot be opened, when the name resolves outside
     * the cache directory, or on any IOException, which is logged. An existing file of the same
     * name is replaced.
     */
    public static File copyUriToCacheFile(Context context, Uri source, String cacheFileName) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            if (in == null)
                return null;

            File cacheDir = context.getCacheDir();
            File output = new File(cacheDir, cacheFileName);
            // A display name such as ../x would otherwise write outside the cache directory.
            if (!isInsideDirectory(cacheDir, output))
                return null;
            if (output.exists()) {
                output.delete();
                output.createNewFile();
            }

            try (OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }

            return output;

        } catch (IOException e) {
            Logger2.getInstance().debugWithThrowable("ANDROIDQUPLOAD", "error while converting content url to file url", e);
            Logger2.getInstance().errorWithThrowable("ANDROIDQUPLOAD", "error while converting content url to file url", e);
        }
        return null;
    }

    /**
     * Canonical paths resolve .. segments and symlinks before the prefix test. The trailing
     * separator keeps a sibling such as cache2 from counting as inside cache.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Returns the content URI of the MediaStore image row whose DATA column equals the file's
     * absolute path. If there is no row but the file exists, it inserts a row for that path and
     * returns the new URI; otherwise it returns null.
     */
    private static Uri findMediaUri(Context context, File targetFile) {
        final String path = targetFile.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor.close();
            // For example, id 42 yields the external images URI with /42 appended.
            return Uri.withAppendedPath(baseUri, String.valueOf(id));
        } else if (targetFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the URI is null, when a file URI has no MediaStore match, when the query
     * gives no cursor, or when a non-image path has no numeric trailing id. Exceptions in the
     * query block are logged, and the partly filled object is kept. Thumbnail and EXIF work runs
     * after the cursor is closed.
     */
    public static MediaMetaData getMediaMetaData(Context context, Uri _uri) {
        MediaMetaData mediaData = null;
        Bitmap thumbnail = null;
        File uriFile = null;
        Cursor cursor = null;
        Uri uri;

        // File URIs are replaced by a content URI so that the resolver query below can answer
        // them.
        if(_uri != null && _uri.getPath() != null && "file".equalsIgnoreCase(_uri.getScheme())) {
            uri = findMediaUri(context, new File(_uri.getPath()));
        } else {
            uri = _uri;
        }
        if(uri == null){
            return null;
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DISPLAY_NAME},
                    null, null, null);
            if (cursor == null) {
                return null;
            }

            cursor.moveToFirst();

            //create MediaData object
            mediaData = new MediaMetaData();

            mediaData.setPath(uri.toString());

            // The MIME type is taken from the resolver, not from the cursor, and its image or
            // non-image value decides the thumbnail path below.
            mediaData.setMimeType(contentResolver.getType(uri));
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            if (mediaData.getMimeType().contains("image")) {
                // Images get an early 64x64 thumbnail from a cache copy; if that yields null, the
                // platform thumbnail is tried after the cursor closes.
                thumbnail = loadScaledThumbnail(context, uri, displayName);
            } else {
                //if content uri, get it's file _id
                long mediaId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));

                //else if file uri get it's id from path
                if (mediaId == 0) {
                    String path = uri.getPath();
                    if(path == null){
                        Logger2.getInstance().error(logTag, "content uri is null");
                        return null;
                    }
                    // Picks the character that precedes the id: /document/image:57 splits at the
                    // colon and /media/57 at the last slash, both giving 57.
                    int separator = path.contains(":") ? ':' : '/';
                    String fileId = uri.getPath().substring(uri.getPath().lastIndexOf(separator) + 1);
                    // A non-numeric tail, such as a name, means no id can be derived, so null is
                    // returned.
                    if (TextUtils.isDigitsOnly(fileId)) {
                        int i = Integer.parseInt(fileId);
                        mediaData.setId(i);
                    } else {
                        return null;
                    }
                } else {
                    mediaData.setId(mediaId);
                }
            }

            //get image content size
            mediaData.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));

            //get image date
            mediaData.setDate(new Date().getTime());

            //formatting to verify file size; oversized media is returned without copy or thumbnail
            if (formatFileSize(mediaData.getSize()).equals("FileTooLarge"))
                return mediaData;

            //path-vari vieraskielistä merkkejä löytyy näin voidan joutua luomaan käytettävästä mediasta kopio
            uriFile = copyUriToCacheFile(context, uri, "thumb_" + displayName);

            //set file name
            mediaData.setFileName(displayName);

            Logger2.getInstance().debug("ANDROIDQUPLOAD", "Path: " + mediaData.getPath() +
                    ",\nID: " + mediaData.getId() +
                    ",\nSize: " + mediaData.getSize() +
                    ",\nDate: " + mediaData.getDate() +
                    ",\nMIME: " + mediaData.getMimeType() +
                    ",\nDisplay name: " + mediaData.getFileName());

        } catch (Exception ex) {
            Logger2.getInstance().errorWithThrowable(logTag, "Error while getting media data!", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Also runs after a caught exception, as long as the object was created before it.
        if (mediaData != null) {
            //get file thumbnail
            if (mediaData.getMimeType().contains("image")) {
                // Falls back to the platform thumbnail when the cache-copy thumbnail could not be
                // made.
                if (thumbnail == null){
                    thumbnail = loadThumbnail2(context, mediaData.getId(), uri, false);
                    mediaData.setThumbnail(thumbnail);
                }else {
                    mediaData.setThumbnail(thumbnail);
                }

                int exifOrientation;

                // The stream is copied to a temp file because ExifReader takes a path. If the
                // stream cannot be opened, the URI string is passed as the path instead.
                try {
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    File tempFile = File.createTempFile("temp_", ".jpg");
                    ExifReader exifReader;

                    // deleteOnExit removes the temp copy only when the VM exits.
                    tempFile.deleteOnExit();

                    if (inputStream != null) {
                        FileCopier.copyStreamToFile(inputStream, tempFile);
                        exifReader = new ExifReader(tempFile.getPath());
                    } else {
                        exifReader = new ExifReader(mediaData.getPath());
                    }

                    // Defaults to 1 when the tag is absent, while -1 below marks a failed read.
                    exifOrientation = exifReader.getInt("Orientation", 1);

                } catch (IOException e) {
                    exifOrientation = -1;
                    Logger2.getInstance().errorWithThrowable(logTag, "getMediadata image", e);
                }

                mediaData.setExifOrientation(exifOrientation);
                Logger2.getInstance().debug("MetaData", "exifOrientation = " + exifOrientation);

            } else if (mediaData.getMimeType().contains("video")) {
                // For video, the platform thumbnail is tried first. If it is null, the thumbnail
                // is built from the path string below API 29, and from the cache copy made earlier
                // from API 29 on. That step is skipped when the copy failed.
                thumbnail = loadThumbnail2(context, mediaData.getId(), uri, true);

                if (thumbnail == null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        thumbnail = ThumbnailUtils.createVideoThumbnail(mediaData.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    } else {
                        // A 96 dp square converted to pixels, the same size loadThumbnail2
                        // requests.
                        int dimension = ResourceUtils.dpToPx(96);
                        Size thumbnailSize = new Size(dimension, dimension);
                        if (uriFile != null) {
                            try {
                                thumbnail = ThumbnailUtils.createVideoThumbnail(uriFile, thumbnailSize, null);
                            } catch (Exception ex) {
                                Logger2.getInstance().errorWithThrowable(logTag, "ThumbnailUtils.createVideoThumbnail", ex);
                            }
                        }
                    }
                }

                mediaData.setThumbnail(thumbnail);
            }
        }

        return mediaData;
    }

    /**
     * Returns "0" for zero or negative input. The unit index is floor(log1024(bytes)): for 1536
     * bytes, log10(1536)/log10(1024) is about 1.06, giving kB, and 1536/1024 gives "1.5 kB". Sizes
     * of 1 GB or more return the marker FileTooLarge, which getMediaMetaData checks.
     */
    public static String formatFileSize(long byteSize) {
        if (byteSize <= 0)
            return "0";

        String[] byteUnits = {"B", "kB", "MB", "GB", "TB"};
        int unitMultiplier = (int) (Math.log10(byteSize) / Math.log10(1024));
        double fileSize = byteSize / Math.pow(1024, unitMultiplier);

        String fileUnit = byteUnits[unitMultiplier];
        if (fileUnit.equals("GB") || fileUnit.equals("TB")) {
            Logger2.getInstance().error(logTag, "Media size greater than 1 GB");
            return "FileTooLarge";
        }

        // Keeps at most one decimal and groups thousands, so 1023 bytes prints as "1,023 B".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return decimalFormat.format(fileSize) + " " + fileUnit;
    }

    /**
     * From API 29, asks the resolver for a 96 dp square thumbnail of the URI and returns null on
     * IOException. Below API 29, it reads the MINI_KIND thumbnail by row id from the video or
     * image table, chosen by the flag. The options apply only to the image branch.
     */
    private static Bitmap loadThumbnail2(Context context, long imageId, Uri uri, boolean video) {
        Bitmap thumbnailBmp;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        //load from media content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int dimension = ResourceUtils.dpToPx(96);
            Size thumbnailSize = new Size(dimension, dimension);
            try {
                thumbnailBmp = context.getContentResolver().loadThumbnail(uri, thumbnailSize, null);
            } catch (IOException e) {
                e.printStackTrace();
                Logger2.getInstance().errorWithThrowable(MediaPicker.class.getSimpleName(), "Error getting thumbnail", e);
                return null;
            }
        } else {
            if (video) {
                thumbnailBmp = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
            } else {
                thumbnailBmp = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, options);
            }
        }

        return thumbnailBmp;
    }

    /**
     * Decodes the whole cached copy and stretches it to 64x64 without filtering, ignoring the
     * aspect ratio. Returns null if the copy cannot be made or reading it throws.
     */
    private static Bitmap loadScaledThumbnail(Context context, Uri source, String cacheFileName) {
        File convertedUriFile = copyUriToCacheFile(context, source, "thumb_" + cacheFileName);

        if (convertedUriFile != null) {
            try (FileInputStream fis = new FileInputStream(convertedUriFile)) {
                Bitmap resource;
                resource = BitmapFactory.decodeStream(fis);
                final int size = 64;
                int width = size;
                int height = size;
                resource = Bitmap.createScaledBitmap(resource, width, height, false);

                return resource;

            } catch (IOException e) {
                Logger2.getInstance().errorWithThrowable(logTag, "error while generating thumbnail", e);
            }
        }

        return null;
    }

    /**
     * Returns null for any other request code. It returns an empty string for a non-OK result or
     * when no data URI is present, and otherwise the URI string.
     */
    public static String parseActivityResult(int requestType, int resultCode, Intent data) {
        // 101: gallery pick, 102: photo capture, 103: video capture
        if (requestType != 103 && requestType != 102 && requestType != 101)
            return null;

        if (resultCode != Activity.RESULT_OK)
            return "";

        switch (requestType) {
            case 101:
            case 103:
                return data.getData() != null ? data.getData().toString() : "";
            case 102:
                // The result intent is not read for photos; the URI stored by takePicture is
                // returned instead.
                return pendingUri.toString();
        }

        return "";
    }

    public static void pickMediaFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Hands the camera a FileProvider URI for a new empty file. If that file cannot be created,
     * the intent still starts, but without EXTRA_OUTPUT and with pendingUri null.
     */
    public static void takePicture(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File photoFile = createImageFile(activity);
            Uri imageUri = FileProvider.getUriForFile(activity, "com.rensavel.WeatherEyeAndroid.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, (pendingUri = imageUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IOException ex) {
            Logger2.getInstance().errorWithThrowable(logTag, "Error while taking picture!", ex);
            pendingUri = null;
        }

        activity.startActivityForResult(intent, 102);
    }

    /**
     * No output URI is given, so parseActivityResult takes the location from the result intent's
     * data.
     */
    public static void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        activity.startActivityForResult(intent, 103);
    }

    /**
     * The pattern comes from a string resource, and the epoch-millisecond date is always rendered
     * in UTC, whatever the device's time zone.
     */
    public static String formatUgcDate(Context context, long date){
        SimpleDateFormat ugcDateTimeFormat = new SimpleDateFormat(context.getString(R.string.ugc_date_format), Locale.CANADA);
        ugcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return ugcDateTimeFormat.format(date);
    }

}
