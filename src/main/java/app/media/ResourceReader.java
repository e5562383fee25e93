/*
 * Reads text from app assets or the file system, and classifies resource paths as external, cache
 * or asset. Read failures are printed and turned into an empty string rather than thrown.
 */
package app.media;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceReader {
    private final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public final String readAsset(String assetPath) {
        String content;
        try {
            InputStream stream = context.getAssets().open(assetPath);
            // The buffer is sized from available() and filled with a single read, then decoded
            // with the platform default charset.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            content = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            content = "";
        }
        return content;
    }

    public enum ResourceSource {
        ASSET,
        CACHE,
        EXTERNAL
    }

    public static ResourceSource resolveSource(String path) {
        return (path.startsWith("//") || path.startsWith("https://") || path.startsWith("http://"))
               ? ResourceSource.EXTERNAL : (path.contains("file:") || path.contains("cache"))
                                           ? ResourceSource.CACHE : ResourceSource.ASSET;
    }

    public static String readFile(String path) {
        String content;
        try {
            File file = new File(path);
            // A missing file returns an empty string without raising an exception.
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[fileInputStream.available()];
                fileInputStream.read(buffer);
                content = new String(buffer);
            } else {
                content = "";
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            content = "";
        } catch (IOException e) {
            e.printStackTrace();
            content = "";
        }
        return content;
    }
}
