package com.albetec.jxz.activity;

/**
 * The image picker of the CPA task steps; it returns "IMAGE_PATH" as PhotoSelectorActivity does,
 * and the caller's request code tells the step.
 */
public class CpaPhotoSelectorActivity extends PhotoSelectorActivity {
}
