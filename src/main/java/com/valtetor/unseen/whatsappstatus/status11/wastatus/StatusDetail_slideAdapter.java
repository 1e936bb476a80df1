/*
 * PagerAdapter that shows one image per page, taken from one of three sources: local files,
 * DocumentFiles or main models. The constructor fills files and documents and sets mainModels to
 * null. getCount and instantiateItem pick the source in the same order: files if non-null, then
 * documents, then mainModels. A tap on any page's main layout is forwarded to the getItemClick
 * callback.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.PagerAdapter;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.valtetor.unseen.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StatusDetail_slideAdapter extends PagerAdapter {
    public final Context context;
    public final List<File> files;
    public final List<AllMediaListing_mainModel> mainModels;
    public final List<DocumentFile> documents;
    public final getItemClick itemClickListener;

    public StatusDetail_slideAdapter(Context context, List<File> files, ArrayList<DocumentFile> documents, getItemClick itemClickListener) {
        this.context = context;
        this.mainModels = null;
        this.files = files;
        this.documents = documents;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // The count comes from the first non-null source in the order files, documents,
        // mainModels, which keeps it in step with the branch instantiateItem takes.
        if (null != files)
            return files.size();
        else if (null != documents)
            return documents.size();
        else
            return mainModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their root view, because instantiateItem returns the inflated
        // view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the view is added to the container by hand further down.
        View itemView = layoutInflater.inflate(R.layout.row_imgslide_imgdetail, container, false);
        MyHolder holder = new MyHolder();
        holder.image = itemView.findViewById(R.id.img_detail);
        holder.mainLayout = itemView.findViewById(R.id.mainLayout);
        if (null != files) {
            String str = files.get(position).getPath();
            if (str != null) {
                // Removes any background resource on the image view before the picture is shown.
                holder.image.setBackgroundResource(0);
                // Decodes the whole file on the calling thread. If the file cannot be decoded, the
                // bitmap is null and the view is left empty.
                holder.image.setImageBitmap(BitmapFactory.decodeFile(str));
            }
        } else if (null != documents) {
            String str = documents.get(position).getUri().toString();
            if (str != null) {
                holder.image.setBackgroundResource(0);
                // Picasso loads the document's content URI string into the view asynchronously.
                Picasso.get().load(str).into(holder.image);
            }
        } else {
            AllMediaListing_mainModel allMediaListing_mainModel = mainModels.get(position);
        }
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick();
            }
        });
        // The adapter must add the page to the container itself; the pager does not do it.
        container.addView(itemView);
        return itemView;
    }

    // Removes the page view when the pager discards it
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Callback fired when any page is tapped; it is given no position or item.
     */
    public interface getItemClick {
        void onItemClick();
    }

    public class MyHolder {
        public XuanImageView image;
        public LinearLayout mainLayout;
    }
}
