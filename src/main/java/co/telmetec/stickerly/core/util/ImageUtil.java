package co.telmetec.stickerly.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageUtil {


    /**
     * An empty list yields true. Checking stops at the first missing path.
     */
    public static boolean exists(final List<String> filePaths) {
        for (final String filePath : filePaths) {
            File f = new File(filePath);
            if (!f.exists())
                return false;
        }

        return true;
    }

    /**
     * The path must contain a dot, otherwise substring(0, -1) throws. Only the last extension is
     * cut, so "a.b.webp" gives "a.b".
     */
    public static String getNameWithoutExtension(final String filePath) {
        return filePath.substring(0, filePath.lastIndexOf("."));
    }

    /**
     * Squares and scales the image (96 px for png, 512 px otherwise), re-encodes it, and writes it
     * to dir/outName.extension. The input file is then deleted unless it is the output path. When
     * the output cannot be opened or written, the error is printed and the input file stays.
     */
    public static void saveSmallestBitmapCompatible(String inPath, String dir, String outName, String extension) {
        int maxDim = extension.equals(Constants.IMAGE_TYPE.PNG) ? 96 : 512;
        Bitmap.CompressFormat compressFormat = extension.equals(Constants.IMAGE_TYPE.PNG) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.WEBP;

        File file = new File(inPath);

        Log.e("ImageUtil", "saveSmallestBitmapCompatible: File: " + file.getAbsoluteFile().toString());

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        bmp = getSquareBitmap(bmp, maxDim);

        FileOutputStream fos;

        String dstPath = dir + "/" + outName + "." + extension;
        try {
            fos = new FileOutputStream(dstPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // Lower the quality step by step until the encoded image is below 100 KB
        int compQ = 100;
        // Starting at 100000 makes 100000 / 1000 equal 100, so the loop always encodes at least
        // once.
        int size = 100000;
        ByteArrayOutputStream bitmapOutputStream = null;
        // With integer division this stops once the encoding is under 100000 bytes; 99999 / 1000
        // is 99.
        while (size / 1000 >= 100) {
            bitmapOutputStream = new ByteArrayOutputStream();
            bmp.compress(compressFormat, compQ, bitmapOutputStream);
            byte[] b = bitmapOutputStream.toByteArray();
            size = b.length;
            // Quality steps down by 10 per pass: 100, 90, 80 and so on.
            compQ = compQ - 10;
        }

        try (FileOutputStream out = fos) {
            out.write(bitmapOutputStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // When the output overwrote the input in place, deleting would remove the new file.
        if (!dstPath.equals(inPath)) {
            // Delete original: we don't want unnecessary files
            file.delete();
        }
    }

    /**
     * Non-square images are centred on a transparent square sized to the longer side before
     * scaling. For example, 300x200 becomes 300x300 with the source drawn at y = 50.
     */
    private static Bitmap getSquareBitmap(Bitmap srcBmp, int dstWidth) {
        if (srcBmp.getWidth() == srcBmp.getHeight()){
            return Bitmap.createScaledBitmap(srcBmp, dstWidth, dstWidth, true);
        }

        int dim = srcBmp.getWidth() > srcBmp.getHeight() ? srcBmp.getWidth() : srcBmp.getHeight();

        Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBmp);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth())*0.5f, (dim - srcBmp.getHeight())*0.5f, new Paint());

        return Bitmap.createScaledBitmap(dstBmp, dstWidth, dstWidth, true);
    }
}
