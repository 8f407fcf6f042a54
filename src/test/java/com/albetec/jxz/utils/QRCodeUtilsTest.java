package com.albetec.jxz.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilsTest {

    @Test
    public void theInviteCodeDecodesBackToItsLink() throws Exception {
        String link = "http://download.example/install?channel=default&inviteCode=邀请123";
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(link, 183, 183, "UTF-8", "L", "0", Color.BLACK, Color.WHITE);
        int[] pixels = new int[183 * 183];
        bitmap.getPixels(pixels, 0, 183, 0, 0, 183, 183);
        // The reader needs a quiet zone, which margin "0" leaves out: it gets a white frame here.
        int size = 183 + 40;
        int[] framed = new int[size * size];
        Arrays.fill(framed, Color.WHITE);
        for (int y = 0; y < 183; y++) {
            System.arraycopy(pixels, y * 183, framed, (y + 20) * size + 20, 183);
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, framed)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }
}
