/*
 * Runs the user center screen: it shows the user's avatar and name and routes taps to the device
 * sharing, push settings, nickname, password, help and after-sales screens. Avatar changes go from
 * a bottom dialog through AvatarManager's camera or gallery request, onActivityResult's crop step
 * and upLoadAvatar, then on to UserManager. The version row asks VersionManager for a newer build.
 * It then either offers an APK already recorded in SharedPreferences or downloads one with xUtils
 * while updating notification 1, and installs through an ACTION_VIEW intent. Logout and upload
 * results come back as EventBus events handled by the onEventMainThread methods.
 */
package com.calsalio.linnei.ui.activity.user;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.business.event.PromptDialogEvent;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.AppVersionModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.constant.Configs;
import com.calsalio.common.utils.CommSharePreferencesUtil;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.StringUtils;
import com.calsalio.comres.view.dialog.CommonBottomDialog;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.event.ApkUpdateEvent;
import com.calsalio.linnei.event.UserEvent;
import com.calsalio.linnei.manager.UserManager;
import com.calsalio.linnei.manager.VersionManager;
import com.calsalio.linnei.ui.activity.device.DevSharedAty;
import com.calsalio.linnei.ui.activity.login.ChangePwdAty;
import com.calsalio.linnei.ui.activity.login.LoginActivity;
import com.calsalio.linnei.ui.activity.msg.PushSettingAty;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;
import com.calsalio.linnei.util.ApkUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 个人中心页面
 */
public class UserCenterActivity extends BaseActivity {

    /**
     * Views bound by the matching ViewInjector. They are null until injection runs and again after
     * its reset.
     */
    @InjectView(R.id.topbar_user_info)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.ll_change_name)
    ItemLinearLayout mChangeNamell;
    @InjectView(R.id.ll_device_share)
    ItemLinearLayout mDeviceSharell;
    @InjectView(R.id.user_avatar)
    SimpleDraweeView mUserIcon;


    /**
     * 拍照
     */
    Button mBtnCamera;
    /**
     * 从相册中选择
     */
    Button mBtnGallery;
    /**
     * 取消
     */
    Button mBtnCancel;
    /**
     * 选择头像的弹窗
     */
    private CommonBottomDialog mPhotoDialog;
    private UserManager mUserManager;
    /**
     * Fetched once in onCreate and reused by onResume, the avatar upload and the avatar refresh in
     * the event handler.
     */
    private UserModel   mUserModel;
    private AvatarManager           mAvatarManager;
    private InputStream             mAvatarInputStream;
    /**
     * Kept so that onDestroy can cancel a running APK download.
     */
    private HttpHandler<File>       mHttpHandler;
    private NotificationManager     mNotificationManager;
    private Notification            mNotify;
    /**
     * One builder serves both the progress notification and the finished notification, so a
     * setting made for one carries into the next build unless it is overwritten.
     */
    private NotificationCompat.Builder mNBuilder;
    /**
     * Set by the version listener and read when the notification titles are built, so a download
     * only has its model after hasNewVersion has run.
     */
    private AppVersionModel         mAppVersionModel;
    /**
     * Shared by both install paths and read by onPositiveListener. Whichever of
     * showHadDowndlodedDialog or downLoadSuccess ran last decides which file gets installed.
     */
    private Uri uri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because initView configures the top bar, name
        // row and avatar views of this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        initView();
        // The managers are obtained after initView. This works because initView only wires up the
        // dialog buttons, and mAvatarManager is first used when one of those buttons is tapped.
        mUserManager = UserManager.getInstance(mContext);
        mAvatarManager = AvatarManager.getInstance(mContext);
        mUserModel = AppContext.getInstance().getUserModel();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNBuilder = new NotificationCompat.Builder(mContext);
    }

    @OnClick({R.id.ll_device_share,R.id.bt_logout,R.id.user_avatar,R.id.ll_change_pwd,
            R.id.ll_version,R.id.ll_change_name,R.id.ll_help_menu,R.id.ll_after_sold,R.id.ll_set})
    @Override
    public void onClick(View v) {

        // Serves both the nine IDs bound by @OnClick and the three avatar-dialog buttons, which
        // initBottomDialog registers with this activity as their listener.
        switch (v.getId()) {
            case R.id.ll_device_share:
                // Device sharing and push settings need a bound device. With no device model, a
                // toast is shown instead of opening the screen.
                if (mDeviceManager.getDeviceModel() == null) {
                    PromptUtil.showToast(mContext, "您还没有绑定设备");
                }else {
                    startActivity(DevSharedAty.class);
                }
                break;
            case R.id.bt_logout:
                logout();
                break;
            case R.id.user_avatar:
                // The avatar dialog opens only if it exists and is not already showing, so
                // repeated taps do not stack it.
                if (mPhotoDialog != null && !mPhotoDialog.isShowing()) mPhotoDialog.show();
                break;
            case R.id.ll_change_name:
                Bundle bundle = new Bundle();
                // NickNameActivity receives flag 1 in its extras. onResume re-reads the name when
                // this screen comes back.
                bundle.putInt("flag", 1);
                startActivity(NickNameActivity.class, bundle);
                break;
            case R.id.ll_change_pwd:
                startActivity(ChangePwdAty.class);
                break;
            case R.id.ll_help_menu:
                startActivity(HelpMenuAty.class);
                break;
            case R.id.ll_after_sold:
                startActivity(SoldServiceAty.class);
                break;
            case R.id.ll_set:
                if (mDeviceManager.getDeviceModel() == null) {
                    PromptUtil.showToast(mContext, "您还没有绑定设备");

                } else {
                    startActivity(PushSettingAty.class);
                }
                break;
            case R.id.ll_version:
                // The result comes back through one of the three callbacks of the listener below.
                VersionManager.getInstance(mContext).checkVersion(listener);
                break;
            case R.id.btn_open_camera:
                mAvatarManager.takePhoto();
                break;
            case R.id.btn_open_gallery:
                mAvatarManager.openGallery();
                break;
            case R.id.cancel:
                mPhotoDialog.dismiss();
                break;
            default:
                break;

        }
    }
    /**
     * 版本更新信息接口回调对象
     */
    VersionManager.OnAppVersionListener listener = new VersionManager.OnAppVersionListener() {
        // Saves the model for the notification titles used during a download. Then, unless the
        // model is null, it picks between the install prompt and the download prompt.
        @Override
        public void hasNewVersion(AppVersionModel appVersionModel) {
            LogUtils.i("获取到新版本");
            mAppVersionModel = appVersionModel;
            if (appVersionModel == null){
                return;
            }
            whetherLocalHadDowndloaded(appVersionModel);
        }

        @Override
        public void noNewVersion(int currentVersion, int newVersion) {
            PromptUtil.showToast(mContext, getString(R.string.app_version_is_most_new));
        }

        @Override
        public void checkFailed(int code, String msg) {
            PromptUtil.showToast(mContext, msg);
        }
    };

    /**
     * 判断本地是否已经下载好最新的安装包,如果下载过就提示立即安装
     */
    private void whetherLocalHadDowndloaded(AppVersionModel appVersionModel) {
        // appVersion is written by setSharePreferences after a finished download, so a match means
        // an APK for that version was saved earlier. For example, with a stored 5 and a server
        // main version "5" the install prompt appears, while "6" leads to the download prompt.
        int mainVersion = CommSharePreferencesUtil.getInt(mContext, "appVersion");
        if (mainVersion == Integer.valueOf(appVersionModel.getMainVersion())) {
            showHadDowndlodedDialog(appVersionModel);
        } else {
            showUpdateNowDialog(appVersionModel);
        }
    }

    /**
     * 安装应用Dialog弹窗的确认回调
     */
    private DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
        // Shared by the already-downloaded prompt and the post-download dialog. It installs
        // whatever the uri field holds at the moment of the tap.
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            startInstall(uri);
        }
    };

    /**
     * 取消立即安装Dialog的回掉
     */
    private DialogInterface.OnClickListener onCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 保存到SharePreferences中
            dialog.dismiss();
            // Stores false under isInstall when the user declines to install now.
            CommSharePreferencesUtil.putBoolean(mContext, "isInstall", false);
        }
    };

    /**
     * 显示已经下载好应用的提示弹窗
     */
    private void showHadDowndlodedDialog(final AppVersionModel appVersionModel) {
        String apkUri = CommSharePreferencesUtil.getString(mContext, "apkUri");
        // Rebuilds a file URI from the path that setSharePreferences saved and keeps it in uri,
        // which onPositiveListener passes to startInstall.
        uri = Uri.parse("file:///" + apkUri);
        PromptUtil.showPromptDialog(mContext, appVersionModel.getAppName(), appVersionModel.getReleaseNote(), getResources().getString(R.string.prompt_click_install), onPositiveListener);
    }


    /**
     * 显示发现新版本，下载的提示信息
     */
    private void showUpdateNowDialog(final AppVersionModel appVersionModel) {
        PromptUtil.showPromptDialog(mContext, getString(R.string.app_find_new_version), appVersionModel.getReleaseNote(), getString(R.string.update_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download starts before the dialog closes. After that, progress is shown only
                // in the notification.
                updateNow(appVersionModel);
                dialog.dismiss();
            }
        });
    }

    /**
     * 更新应用,现在就下载
     */
    private void updateNow(final AppVersionModel appVersionModel) {
        // The handler is kept so that onDestroy can cancel the transfer. The target path comes
        // from ApkUtils.createApkFile, and the callbacks below handle the success, failure and
        // progress steps.
        mHttpHandler = new HttpUtils().download(appVersionModel.getUrl(),
                ApkUtils.createApkFile(mContext).getAbsolutePath(), new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        LogUtils.i("下载成功!!!");
                        downLoadSuccess(responseInfo);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // 下载失败，收起停在进度上的通知
                        PromptUtil.showToast(mContext, "下载失败");
                        mNotificationManager.cancel(1);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // 正在下载
                        if (isFinishing()){
                            return;
                        }
                        // Each progress callback rebuilds and reposts the notification. The early
                        // return above skips this once the activity is finishing.
                        setDownLoadLoadingNotify(total, current);
                    }
                });
    }

    /**
     * 初始化正在加载的notify
     */
    private void setDownLoadLoadingNotify(long total, long current) {
        //创建百分比格式化器  
        DecimalFormat percentFormat = new DecimalFormat("0.00%");
        // Both longs are cast to int for the progress bar, while the percentage is computed in
        // double. For example, a current of 2,500,000 out of a total of 10,000,000 gives 0.25,
        // which "0.00%" formats as 25.00%.
        mNBuilder.setProgress((int) total, (int) current, false);
        mNBuilder.setSmallIcon(R.mipmap.logo);
        mNBuilder.setContentText(getString(R.string.download_progress) + percentFormat.format(((double) current) / ((double) total)));
        mNBuilder.setContentTitle(mAppVersionModel.getAppName() + mAppVersionModel.getExternalVersion()
                + ".apk");
        // Building and posting under id 1 replaces the previous progress notification instead of
        // adding a new one. FLAG_AUTO_CANCEL, set after the build, makes a tap dismiss it.
        mNotify = mNBuilder.build();
        mNotify.flags = Notification.FLAG_AUTO_CANCEL;
        mNotify.icon = R.mipmap.logo;
        mNotificationManager.notify(1, mNotify);

    }

    /**
     * 下载成功的回调
     */
    private void downLoadSuccess(final ResponseInfo<File> responseInfo) {
        // If the screen is finishing, the finished notification, the stored preferences and the
        // install dialog are all skipped.
        if (isFinishing()){
            return;
        }
        // uri is set first because both the notification's install intent and the dialog's
        // positive listener read it.
        uri = Uri.fromFile(responseInfo.result);
        setDownLoadSuccessNotify(uri);
        setSharePreferences(responseInfo);
        showInstallDialog();
    }

    /**
     * 显示立即安装弹窗
     */
    private void showInstallDialog() {
        // The dialog is delivered through EventBus rather than shown directly.
        // onEventMainThread(PromptDialogEvent) below shows it on the main thread when this
        // activity receives the event. A completed-progress ApkUpdateEvent is posted as well.
        PromptDialogEvent promptDialogEvent = new PromptDialogEvent(getResources().getString(R.string.common_sure));
        promptDialogEvent.setTitle("暖泉热水器");
        promptDialogEvent.setMsg(getResources().getString(R.string.prompt_install_now));
        promptDialogEvent.setPositiveInfo(getResources().getString(R.string.common_sure));
        promptDialogEvent.setOnPositiveListener(onPositiveListener);
        promptDialogEvent.setOnCancelListener(onCancelListener);
        EventBus.getDefault().post(promptDialogEvent);
        EventBus.getDefault().post(new ApkUpdateEvent(100,100,true));
    }

    /**
     * 设置SharePreferences
     */
    private void setSharePreferences(ResponseInfo<File> responseInfo) {
        // The version check reads these keys: appVersion decides whether the next check offers
        // installing instead of downloading, and apkUri supplies the file for that install.
        CommSharePreferencesUtil.putInt(mContext, "appVersion", Integer.valueOf(mAppVersionModel.getMainVersion()));
        CommSharePreferencesUtil.putString(mContext, "apkUri", responseInfo.result.getAbsolutePath());
        CommSharePreferencesUtil.putBoolean(mContext, "downloadOver", true);
    }

    /**
     * 下载成功的notification
     */
    private void setDownLoadSuccessNotify(Uri uri) {
        // Tapping the finished notification launches the same install intent that the dialog's
        // positive button uses.
        PendingIntent pi = PendingIntent.getActivity(mContext, 0,
                getInstallIntent(uri), 0);
        // The builder still carries the icon and progress set during loading. Only the intent,
        // title and text change here before the rebuild.
        mNBuilder.setContentIntent(pi);
        mNBuilder.setContentTitle(mAppVersionModel.getAppName() + mAppVersionModel.getExternalVersion()
                + ".apk");
        mNBuilder.setContentText(getString(R.string.download_finished));
        // 重新构建，使上面的设置生效
        mNotify = mNBuilder.build();
        mNotify.defaults = Notification.DEFAULT_SOUND;
        mNotificationManager.notify(1, mNotify);
    }

    /**
     * 打开APK程序代码
     */
    private Intent getInstallIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type makes the system hand the file to a package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 启动应用安装
     */
    private void startInstall(Uri uri) {
        // A null uri, which is the case when no prompt has set it, makes this do nothing.
        if (uri != null) {
            mContext.startActivity(getInstallIntent(uri));
        }
    }

    @Override
    protected void onDestroy() {
        // mHttpHandler stays null until updateNow has run.
        if (mHttpHandler != null) {
            mHttpHandler.cancel();// 离开界面时停止下载
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a changed name shows up. Both the model and
        // its name must be non-null.
        if (mUserModel!=null&&mUserModel.getUserName()!=null) {
            mChangeNamell.setRightText(mUserModel.getUserName());
        }

    }

    private void initView() {
        initTopBar();
        initBottomDialog();
        initUserInfo();
    }

    private void initBottomDialog() {
        // Double-checked creation keeps a single dialog instance, but the layout below is still
        // inflated and set on every call.
        if (mPhotoDialog == null) {
            synchronized (this) {
                if (mPhotoDialog == null) {
                    mPhotoDialog = new CommonBottomDialog(mContext);
                }
            }
        }
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_avatar, null);
        mPhotoDialog.setViewContent(dialogView);
        mBtnCamera = (Button) dialogView.findViewById(R.id.btn_open_camera);
        mBtnGallery = (Button) dialogView.findViewById(R.id.btn_open_gallery);
        mBtnCancel = (Button) dialogView.findViewById(R.id.cancel);

        // These buttons are not in the @OnClick list. Registering this activity here is what lets
        // onClick handle camera, gallery and cancel.
        mBtnCamera.setOnClickListener(this);
        mBtnGallery.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    private void initUserInfo() {
        // Avatar and name are filled in only for a logged-in user, and only when
        // StringUtils.isNull reports the value as present. Otherwise the layout defaults remain.
        if (UserBiz.isLogin()) {
            UserModel userModel = AppContext.getInstance().getUserModel();

            if (userModel != null) {
                if (!StringUtils.isNull(userModel.getAvatar())) {
                    mUserIcon.setImageURI(Uri.parse(userModel.getAvatar()));
                }
                if (!StringUtils.isNull(userModel.getUserName())) {
                    mChangeNamell.setRightText(userModel.getUserName());
                }
            }
        }
    }

    private void initTopBar() {
        mCommonTopBar.setTitle(getString(R.string.user_center));
        mCommonTopBar.setUpNavigateMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK fall through. Camera and album results go on to the crop
        // step, and the crop result is uploaded.
        if (resultCode == RESULT_OK) {

            if (requestCode == AvatarManager.REQUEST_CODE_PHOTO_CAMERA) {
                // The camera result is read from temp.jpg in Configs.Dir.AVATAR_DIR rather than
                // from data, so the crop starts from that file.
                mAvatarManager.startZoomPhoto(Uri.fromFile(new File(Configs.Dir.AVATAR_DIR, "temp.jpg")));

            } else if (requestCode == AvatarManager.REQUEST_CODE_PHOTO_ALBUM) {
                // An album result without an Intent is skipped, because its image URI comes from
                // data.
                if (data != null) {
                    mAvatarManager.startZoomPhoto(data.getData());
                }
            } else if (requestCode == AvatarManager.REQUEST_CODE_PHOTO_COMPRESS) {
                upLoadAvatar(data);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void upLoadAvatar(Intent data) {
        // The cropped image is read as a Bitmap extra named data. With no extras or no bitmap,
        // nothing is uploaded.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (photo == null) {
                return;// 裁剪结果没有带回图片
            }
            // Quality 100 keeps the full JPEG. The bytes stay in memory as mAvatarInputStream,
            // which AvatarManager receives together with a callback that takes a file and a name.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            mAvatarInputStream = new ByteArrayInputStream(baos.toByteArray());
            mAvatarManager.upLoadAvatarToServer(mAvatarInputStream, new AvatarManager.IUploadAvatar() {
                @Override
                public void startUploadToServer(File file, String name) {
                    // The progress dialog shown here is hidden by the upload and profile cases in
                    // onEventMainThread(UserEvent).
                    showDialog();
                    try {

                        mUserManager.uploadAvatar(mUserModel, new FileInputStream(file), name);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    private void logout() {
        // Logs out only after confirmation. The move to the login screen happens in the
        // logoutSuccess case of the event handler, not here.
        PromptUtil.showPromptDialog(mContext, getString(R.string.logout_confirm), getString(R.string.weather_sure_logout), getString(R.string.confirm_logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mUserManager.loginOut();
            }
        });

    }


    /**
     * Shows dialogs posted as a PromptDialogEvent, including the install prompt from
     * showInstallDialog.
     */
    public void onEventMainThread(PromptDialogEvent event) {
        event.show(mContext);
    }

    public void onEventMainThread(UserEvent event) {

        // Dispatches on the event's info string. Values not listed here are ignored.
        switch (event.getInfo()) {
            case "logoutSuccess":
                // The user, token and device list are cleared before LoginActivity starts.
                // NEW_TASK with CLEAR_TASK removes the existing task, so Back cannot return here.
                UserFactory.getInstance().clearUser();
                TokenFactory.getInstance().clearAuth();
                mDeviceManager.getDeviceList().clear();
                startActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                break;
            // Both success cases reload the avatar from mUserModel's current avatar string, so
            // that string must already hold the new value.
            case "setPersonInfoSuccess":
                hideDialog();
                mPhotoDialog.dismiss();
                mUserIcon.setImageURI(Uri.parse(mUserModel.getAvatar()));
                PromptUtil.showToast(mContext, getString(R.string.change_success));
                break;
            case "setPersonInfoFailed":
                PromptUtil.showToast(mContext, event.getMsg());
                break;
            case "uploadAvatarSuccess":
                mPhotoDialog.dismiss();
                mUserIcon.setImageURI(Uri.parse(mUserModel.getAvatar()));
                hideDialog();
                break;
            case "uploadAvatarFailed":
                hideDialog();
                mPhotoDialog.dismiss();
                PromptUtil.showToast(mContext,event.getMsg());

                break;
            default:
                break;
        }
    }

}
