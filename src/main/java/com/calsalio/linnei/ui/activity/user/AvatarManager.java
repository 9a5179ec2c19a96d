/*
 * Drives avatar selection: it launches the gallery picker, the camera or the crop screen with
 * startActivityForResult, each under its own request code so the host activity can tell the
 * results apart in onActivityResult. It then copies the chosen image stream into a timestamped
 * cache file and hands that file to a caller-supplied uploader. The Context given to getInstance
 * is held in a static field that every method uses, and the launch methods cast it to Activity, so
 * call getInstance with the current activity before anything else. A failed copy deletes the file
 * and posts a UserEvent instead of uploading.
 */
package com.calsalio.linnei.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.calsalio.common.constant.Configs;
import com.calsalio.common.utils.FileUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.linnei.R;
import com.calsalio.linnei.event.UserEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 设置头像
 */
public class AvatarManager {
    /**
     * Replaced on every getInstance call, so all methods act on whichever Context was supplied
     * most recently.
     */
    private static Context mContext;
    private static final String MIME_TYPE_IMAGE = "image/*";//类型
    /**
     * Performs the actual network upload; it receives the written cache file and its bare name
     * (timestamp plus .jpg) without the directory.
     */
    public interface IUploadAvatar {
        void startUploadToServer(File file,String fileName);
    }
    /**
     * Codes 1, 2 and 3 differ so onActivityResult can route camera, album and crop results; they
     * are not final, so reassigning one changes what later launches send.
     */
    public static int REQUEST_CODE_PHOTO_CAMERA = 0x1;//拍照
    public static int REQUEST_CODE_PHOTO_ALBUM = 0x2;//相册
    public static int REQUEST_CODE_PHOTO_COMPRESS = 0x3;//压缩
    public static AvatarManager getInstance(Context context) {
        mContext = context;
        return SingletonHolder.mAvatarManager;
    }
    /**
     * Holder idiom: the single instance is created when getInstance first touches this class, and
     * JVM class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final AvatarManager mAvatarManager = new AvatarManager();
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Asks the package manager which activities can handle the intent; an empty list means no
        // picker app, so a toast is shown instead of a launch that would throw
        // ActivityNotFoundException.
        List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME_TYPE_IMAGE);
            ((Activity)mContext).startActivityForResult(intent, REQUEST_CODE_PHOTO_ALBUM);
        } else {
           PromptUtil.showShortToast(mContext, mContext.getResources().
                   getString(R.string.uploadHeader_device_not_support));
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            // The capture app writes the photo to AVATAR_DIR/temp.jpg, so the directory is created
            // first; every capture reuses that same file name.
            FileUtils.creatSDDir(Configs.Dir.AVATAR_DIR);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Configs.Dir.AVATAR_DIR,"temp.jpg")));
            ((Activity)mContext).startActivityForResult(intent, REQUEST_CODE_PHOTO_CAMERA);
        } else {
            PromptUtil.showShortToast(mContext, mContext.getResources().
                    getString(R.string.uploadHeader_device_not_support));
        }
    }

    /**
     * 裁剪
     */
    public void startZoomPhoto(Uri uri) {
        // The result returns under REQUEST_CODE_PHOTO_COMPRESS; with return-data true the cropped
        // 144 by 144 square comes back as a bitmap in the result intent rather than as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, MIME_TYPE_IMAGE);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 144);
        intent.putExtra("outputY", 144);
        intent.putExtra("return-data", true);
        ((Activity)mContext).startActivityForResult(intent, REQUEST_CODE_PHOTO_COMPRESS);
    }

    /**
     * 给服务上传头像
     */
    public void upLoadAvatarToServer(InputStream avatarInputStream,
                                     IUploadAvatar upload) {
        // The millisecond timestamp gives each upload its own cache file name; the bare name goes
        // to the uploader and the full path is built under getCacheDir.
        String tempFileName =System.currentTimeMillis()+".jpg";
        String filename = mContext.getCacheDir()+"/"+tempFileName;
        File file = new File(filename);
        // Creation errors are only logged; FileOutputStream in the copy creates the file itself or
        // fails, and that result is what decides upload versus failure.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        boolean convertOk = convertInputStreamToFile(avatarInputStream,file);
        if(convertOk) {
            upload.startUploadToServer(file,tempFileName);
        } else {
            file.delete();//去掉没写完的文件，告知上传失败
            EventBus.getDefault().post(new UserEvent("uploadAvatarFailed", mContext.getString(R.string.change_error)));
        }
    }

    /**
     * inputStream转为file
     */
    private static boolean convertInputStreamToFile(InputStream ins, File file)
    {
        boolean isSucces=true;
        // try-with-resources closes both the caller's stream and the file stream whether or not
        // the copy succeeds, so the caller's InputStream is spent after this call.
        try (InputStream in = ins; OutputStream os = new FileOutputStream(file))
        {
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            // Reads 8 KB chunks until read returns -1 at end of stream, writing only bytesRead
            // bytes because the last chunk may be partial.
            while ((bytesRead = in.read(buffer, 0, 8192)) != -1)
            {
                os.write(buffer, 0, bytesRead);
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from opening or closing a stream, becomes false rather
            // than propagating.
            isSucces=false;
            e.printStackTrace();
        }
        return isSucces;
    }
}
