/*
 * Reads and writes the cache files in the app's files folder.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Returns the whole text of the file; throws IOException when it is missing or unreadable.
     */
    public static String readFromFile(Context context, String fileName) throws IOException {
        try (InputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        }
    }

    public static void writeToFile(Context context, String fileName, String text) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
