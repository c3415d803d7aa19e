// Stand-in for the renlarel ID-card capture demo module: the screen that captures an ID card and checks its quality.
package com.card.renlarel.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.card.renlarel.demo.bo.CardSideType;
import com.card.renlarel.demo.bo.IDCardQualityResultBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Plain device stand-in for the capture screen: the card the camera sees is the image that the
 * system property {@value #IMAGE_PROPERTY} names. With it the screen returns RESULT_OK with the
 * image bytes ("idcardimg_bitmap") and the result ("idCardQualityResult"); without it the screen
 * is cancelled. Takes "card_side" (a {@link CardSideType} ordinal).
 */
public class RenlaRelCardDetectActivity extends Activity {

    public static final String IMAGE_PROPERTY = "renlarel.card.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sideIndex = getIntent().getIntExtra("card_side", CardSideType.Idcard_Front.ordinal());
        CardSideType side = CardSideType.values()[sideIndex];
        byte[] image = capture();
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("idcardimg_bitmap", image);
            data.putExtra("idCardQualityResult", new IDCardQualityResultBean(side));
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static byte[] capture() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
