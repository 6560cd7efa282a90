package com.ixdelin.efcltd2.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps into and reads them from the app's private storage.
 */
public class ImageHelper {
    //Save and Retrive Images to and from internal storage.
    public String saveToInternalStorage(Bitmap bitmap, Context context,String fileName) {
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "app_Images"
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        // The name gets a .png suffix even though the bytes are written as JPEG.
        File mypath = new File(directory, fileName + ".png");

        FileOutputStream fos = null;
        try {           

            // Overwrites any earlier file with the same name.
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream;
            // it returns false when the bytes could not be written (a full disk, for example).
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // If compress or flush throws, close is skipped and the stream stays open.
            fos.close();
            if (!written) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Null is returned above when writing failed, so a returned path names a saved file.
        return  mypath.getAbsolutePath();
    }

    /**
     * Returns null when the file does not exist or cannot be decoded.
     */
    public Bitmap loadImageFromStorage(String path, String fname) {

        Bitmap b = null;
        try {
            File f = new File(path, fname);
            FileInputStream in = new FileInputStream(f);
            b = BitmapFactory.decodeStream(in);
            in.close();
            Log.e("found image","image");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }


}
