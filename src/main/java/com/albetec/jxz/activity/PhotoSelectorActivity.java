/*
 * Opens the system image picker as soon as it is created, with no layout of its own. The picked
 * Uri comes back in onActivityResult, is turned into a local path by FileChooseUtil, and the
 * screen finishes with or without a result.
 */
package com.albetec.jxz.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.albetec.jxz.utils.FileChooseUtil;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ToastUtil;

/**
 * Lets the user pick an image with the system's picker and returns its local file path as
 * "IMAGE_PATH" with RESULT_OK; a cancelled pick returns RESULT_CANCELED.
 */
public class PhotoSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Only one request is ever started, so onActivityResult does not check request code 1.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(getApplicationContext(), "您的系统中没有文件管理器啊-_-!!");
            // Finishing without setResult leaves the result RESULT_CANCELED.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, a null Uri or an empty path sets no result, so the caller gets
        // RESULT_CANCELED just as for a cancelled pick.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = FileChooseUtil.getInstance(this).getChooseFileResultPath(data.getData());
            if (!ComUtil.isEmpty(path)) {
                setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", path));
            }
        }
        finish();
    }
}
