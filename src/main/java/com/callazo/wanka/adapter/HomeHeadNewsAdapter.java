/*
 * Renders the home headline list, giving each item a cover image, title, pinned badge, time and
 * details hint. onBindViewHolder works out a click type for the row and stores it, along with the
 * item, on the holder. It then tags the card with that holder. One shared listener reads the tag
 * and either opens the article page, opens the source link, or shows a toast. addData appends
 * items and refreshes the view, while clearData empties the list in place.
 */
package com.callazo.wanka.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callazo.wanka.R;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.bean.HeadNewsBean;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.ui.widget.GlideRoundTransform;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @describe 首页头条适配器
 */
public class HomeHeadNewsAdapter extends RecyclerView.Adapter<HomeHeadNewsAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor, so addData and clearData change the caller's list. A
     * null list means the adapter is empty and addData only notifies.
     */
    private List<HeadNewsBean.DataBean.ListBean> dataList;
    private Context context;
    /**
     * One instance serves every card. All of its per-click state comes from the view tag, so it
     * never needs rebuilding on bind.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // A view without a holder tag is only tracked.
            if (v.getTag() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ViewHolder holder = (ViewHolder) v.getTag();
            String type = holder.type;
            HeadNewsBean.DataBean.ListBean item = holder.item;
            // Type "1" opens ARTICLE_DETAIL with the item id; for example, id 42 gives
            // ARTICLE_DETAIL?articleId=42. Type "2" opens the source link with true as the third
            // argument. Type "3" shows a toast saying the article has no details. Every branch of
            // onBindViewHolder sets type, so it is never null here.
            switch (type) {
                case "1":
                    WebViewRouter.startWebViewActivity(context,
                            WankaWxUrls.ARTICLE_DETAIL + "?articleId=" + item.getId(), false);
                    break;
                case "2":
                    WebViewRouter.startWebViewActivity(context, item.getSourceLink(), true);
                    break;
                case "3":
                    ToastUtils.showToast("该文章没有详情哦");
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };


    public HomeHeadNewsAdapter(Context context, List<HeadNewsBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void addData(List<HeadNewsBean.DataBean.ListBean> list) {
        if (dataList != null) {
            // notifyDataSetChanged runs even when dataList is null and nothing was added.
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * This does not notify, so the RecyclerView keeps showing the old rows until a later notify,
     * such as the one in addData.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HeadNewsBean.DataBean.ListBean item = dataList.get(position);

        // With no cover URL, the bundled default icon is loaded. Otherwise the image is
        // center-cropped and then rounded by GlideRoundTransform with 5, showing the default icon
        // while it loads. DATA caches the source data on disk.
        if (TextUtils.isEmpty(item.getCoverPictureUrl())) {
            Glide.with(context).load(R.drawable.home_news_list_default_icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.mIcon);
        } else {
            Glide.with(context)
                    .load(item.getCoverPictureUrl())
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 5))
                    .placeholder(R.drawable.home_news_list_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.mIcon);
        }
        // Both branches set fake bold on the title's paint. With a column name, the title is
        // prefixed in brackets: column News and title Rates give 【News】Rates.
        if (TextUtils.isEmpty(item.getColumnName())) {
            holder.mTitle.getPaint().setFakeBoldText(true);
            holder.mTitle.setText(item.getTitle());
        } else {
            holder.mTitle.getPaint().setFakeBoldText(true);
            holder.mTitle.setText("【" + item.getColumnName() + "】" + item.getTitle());
        }
        // The pinned badge shows only when recommendStatus equals "1".
        if ("1".equals(item.getRecommendStatus())) {
            holder.placeTop.setVisibility(View.VISIBLE);
        } else {
            holder.placeTop.setVisibility(View.GONE);
        }
        holder.item = item;
        // An item with content gets type "1". Otherwise, a source link gives type "1" when
        // isInnerLink is "1" and "2" when it is not. With neither, the details hint hides and the
        // type is "3". An inner link without content therefore opens the article page by id, not
        // the link.
        if (item.hasContent()) {
            holder.lookDetail.setVisibility(View.VISIBLE);
            holder.type = "1";
        } else if (!TextUtils.isEmpty(item.getSourceLink())) {
            holder.lookDetail.setVisibility(View.VISIBLE);
            if ("1".equals(item.getIsInnerLink())) {
                holder.type = "1";
            } else {
                holder.type = "2";
            }
        } else {
            holder.lookDetail.setVisibility(View.GONE);
            holder.type = "3";
        }
        holder.mTime.setText(item.getModifyTime());
        // The tag is the holder rather than the position, so a click reads the item and type set
        // by the most recent bind.
        holder.mCardView.setTag(holder);
        holder.mCardView.setOnClickListener(clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_head_news,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        LinearLayout mCardView;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.iv_icon)
        ImageView mIcon;
        @BindView(R.id.tv_time)
        TextView mTime;
        @BindView(R.id.ll_place_top)
        LinearLayout placeTop;
        @BindView(R.id.ll_look_detail)
        LinearLayout lookDetail;

        String type;
        HeadNewsBean.DataBean.ListBean item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
