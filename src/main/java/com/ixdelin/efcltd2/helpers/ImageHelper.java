package com.ixdelin.efcltd2.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps into and reads them from the app's private storage.
 */
public class ImageHelper {
    //Save and Retrive Images to and from internal storage.
    public String saveToInternalStorage(Bitmap bitmap, Context context,String foldername) {
        ContextWrapper cw = new ContextWrapper(context);
        // private app directory "app_Images"
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        // The name gets a .png suffix even though the bytes are written as JPEG.
        File mypath = new File(directory, foldername + ".png");

        FileOutputStream fos = null;
        try {           

            // Overwrites any earlier file with the same name.
            fos = new FileOutputStream(mypath);

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // If compress or flush throws, close is skipped and the stream stays open.
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, so the file may be missing.
        return  mypath.getAbsolutePath();
    }

    /**
     * Returns null when the file does not exist or cannot be decoded.
     */
    public Bitmap loadImageFromStorage(String path, String fname) {

        Bitmap b = null;
        try {
            File f = new File(path, fname);
            b = BitmapFactory.decodeStream(new FileInputStream(f));
            Log.e("found image","image");
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return b;
    }


}
