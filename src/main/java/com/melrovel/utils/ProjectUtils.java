package com.melrovel.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProjectUtils {

    /**
     * Lit tout le texte (UTF-8) d'une ressource raw ; null si elle ne peut être lue.
     */
    public static String loadTextFileFrom(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding waits until every byte is read, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still comes out whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
