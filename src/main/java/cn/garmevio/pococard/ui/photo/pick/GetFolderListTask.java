/*
 * Builds the list of local image folders by querying the media store grouped by bucket name,
 * giving one row per folder with its image count, newest modification time and a cover image. Each
 * folder gets a thumbnail path from the thumbnail table, falling back to the cover image, and
 * folders under the pocophoto theme path are skipped. run() does the blocking queries on the
 * calling thread and posts the result to PhotoDataCallBack on the UI thread.
 */
package cn.garmevio.pococard.ui.photo.pick;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.garmevio.pococard.ui.photo.bean.ThumbsImage;
import cn.garmevio.pococard.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 本地图片 文件夹数据获取类
 */
public class GetFolderListTask implements Runnable {

    private Context mContext;

    private PhotoDataCallBack mCallBack;

    /**
     * The callback may be null, in which case run() still queries but reports nothing. When set,
     * it must be an Activity, because run() casts it to call runOnUiThread.
     */
    public GetFolderListTask(Context context, PhotoDataCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * 任务
     */
    @Override
    public void run() {
        ArrayList<ThumbsImage> folderList;
        // Any exception from the queries or the sort is printed and treated like an empty result,
        // so the caller gets getFolderFail rather than a crash.
        try {
            folderList = getFolderList();
        } catch (Exception e) {
            e.printStackTrace();
            folderList = null;
        }
        // Success needs at least one folder. An empty list, for example when every folder was
        // skipped, also goes to getFolderFail.
        if (folderList != null && folderList.size() > 0) {
            if (mCallBack != null) {
                // folderList is reassigned above, so it is not effectively final and cannot be
                // captured by the anonymous Runnable directly.
                final ArrayList<ThumbsImage> finalFolderList = folderList;
                ((Activity) mCallBack).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.getFolderSuccess(finalFolderList);
                    }
                });
            }
        } else {
            if (mCallBack != null) {
                ((Activity) mCallBack).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.getFolderFail();
                    }
                });
            }
        }

    }

    /**
     * 获取此手机上所有文件夹
     *
     * @return 文件夹列表
     */
    private ArrayList<ThumbsImage> getFolderList() {
        // 首先检索SDcard上所有的gallery
        String[] projection = new String[] {MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                "count(" + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + ") as image_count",// 按照某个字段分组统计时可以使用count()函数返回组成员数目，"as"为这个嵌套的select语句中的字段起一个别名
                "max(" + MediaStore.Images.ImageColumns.DATE_MODIFIED + ") as thumb_date",
                MediaStore.Images.ImageColumns.DATA, BaseColumns._ID};
        //查询所有图片文件
        ContentResolver contentResolver = mContext.getContentResolver();
        // The selection text closes the WHERE clause's parenthesis and adds GROUP BY bucket name,
        // so the count and max aggregates in the projection are computed per folder. Rows come
        // back ordered by each folder's newest image time.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "0=0" + ") group by (" + MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                null, "thumb_date desc");

        ArrayList<ThumbsImage> thumbList = new ArrayList<>();
        if (cursor != null) {
            // 没有"/"时沿用上一条记录的文件夹路径
            String dirPath = null;
            if (cursor.moveToFirst()) {
                // Columns are read by position in projection order: 0 bucket name, 1 image_count,
                // 2 thumb_date, 3 DATA (the cover image path), 4 _ID.
                do {
                    //文件封面图片的本地路径
                    String path = cursor.getString(3);
                    //文件夹名
                    String bucketName = cursor.getString(0);
                    //此文件下的图片数量
                    int imgCount = cursor.getInt(1);
                    //最后修改时间
                    long date = cursor.getLong(2);
                    //封面图片的本地路径
                    String data = cursor.getString(3);
                    //图片ID
                    int id = cursor.getInt(4);
                    //获取文件夹路径
                    int index = path.lastIndexOf("/");
                    // The folder path is the cover path up to its last slash. Example: a cover at
                    // /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera.
                    if (index != -1)
                        dirPath = path.substring(0, index);
                    ThumbsImage thumb = new ThumbsImage();
                    //最后修改时间
                    thumb.setModifiedTime(date);
                    //此文件下的图片数量
                    thumb.setChildCount(imgCount);
                    //图片ID
                    thumb.setImage_id(id);
                    //设置文件夹名
                    thumb.setFolder_name(bucketName);
                    //设置文件夹路径
                    thumb.setFolder_path(dirPath);
                    // This check runs after the fields are filled, so a skipped folder's object is
                    // dropped before any thumbnail query.
                    if (isDwThemePath(dirPath)) {
                        continue;
                    }
                    //封面图片的本地路径
                    thumb.setData_name(data);
                    //一个文件夹下只展示一个缩略图,获得缩略图
                    String thumbPath = getThumbnail(id);
                    // Falls back to the cover image file when the media store has no thumbnail row
                    // for this id or the recorded thumbnail file no longer exists.
                    if (thumbPath == null || !FileUtil.fileExists(thumbPath))
                        thumbPath = data;
                    //设置图片路径
                    thumb.setThumbs_name(thumbPath);
                    //每个文件夹下只添加一个缩略图
                    thumbList.add(thumb);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This final order replaces the SQL ordering: folders are sorted by their directory's
        // file-system modification time, newest first. Example: directories last modified at 200
        // and 100 put 200 first. File.lastModified returns 0 for a directory that does not exist,
        // so such folders go last.
        Collections.sort(thumbList, new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                String leftPath = ((ThumbsImage) lhs).getFolder_path();
                String rightPath = ((ThumbsImage) rhs).getFolder_path();
                File l = new File(leftPath);
                File r = new File(rightPath);
                long timeDiff = l.lastModified() - r.lastModified();
                if (timeDiff > 0) {
                    return -1;
                } else if (timeDiff == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        return thumbList;
    }

    /**
     * 是否是DoWhat主题路径
     */
    private boolean isDwThemePath(String pathFile) {
        // Null or empty paths are never treated as theme paths. Otherwise a plain substring match
        // excludes any folder whose path contains the theme directory.
        if (TextUtils.isEmpty(pathFile))
            return false;
        if (pathFile.contains("DoWhatLib/appdata/theme/pocophoto"))
            return true;
        return false;
    }

    /**
     * 获取文件的缩略图
     *
     * @param imageId 图片文件的id
     * @return 缩略图文件名  ，没有找到，则为null
     */
    private String getThumbnail(int imageId) {
        String data = null;
        String[] projection = new String[] {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Media._ID};//显示ID   和  路径
        // Does one thumbnail lookup per folder. Only the first matching row's DATA column is used,
        // and the method returns null when the cursor is null or empty.
        String selection = MediaStore.Images.Thumbnails.IMAGE_ID + "=" + imageId;// 筛选条件，选择图片的ID
        String orderBy = null;//排序字段,默认为null就行
        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, selection,
                null, orderBy);//这个指针保存着： 要显示的id , 缩略图文件的 路径
        if (cursor != null && cursor.moveToFirst()) {
            data = cursor.getString(0);// 获得缩略图的路径
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 判断是否支持的格式
     * 支持jpeg,jpg和png,gif格式的图片
     *
     * @param mimeType 图片类型
     * @return 是否支持
     */
    private boolean isSupportMimeType(String mimeType) {
        if (mimeType.equalsIgnoreCase("image/jpeg")) {
            return true;
        }
        if (mimeType.equalsIgnoreCase("image/png")) {
            return true;
        }
        if (mimeType.equalsIgnoreCase("image/gif")) {
            return true;
        }
        return false;
    }

    /**
     * Must be implemented by an Activity, because run() casts the callback to one. Both methods
     * are called on that Activity's UI thread.
     */
    public interface PhotoDataCallBack {

        void getFolderSuccess(ArrayList<ThumbsImage> photos);

        void getFolderFail();
    }
}
