/*
 * Pager adapter that shows each PhotoBean's local file in its own zoomable PhotoView, loaded
 * through Glide, and reports taps on any photo to an optional listener. BigPhotoPickView installs
 * it and toggles its top bar on those taps. Pages are keyed by the PhotoView itself and removed
 * from the container when destroyed.
 */
package cn.garmevio.pococard.wedget.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.garmevio.pococard.db.table.PhotoBean;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoAdapter extends PagerAdapter {
    private List<PhotoBean> photoBeans;
    private Context mContext;
    private OnBigPhotoClickListener mListener;

    public  final static String TAG = PhotoAdapter.class.getSimpleName();

    public PhotoAdapter(List<PhotoBean> photoBeans, Context context,OnBigPhotoClickListener listener) {
        this.photoBeans = photoBeans;
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Swaps the list without notifying the pager; the change shows only after
     * notifyDataSetChanged, which with POSITION_NONE rebuilds all pages.
     */
    public void setData(List<PhotoBean> photoList){
        this.photoBeans = photoList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Loads from the photo's local file path rather than a remote URL.
        String url = photoBeans.get(position).getPhoto_local_path();
        PhotoView photoView = new PhotoView(mContext);
        Glide.with(mContext).load(url).into(photoView);
        container.addView(photoView);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // With a null listener, taps on the photo are ignored.
                if (mListener!=null){
                    mListener.onBigPhotoClick();
                }
            }
        });
        return photoView;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return photoBeans != null ? photoBeans.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged recreates all of them from
        // the current list.
        return POSITION_NONE;
    }

    /**
     * Fires on every tap on any photo and carries no position, so the receiver must track the
     * current page itself.
     */
    public interface OnBigPhotoClickListener{
        void onBigPhotoClick();
    }

}
