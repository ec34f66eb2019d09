package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a photo for one slot, with no screen of its own. Extras: "filepathuri" the photo's path,
 * "imgwidth" and "imgheight" the slot's size. The middle of the photo, in the slot's proportions, is
 * scaled to exactly that size (both 0: the whole photo is kept), written as a new JPEG in the cache
 * folder, and returned under "croppath" with RESULT_OK. A photo that cannot be read returns
 * UCrop.RESULT_ERROR.
 */
public class Activity_CropImage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int width = intent.getIntExtra("imgwidth", 0);
        int height = intent.getIntExtra("imgheight", 0);
        Bitmap bitmap = BitmapFactory.decodeFile(intent.getStringExtra("filepathuri"));
        if (bitmap == null) {
            setResult(UCrop.RESULT_ERROR);
            finish();
            return;
        }
        if (width > 0 && height > 0) {
            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            int cropWidth = srcWidth;
            int cropHeight = srcHeight;
            if ((long) srcWidth * height > (long) srcHeight * width) {
                cropWidth = Math.max(1, (int) ((long) srcHeight * width / height));
            } else {
                cropHeight = Math.max(1, (int) ((long) srcWidth * height / width));
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (srcWidth - cropWidth) / 2, (srcHeight - cropHeight) / 2, cropWidth, cropHeight);
            bitmap = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        try {
            File out = File.createTempFile("crop_", ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra("croppath", out.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }
}
