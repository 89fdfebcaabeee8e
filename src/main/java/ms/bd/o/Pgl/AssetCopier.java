/*
 * Copies one bundled asset, whose name comes from pblk.a, into the app's private files directory
 * and reports the outcome as an integer code. Any earlier copy is deleted first, then the whole
 * asset is read into memory and written out in one call.
 */
package ms.bd.o.Pgl;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {

    private final static String ASSET_NAME = (String) pblk.a(16777217, 0, 0L, "",
            new byte[] {});

    /**
     * Returns 0 when a non-empty asset was written and the file exists afterwards. Returns 3 when
     * the asset had no bytes; an empty file is still written. Returns 2 when an earlier copy was
     * deleted and a later step threw, and 255 when a step threw before any deletion.
     */
    public static int copyAssetToFiles(Context context) {
        int ret = 255;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            String assetPath = context.getFilesDir().getAbsolutePath()
                    + (String) pblk.a(16777217, 0, 0L, "", new byte[] {}) + ASSET_NAME;

            File f = new File(assetPath);
            if (f.exists()) {
                ret = 2;
                f.delete();
            }

            AssetManager assetManager = context.getResources().getAssets();
            inputStream = assetManager.open(ASSET_NAME);

            byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, so assets of any length are
            // gathered whole.
            byte[] bytes = new byte[4096];
            int len = 0;
            while ((len = inputStream.read(bytes, 0, bytes.length)) != -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }

            try (FileOutputStream fileOutputStream = new FileOutputStream(assetPath)) {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            }

            if (byteArrayOutputStream.size() > 0) {
                f = new File(assetPath);
                if (f.exists())
                    ret = 0;
            } else {
                ret = 3;
            }
        } catch (Throwable tr) {
            String name = (String) pblk.a(16777217, 0, 0L, "", new byte[] {});
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable tr) {
                    /** not handle **/
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable tr) {
                    /** not handle **/
                }
            }
        }
        return ret;
    }
}
