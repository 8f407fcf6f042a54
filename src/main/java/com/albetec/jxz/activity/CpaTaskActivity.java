/*
 * Shows one task's detail screen: a header with the task's icon, name, label, title and profit, a
 * list of steps parsed from the task's remark JSON, and one action button chosen by the task
 * status. The presenter reports back through getTaskDetail, drawCpaTask, confirmCpaTask,
 * uploadFile and uploadVideo, and each of these updates the shared gameInfo or mData and rebinds
 * the list where needed. Steps collect proof in place: typed text is written into its step as it
 * changes, and each picked image or video is uploaded, with the returned URL stored on the step
 * whose list position was used as the request code. Submitting first checks every required proof,
 * then sends the whole step list as JSON along with the task's ad id. The status string in
 * gameInfo decides which buttons appear and which row actions are allowed.
 */
package com.albetec.jxz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.CpaTaskActivityCon;
import com.albetec.jxz.presenter.CpaTaskActivityPre;
import com.albetec.jxz.utils.FileChooseUtil;
import com.albetec.jxz.utils.ShareUtils;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.jxz.view.OpenBigImgDialog;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.TaskStep;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.PermissionsUtils;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own MVP view: createView returns this, and the presenter built in createPresenter
 * calls the view methods below with its responses.
 */
public class CpaTaskActivity extends BaseActivity<CpaTaskActivityCon.View, CpaTaskActivityCon.Presenter> implements CpaTaskActivityCon.View {

    @BindView(R.id.lrv)
    LRecyclerView lrv;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private RecyclerAdapter<TaskStep> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    private int currentPage = 1;

    /**
     * The adapter keeps this same list instance, so it is refilled in place and never reassigned.
     * Its indexes are the row positions that double as activity request codes.
     */
    private List<TaskStep> mData = new ArrayList<TaskStep>();

    @Override
    public CpaTaskActivityCon.Presenter createPresenter() {
        return new CpaTaskActivityPre(this);
    }

    private ConfirmMessageDialog confirmMessageDialog;
    private OpenBigImgDialog openBigImgDialog;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.task_icon)
    CircleImageView task_icon;

    @BindView(R.id.tv_label)
    TextView tv_label;

    @BindView(R.id.tv_profit)
    TextView tv_profit;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @OnClick({R.id.iv_back, R.id.btn_draw_task, R.id.btn_confirm_task, R.id.btn_audit_fail})
    @Override
    public void onClick(View view) {
        // The back button closes the screen, draw takes the task, and confirm or
        // resubmit-after-failure sends the collected proof.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_draw_task:
                // The draw response carries the ad id that a later submit needs; drawCpaTask
                // stores it.
                getPresenter().drawCpaTask(gameId, true, false);
                break;
            case R.id.btn_confirm_task:
            // Both the first submit and a resubmit after a failed audit run the same validation
            // and send the same request.
            case R.id.btn_audit_fail:

                //提交验证
                for (TaskStep taskStep : mData) {
                    // Only steps of type 3, 4 or 6 with confirmFlag 1 are checked; the loop stops
                    // at the first one missing its proof. Example: a type 4 step with confirmFlag
                    // 1 and empty confirmData shows a toast, and nothing is sent.
                    Integer type = taskStep.getType();
                    if (type == 3) {//验证图
                        if (taskStep.getConfirmFlag() != null && taskStep.getConfirmFlag() == 1) {
                            if (ComUtil.isEmpty(taskStep.getConfirmImgs())) {
                                ToastUtil.showToast(this, "请按要求上传所有验证图");
                                return;
                            }
                        }
                    } else if (type == 4) { //提交数据
                        if (taskStep.getConfirmFlag() != null && taskStep.getConfirmFlag() == 1) {
                            if (ComUtil.isEmpty(taskStep.getConfirmData())) {
                                ToastUtil.showToast(this, "请按要求填写提交数据");
                                return;
                            }
                        }
                    } else if (type == 6) { //验证视频
                        if (taskStep.getConfirmFlag() != null && taskStep.getConfirmFlag() == 1) {
                            if (ComUtil.isEmpty(taskStep.getConfirmImgs())) {
                                ToastUtil.showToast(this, "请按要求上传所有验证视频");
                                return;
                            }
                        }
                    }
                }

                // Serializes every step, including the confirmData typed in rows and the
                // confirmImgs URLs stored by the upload callbacks.
                String mDataStr = JSON.toJSONString(mData);
                // The ad id comes from the detail response, or from the draw response if the task
                // was taken on this screen.
                getPresenter().confirmCpaTask(gameInfo.getAdId(), mDataStr, true, false);

                break;
        }
    }

    /**
     * Starts as an empty object so that row handlers tapped before the detail arrives see a null
     * status instead of a null gameInfo. getTaskDetail replaces it as a whole.
     */
    private GameInfo gameInfo = new GameInfo();

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    @BindView(R.id.tv_cpa_remark)
    TextView tv_cpa_remark;

    @BindView(R.id.btn_draw_task)
    Button btn_draw_task;

    @BindView(R.id.btn_confirm_task)
    Button btn_confirm_task;

    @BindView(R.id.btn_audit_fail)
    Button btn_audit_fail;

    @BindView(R.id.btn_audit_task)
    Button btn_audit_task;

    private String gameId = "";

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Binding has to happen before initLRecyclerVeiw, which uses lrv.
        ButterKnife.bind(this);

        gameId = getIntent().getStringExtra("gameId");
        initLRecyclerVeiw();
        // The step list stays empty until getTaskDetail fills mData and rebinds.
        getPresenter().getTaskDetail(gameId, false, false);

    }

    private void initLRecyclerVeiw() {
        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //给LRecyclerView设置布局管理器
        lrv.setLayoutManager(layoutManager);
        //设置刷新的样式
        lrv.setRefreshProgressStyle(23);
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);
        //创建适配器
        adapter = new RecyclerAdapter<TaskStep>(CpaTaskActivity.this, mData, R.layout.layout_item_cpa_step) {
            @Override
            public void convert(final RecycleHolder holder, final TaskStep data, final int position) {
                // Shows a one-based serial number, e.g. position 0 shows "1".
                holder.setText(R.id.tv_serial, position + 1 + "");
                holder.setText(R.id.tv_description, data.getDescription());
                // A reused row starts from its plain state, its text field tied to no step.
                for (int id : new int[]{R.id.iv_invite_img, R.id.bt_save_img, R.id.tv_link, R.id.bt_open_link, R.id.ll_img_step,
                        R.id.ll_upload, R.id.tv_confirm_text, R.id.tv_copy_text, R.id.ll_video_step, R.id.ll_upload_video,
                        R.id.rl_upload_video, R.id.tv_again_confirm}) {
                    holder.setVisible(id, false);
                }
                final EditText editText = (EditText) holder.findView(R.id.tv_confirm_text);
                // The tag holds the watcher from this row's previous bind. Removing it before
                // setText("") keeps the clear from writing an empty string into the step that row
                // used to show. On a fresh row the tag is null and nothing is removed.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                editText.setText("");
                // Re-enabled here because a type 4 row may have been disabled for status 1 or 2 in
                // a previous bind.
                editText.setEnabled(true);

                // The step type picks which of the reset views to show. Any type other than 1
                // through 6 keeps the reset state apart from the serial and the description.
                switch (data.getType()) {
                    case 1://二维码
                        holder.setText(R.id.tv_step_title, "扫码二维码");
                        holder.setVisible(R.id.iv_invite_img, true);
                        holder.setVisible(R.id.bt_save_img, true);
                        holder.setGlideImage(R.id.iv_invite_img, data.getImgs(), R.mipmap.task_wx_icon, CpaTaskActivity.this);
                        break;
                    case 2://跳转网址
                        holder.setText(R.id.tv_step_title, "打开链接");
                        holder.setVisible(R.id.tv_link, true);
                        holder.setVisible(R.id.bt_open_link, true);
                        holder.setText(R.id.tv_link, data.getLink());
                        break;
                    case 3://图文说明或验证图
                        // The instruction image is shown whenever the step has one, whether or not
                        // the step also asks for proof.
                        if (!ComUtil.isEmpty(data.getImgs())) {
                            holder.setVisible(R.id.ll_img_step, true);
                            holder.setGlideImage(R.id.iv_img, data.getImgs(), R.mipmap.task_wx_icon, CpaTaskActivity.this);
                        }
                        if (data.getConfirmFlag() != null && data.getConfirmFlag() == 1) {
                            holder.setText(R.id.tv_step_title, "提交验证图");
                            holder.setVisible(R.id.ll_upload, true);

                            if (!ComUtil.isEmpty(data.getConfirmImgs())) {
                                holder.setGlideImage(R.id.iv_upload, data.getConfirmImgs(), R.mipmap.cpa_task_upload_icon, CpaTaskActivity.this);
                            } else {
                                // Passing a null URL leaves only the upload placeholder icon, so a
                                // reused row does not keep another step's image.
                                holder.setGlideImage(R.id.iv_upload, null, R.mipmap.cpa_task_upload_icon, CpaTaskActivity.this);
                            }

                        } else {
                            holder.setText(R.id.tv_step_title, "图文说明");
                        }
                        break;
                    case 4://提交数据
                        holder.setText(R.id.tv_step_title, "提交数据");
                        holder.setVisible(R.id.tv_confirm_text, true);
                        if (!ComUtil.isEmpty(data.getConfirmData())) {
                            // Filled before this bind's watcher is attached further down, so
                            // showing saved text does not trigger a write-back.
                            holder.setText(R.id.tv_confirm_text, data.getConfirmData());
                        }
                        // When the status is "1" or "2", the field stays visible but cannot be
                        // edited.
                        if ("1".equals(gameInfo.getStatus()) || "2".equals(gameInfo.getStatus())) {
                            holder.setEnabled(R.id.tv_confirm_text, false);
                        }
                        break;
                    case 5://复制数据
                        holder.setText(R.id.tv_step_title, "复制数据");
                        holder.setVisible(R.id.tv_copy_text, true);
                        holder.setText(R.id.tv_copy_text, data.getLink());
                        break;
                    case 6://视频
                        if (!ComUtil.isEmpty(data.getImgs())) {
                            holder.setVisible(R.id.ll_video_step, true);
                            // Appends a snapshot query so the image loader gets a JPEG frame of
                            // the example video to use as its thumbnail.
                            holder.setGlideImage(R.id.iv_video_img, data.getImgs() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast",
                                    R.mipmap.task_wx_icon, CpaTaskActivity.this);
                        }
                        if (data.getConfirmFlag() != null && data.getConfirmFlag() == 1) {
                            holder.setText(R.id.tv_step_title, "提交验证视频");
                            //已经上传验证视频
                            if (!ComUtil.isEmpty(data.getConfirmImgs())) {

                                // Once a proof video has been uploaded, its preview tile replaces
                                // the upload button; without one, the reverse applies.
                                holder.setVisible(R.id.rl_upload_video, true);
                                holder.setVisible(R.id.ll_upload_video, false);

                                holder.setGlideImage(R.id.iv_upload_video, data.getConfirmImgs() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast",
                                        R.mipmap.cap_task_video_upload_icon, CpaTaskActivity.this);
                            } else {//没有上传验证视频
                                holder.setVisible(R.id.rl_upload_video, false);
                                holder.setVisible(R.id.ll_upload_video, true);
                            }

                        } else {
                            holder.setText(R.id.tv_step_title, "视频说明");
                        }
                        break;

                }
                //待提交或者审核失败时可重新上传
                if (data.getConfirmFlag() != null && data.getConfirmFlag() == 1
                        && ("3".equals(gameInfo.getStatus()) || "0".equals(gameInfo.getStatus()))
                        && !ComUtil.isEmpty(data.getConfirmImgs())) {
                    // The re-upload link appears only for a proof step that already has an upload,
                    // while the status is "0" or "3".
                    holder.setVisible(R.id.tv_again_confirm, true);
                }

                // Listeners are set on every bind, even on hidden views, so each one captures this
                // bind's step and position.
                holder.setOnClickListener(R.id.bt_save_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "请先领取任务");
                            return;
                        }
                        // Saves the step image under the game id, e.g. gameId "42" gives "42.jpg",
                        // then shows a notice dialog that either button closes.
                        ShareUtils.saveImg(CpaTaskActivity.this, data.getImgs(), gameId + ".jpg");
                        confirmMessageDialog = new ConfirmMessageDialog(CpaTaskActivity.this, new DialogListener() {
                            @Override
                            public void onSure() {
                                if (confirmMessageDialog != null) {
                                    confirmMessageDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (confirmMessageDialog != null) {
                                    confirmMessageDialog.dismiss();
                                }
                            }
                        });
                        confirmMessageDialog.show();
                        confirmMessageDialog.setTitleAndContent("提示",
                                "二维码已保存到相册");
                    }
                });

                holder.setOnClickListener(R.id.bt_open_link, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "请先领取任务");
                            return;
                        }
                        // Opens the step link with whatever app handles a VIEW intent; if none
                        // exists, a toast is shown in place of a crash.
                        Uri uri = Uri.parse(data.getLink());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            ToastUtil.showToast(CpaTaskActivity.this, "无法打开该链接");
                        }
                    }
                });

                holder.setOnClickListener(R.id.iv_upload, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status "-1", "1" and "2" each block the pick with their own message, so
                        // only other statuses reach the permission check.
                        if ("-1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "请先领取任务");
                            return;
                        }

                        if ("1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "任务审核中，不能更改数据");
                            return;
                        }

                        if ("2".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "任务已完成，不能更改数据");
                            return;
                        }

                        // The picker opens only when setPermissions returns true; grant results
                        // reach PermissionsUtils through onRequestPermissionsResult.
                        if (PermissionsUtils.from(CpaTaskActivity.this).setPermissions(PermissionsUtils.permissionsREADAndCamera)) {
                            // The position becomes the request code, and onActivityResult uses it
                            // to find the step the upload belongs to.
                            gotoPictureSelector(position);
                        }
                    }
                });

                holder.setOnClickListener(R.id.tv_again_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "请先领取任务");
                            return;
                        }

                        if ("1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "任务审核中，不能更改数据");
                            return;
                        }

                        if ("2".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "任务已完成，不能更改数据");
                            return;
                        }
                        // Type 3 steps open the image picker and type 6 steps the video chooser;
                        // any other type does nothing.
                        if (data.getType() == 3) {
                            gotoPictureSelector(position);
                        } else if (data.getType() == 6) {
                            selectVideo(position);
                        }
                    }
                });

                holder.setOnClickListener(R.id.tv_copy_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the step's link field, the same text the row shows.
                        ComUtil.setClipboardData(CpaTaskActivity.this, data.getLink());
                        ToastUtil.showToast(CpaTaskActivity.this, "已复制");
                    }
                });

                TextWatcher watcher = new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //监听editText文本变化动态保存数据
                        String dataStr = editText.getText().toString().trim();
                        // Typed text goes straight into the step this row shows, so submit sends it
                        // without a separate save.
                        mData.get(position).setConfirmData(dataStr);

                    }

                };
                // Attached only after the text was set above, and kept in the tag so the next bind
                // of this row can detach it.
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);

                // Tapping the instruction image opens it full size in a dialog.
                holder.setOnClickListener(R.id.iv_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOpenBigImgDialog(data.getImgs());
                    }
                });

                holder.setOnClickListener(R.id.ll_upload_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("-1".equals(gameInfo.getStatus())) {
                            ToastUtil.showToast(CpaTaskActivity.this, "请先领取任务");
                            return;
                        }
                        // Of the status values, only "-1" stops a video pick here; after that, the
                        // permission check applies as it does for images.
                        if (PermissionsUtils.from(CpaTaskActivity.this).setPermissions(PermissionsUtils.permissionsREADAndCamera)) {
                            selectVideo(position);
                        }
                    }
                });

                holder.setOnClickListener(R.id.rl_upload_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uploaded proof video plays from its confirmImgs URL, and the example
                        // tile below plays the step's imgs URL.
                        gotoPlayVideo(data.getConfirmImgs());

                    }
                });

                holder.setOnClickListener(R.id.rl_example_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoPlayVideo(data.getImgs());
                    }
                });

            }
        };

        // The wrapper is what lrv displays, so refreshData sends its change notices through the
        // wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);

        //关闭刷新功能
        lrv.setPullRefreshEnabled(false);
        //关闭加载更多功能
        lrv.setLoadMoreEnabled(false);
    }

    /**
     * 播放视频
     *
     * @param videoUrl
     */
    private void gotoPlayVideo(String videoUrl) {
        // PlayActivity receives the URL in the "videoUrl" extra.
        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }


    /**
     * Rebinding every row is how status changes and new upload URLs reach the list views. Paging
     * and pull-to-refresh are turned off, so currentPage stays 1.
     */
    private void refreshData() {
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_cpa;
    }


    /**
     * 跳转图片选择器
     *
     * @param position
     */
    private void gotoPictureSelector(int position) {
        // The request code is the row position. onActivityResult expects this picker to return the
        // chosen file in an IMAGE_PATH extra.
        Intent pictureIntent = new Intent(this, CpaPhotoSelectorActivity.class);
        startActivityForResult(pictureIntent, position);
    }

    /**
     * 选择视频
     *
     * @param position
     */
    private void selectVideo(int position) {
        // The system content chooser returns a URI and no IMAGE_PATH extra, so its result goes
        // down the video branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择视频"),
                    position);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(getApplicationContext(), "您的系统中没有文件管理器啊-_-!!");
        }
    }

    /**
     * Holds the row position of the latest successful pick. The upload callbacks read it, so a
     * returned URL goes to the step from the most recent result.
     */
    private Integer curPostion = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave curPostion unchanged.
        if (RESULT_OK == resultCode) {
            curPostion = requestCode;
            String imagePath = data.getStringExtra("IMAGE_PATH");
            // An empty or missing IMAGE_PATH means the result came from the video chooser, which
            // supplies only a URI.
            if (ComUtil.isEmpty(imagePath)) {
                // Any exception or OutOfMemoryError while resolving or checking the file ends the
                // handler with a message and no upload.
                try {
                    Uri uri = data.getData();
                    // Turns the content URI into a file path so the file's existence and size can
                    // be checked before uploading.
                    String cameraPath = FileChooseUtil.getInstance(CpaTaskActivity.this).getChooseFileResultPath(uri);

                    File file = new File(cameraPath);
                    if (!file.exists()) {
                        ToastUtil.showToast(getApplicationContext(), "选择的文件不存在");
                        return;
                    }
                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes: a file of exactly that
                    // size passes, and one byte more is rejected.
                    if (file.length() > 10 * 1024 * 1024) {
                        ToastUtil.showToast(getApplicationContext(), "文件大于10M");
                        return;
                    }

                    LogUtils.i("imagePath = " + cameraPath);
                    getPresenter().uploadVideo(file, true, false);
                } catch (Exception e) {
                    ToastUtil.showToast(getApplicationContext(), "文件读取失败");
                } catch (OutOfMemoryError e) {
                    ToastUtil.showToast(getApplicationContext(), "文件读取失败");
                }
            } else {
                LogUtils.i("imagePath = " + imagePath);
                // Images from the photo picker are uploaded straight from their path, with no size
                // check.
                getPresenter().uploadFile(new File(imagePath), true, false);

            }
        }
    }


    @Override
    public CpaTaskActivityCon.View createView() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards grant results so a permission request started from a row can finish.
        PermissionsUtils.onPermissionsResult(requestCode, permissions, grantResults, true);
    }

    @Override
    public void getTaskDetail(BaseResponse<GameInfo> response) {
        // Later status checks in the row handlers read this new object.
        gameInfo = response.getData();
        mData.clear();
        // The remark field holds a JSON array of steps. Clearing and refilling keeps the list
        // instance the adapter is bound to.
        mData.addAll(JSON.parseArray(gameInfo.getRemark(), TaskStep.class));
        String status = gameInfo.getStatus();

        Glide.with(this).load(gameInfo.getIcon())
                .into(task_icon);
        tv_label.setText(gameInfo.getLabel());
        tv_remark.setText(gameInfo.getTitle());
        tv_name.setText(gameInfo.getName());
        // The maximum profit is shown through the money formatter with a currency unit appended.
        tv_profit.setText(ComUtil.decimalFormatMoney(gameInfo.getMaxProfit()) + "元");

        //-1：未接取 0：待提交 1：审核中 2：已完成 3：审核失败
        if ("-1".equals(status)) {
            // For each listed status, this method makes only one action button visible.
            btn_draw_task.setVisibility(View.VISIBLE);

        } else if ("0".equals(status)) {
            btn_confirm_task.setVisibility(View.VISIBLE);

        } else if ("1".equals(status)) {
            btn_audit_task.setVisibility(View.VISIBLE);
            btn_audit_task.setText("审核中");
        } else if ("2".equals(status)) {
            btn_audit_task.setVisibility(View.VISIBLE);
            btn_audit_task.setText("已完成");
        } else if ("3".equals(status)) {//审核失败
            ll_remark.setVisibility(View.VISIBLE);
            // For a failed audit, the gamePath field is shown as the failure remark next to the
            // resubmit button.
            tv_cpa_remark.setText(gameInfo.getGamePath());
            btn_audit_fail.setVisibility(View.VISIBLE);
        }

        // Rebinding applies the new status to row states, such as locked text fields and re-upload
        // links.
        refreshData();

    }

    @Override
    public void drawCpaTask(BaseResponse response) {
        // The response data becomes the ad id used on submit. Status is set to "0" locally, and
        // because row handlers read the status when tapped, uploads are allowed right away without
        // a rebind.
        gameInfo.setAdId((String) response.getData());
        gameInfo.setStatus("0");

        btn_draw_task.setVisibility(View.GONE);
        btn_confirm_task.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmCpaTask(BaseResponse response) {
        // Set to "1" locally. The refreshData below rebinds rows, so type 4 fields lock and
        // re-upload links hide, since those links need "0" or "3".
        gameInfo.setStatus("1");

        ll_remark.setVisibility(View.GONE);
        btn_audit_fail.setVisibility(View.GONE);
        btn_confirm_task.setVisibility(View.GONE);
        btn_audit_task.setVisibility(View.VISIBLE);
        btn_audit_task.setText("审核中");

        refreshData();
    }

    @Override
    public void uploadFile(BaseResponse<String> response) {
        // Stores the returned image URL on the step chosen by curPostion; submit later sends it
        // and the row binds it as the uploaded image.
        mData.get(curPostion).setConfirmImgs(response.getData());
        refreshData();
    }

    @Override
    public void uploadVideo(BaseResponse<String> response) {
        // Video URLs also go into confirmImgs, the field that type 6 validation and row binding
        // read.
        mData.get(curPostion).setConfirmImgs(response.getData());
        refreshData();
    }

    private void showOpenBigImgDialog(String imgUrl) {
        // A new dialog is built on each call, and either of its buttons dismisses it.
        openBigImgDialog = new OpenBigImgDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                if (openBigImgDialog != null) {
                    openBigImgDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (openBigImgDialog != null) {
                    openBigImgDialog.dismiss();
                }
            }
        });
        // The image URL is handed to the dialog after show() is called.
        openBigImgDialog.show();
        openBigImgDialog.setData(imgUrl);
    }

}
