/*
 * Builds the home screen list as three fixed rows: a banner carousel, a grid of up to four
 * recharge-welfare cards, and a bottom text row. The constructor calls loadCache, which fills
 * floorList with a placeholder floor for each row type, in order, seeded from the cached JSON
 * under "HomeCache". updateFloor then writes fresh data into the matching placeholder by fixed
 * index and refreshes that one row. Each bind method reads its floor from floorList, and a row
 * with no data collapses to zero size. Taps on banners and welfare cards go through openBannerItem
 * and onWelfareItemClick, which can send the user to log in first or route to the item's target by
 * urlType.
 */
package com.callazo.wanka.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callazo.wanka.R
import com.callazo.wanka.base.Constants
import com.callazo.wanka.databinding.FirstBottomLayoutBinding
import com.callazo.wanka.databinding.ItemHomeBannerBinding
import com.callazo.wanka.databinding.ItemHomeCzflBinding
import com.callazo.wanka.databinding.ItemHomeEmptyBinding
import com.callazo.wanka.model.NewHomeBean
import com.callazo.wanka.model.bean.HomeFloorBean
import com.callazo.wanka.model.bean.Info
import com.callazo.wanka.model.newuser.UserController
import com.callazo.wanka.ui.widget.CycleViewPager
import com.callazo.wanka.ui.widget.MarqueeView
import com.callazo.wanka.utils.ActivityRouterUtils
import com.callazo.wanka.utils.CommonUtils
import com.callazo.wanka.utils.GlideUtils
import com.callazo.wanka.utils.GsonUtils
import com.callazo.wanka.utils.NetUtils
import com.callazo.wanka.utils.SPUtils
import com.callazo.wanka.utils.SensorUtils
import com.callazo.wanka.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HomeShopAdapter(private var activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 首页Item 实体
     */
    private var floorList = ArrayList<HomeFloorBean>();

    /**
     * 首页Banner
     */
    private lateinit var mCycleViewPager: CycleViewPager<Info>

    /**
     * 首页Banner Item 实体
     */
    private var listBannerHome = ArrayList<Info>();

    /**
     * 最新公告
     */
    private var homeNotice: MarqueeView? = null
    /**
     * Passed to every CycleImageViewAdapter created in bindBanner; it ignores the data and view
     * and forwards only the position to openBannerItem.
     */
    private val cycleListener =
        CycleViewPager.CycleViewListener { data, position, view -> openBannerItem(position) }

    private var mCycleImageViewAdapter: CycleImageViewAdapter? = null

    /**
     * Set in bindWelfare and read later by onWelfareItemClick, so a click handler sees whatever
     * floor was bound last.
     */
    private var mHomeCzflFloor: HomeFloorBean? = null

    init {
        // Runs before any binding, so the RecyclerView gets its rows (or zero rows) on its first
        // layout.
        loadCache()
    }

    /**
     * 获取首页缓存
     * 没有网络展示缓存
     */
    private fun loadCache() {
        val sp = SPUtils.getPreference(activity, "HomeCache", "") as String
        //没有网络且缓存为空,不显示占位,等待网络请求成功显示数据
        if (!NetUtils.isNetworkAvailable(activity) && sp.isEmpty()) {
            // Leaving floorList empty makes getItemCount return 0, so no empty placeholder rows
            // appear while offline with nothing cached.
            return
        }
        //设置floor 类型
        val bannerFloor = HomeFloorBean()
        bannerFloor.floorType = 12
        val czflFloor = HomeFloorBean()
        czflFloor.floorType = 13
        val bottomFloor = HomeFloorBean()
        bottomFloor.floorType = 15

        //缓存不为空，则展示缓存数据
        if (sp.isNotEmpty()) {
            //本地存储的是整个实体类，取出floorList 再存入
            val cache = try {
                // The cache holds the whole response data object; only its banner and welfare
                // lists are copied into floors, and the bottom text is not restored from cache.
                GsonUtils.getGson().fromJson(sp, NewHomeBean.NewHomeBeanData::class.java)
            } catch (e: RuntimeException) {
                // Malformed cache JSON is treated like no cache, so the floors are still added,
                // just empty.
                null
            }
            if (cache != null) {
                bannerFloor.indexBanner = cache.indexBanner
                czflFloor.indexWelfare = cache.indexWelfare
            }
        }
        // This add order fixes the indexes that updateFloor relies on.
        floorList.add(bannerFloor)
        floorList.add(czflFloor)
        floorList.add(bottomFloor)
    }

    override fun getItemViewType(position: Int): Int {
        // The stored floorType is used directly as the view type, so onCreateViewHolder must
        // switch on the same numbers 12, 13 and 15.
        return floorList[position].floorType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Any other type falls back to EmptyViewHolder, which onBindViewHolder leaves unbound.
        when (viewType) {
            12 -> holder = BannerViewHolder(
                ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            13 -> holder = CzflViewHolder(
                ItemHomeCzflBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            15 -> holder = BottomViewHolder(
                FirstBottomLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> holder = EmptyViewHolder(
                ItemHomeEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (CommonUtils.isListEmpty(floorList)) {
            0
        } else {
            floorList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the position, picks the bind method; each method then reads
        // floorList at the given position.
        when (holder) {
            is BannerViewHolder -> {
                bindBanner(holder.binding, position)
            }
            is CzflViewHolder -> {
                bindWelfare(holder.binding, position)
            }
            is BottomViewHolder -> {
                bindBottom(holder.binding, position)
            }
        }
    }

    /**
     * 处理最新公告的滚动
     */
    fun setMarqueeFlipping(flag: Boolean) {
        // The marquee is only started or stopped when it has more than one child, since a single
        // line has nothing to cycle through.
        if (homeNotice != null) {
            if (homeNotice!!.childCount > 1) {
                // Here false means resume flipping; true stops it and also sets the shared
                // appState to 4.
                if (!flag) {
                    //默认滚动所有
                    homeNotice!!.startFlipping()
                } else {
                    //休眠所有
                    Constants.Common.appState = 4
                    homeNotice!!.stopFlipping()
                }
            }
        }
    }

    /**
     * 获取Banner
     */
    private fun bindBanner(binding: ItemHomeBannerBinding, position: Int) {
        // A null banner list is treated as empty, so a floor that is missing or not yet loaded
        // takes up no space.
        val banner = floorList[position].indexBanner ?: emptyList()
        setViewVisible(banner.isNotEmpty(),binding.root)
        if (banner.isEmpty()) {
            return
        }
        // The field is reassigned on every bind, so it always refers to the banner view bound most
        // recently.
        mCycleViewPager = binding.homeCycleViewpager as CycleViewPager<Info>
        mCycleViewPager.visibility = View.VISIBLE
        // Rebuilt from scratch on each bind so repeated binds do not pile up duplicates;
        // openBannerItem reads this same list.
        listBannerHome.clear()
        for (indexInfosBean in banner!!) {
            val info = Info()
            info.title = indexInfosBean.title
            info.url = indexInfosBean.imgUrl
            info.clickUrl = indexInfosBean.jumpAddress
            info.judgeLogin = indexInfosBean.judgeLogin
            info.urlType = indexInfosBean.urlType
            listBannerHome.add(info)
        }
        // A new adapter is created on every bind and wired to cycleListener for clicks.
        mCycleImageViewAdapter = CycleImageViewAdapter(
            activity!!,
            cycleListener
        )
        mCycleViewPager.setAdapter(mCycleImageViewAdapter)
        // Looping is enabled only with two or more banners; with one banner the pager stays still.
        mCycleViewPager.setCycle(listBannerHome.size > 1)
        mCycleViewPager.setIndicatorRes(
            R.drawable.bg_indicator_red,
            R.drawable.bg_indicator_gray
        )//圆点指示器 shape资源 第一个参数选中pager 第二个没有选中pager
        mCycleViewPager.setDelay(2000)
        mCycleViewPager.setData(listBannerHome)
        // Forces the adapter to redraw with the list just passed to setData.
        mCycleViewPager.getAdapter().notifyDataSetChanged()
    }

    /**
     * 设置显示或隐藏
     */
    private fun setViewVisible(isVisible: Boolean, view: View) {
        // New params replace whatever the row had, so any margins from the inflated layout are
        // dropped here.
        val layoutParams =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        if (isVisible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT //布局高度为包裹内容
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度为父布局的宽度
            view.visibility = View.VISIBLE
        } else {
            // Zero width and height together with GONE make the row take no space in the
            // RecyclerView, so a hidden floor leaves no gap.
            layoutParams.height = 0
            layoutParams.width = 0
            view.visibility = View.GONE
        }
        view.layoutParams = layoutParams
    }

    /**
     * 打开Banner Item 事件
     */
    fun openBannerItem(position: Int) {
        val info: Info
        //在有图片的情况下禁用循环会出现数组越界的问题
        info = if (listBannerHome!!.size == 1) {
            // With one banner the position is used as-is; with more, it is shifted down by one, so
            // position 1 maps to listBannerHome[0].
            listBannerHome!![position]
        } else {
            listBannerHome!![position - 1]
        }
        // A banner with an empty clickUrl does nothing on tap.
        if (StringUtil.isNotEmpty(info!!.clickUrl)) {
            // When the banner needs login and the user is not logged in, it records position + 100
            // in certStatus (for example, position 2 gives 102) and opens login instead of
            // routing.
            if (info!!.judgeLogin == "1" && !UserController.isLogin()) {
                Constants.Common.certStatus = position + 100
                ActivityRouterUtils.startLoginActivity(activity)
                return
            }
            // urlType 1 and any unknown type both go through routeWankaUri; 2 uses routeLink, and
            // 3 uses routeLinkWithFlag with flag "1".
            when (info!!.urlType) {
                1 -> ActivityRouterUtils.routeWankaUri(activity, info!!.clickUrl)
                2 -> ActivityRouterUtils.routeLink(activity, info!!.clickUrl)
                3 -> ActivityRouterUtils.routeLinkWithFlag(
                    activity,
                    info!!.clickUrl,
                    "1"
                )
                else ->{
                    ActivityRouterUtils.routeWankaUri(activity, info!!.clickUrl)
                }
            }
        }
    }

    /**
     * 获取充值福利
     */
    private fun bindWelfare(binding: ItemHomeCzflBinding, position: Int) {
        val welfare = floorList[position].indexWelfare
        // Stored before the empty check, so onWelfareItemClick always reads the floor of the
        // latest bind.
        mHomeCzflFloor = floorList[position]
        if (welfare == null||welfare.size==0) {
            setViewVisible(false,binding.root)
            return
        }
        setViewVisible(true,binding.root)
        // All four cards are hidden first, so cards left from an earlier bind with more items do
        // not stay visible.
        binding.homeCzflRrl1.visibility = View.GONE
        binding.homeCzflRrl2.visibility = View.GONE
        binding.homeCzflRrl3.visibility = View.GONE
        binding.homeCzflRrl4.visibility = View.GONE
        // The cards come in pairs (1 with 2, 3 with 4). The first card of a pair shows its partner
        // as INVISIBLE, which keeps its space, and the partner becomes VISIBLE only when its own
        // item exists. With 3 items, cards 1, 2 and 3 show and card 4 is invisible. Items past the
        // fourth are ignored.
        if (mHomeCzflFloor!!.indexWelfare.size > 0) {
            binding.homeCzflRrl1.visibility = View.VISIBLE
            binding.homeCzflRrl2.visibility = View.INVISIBLE
            binding.homeCzflTitle1.text = mHomeCzflFloor!!.indexWelfare.get(0).title
            binding.homeCzflContent1.text = mHomeCzflFloor!!.indexWelfare.get(0).subtitle
            if (StringUtil.isNotEmpty(mHomeCzflFloor!!.indexWelfare.get(0).imgUrl)) {
                GlideUtils.loadImage(
                    activity,
                    mHomeCzflFloor!!.indexWelfare.get(0).imgUrl,
                    binding.homeCzflImageview1
                )
            }
            binding.homeCzflRrl1.setOnClickListener {
                onWelfareItemClick(0)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // An exposure event is sent for every card shown on every bind, with a 1-based
            // banner_position ("1" for index 0).
            SensorUtils.trackWithProperties(
                activity!!,
                "Wk_Home_Homepage_Benefit_Module_View",
                arrayOf("banner_position", "1"),
                arrayOf("banner_title", mHomeCzflFloor!!.indexWelfare.get(0).adName)
            )
        }
        if (mHomeCzflFloor!!.indexWelfare.size > 1) {
            binding.homeCzflRrl1.visibility = View.VISIBLE
            binding.homeCzflRrl2.visibility = View.VISIBLE
            binding.homeCzflTitle2.text = mHomeCzflFloor!!.indexWelfare.get(1).title
            binding.homeCzflContent2.text = mHomeCzflFloor!!.indexWelfare.get(1).subtitle
            if (StringUtil.isNotEmpty(mHomeCzflFloor!!.indexWelfare.get(1).imgUrl)) {
                GlideUtils.loadImage(
                    activity,
                    mHomeCzflFloor!!.indexWelfare.get(1).imgUrl,
                    binding.homeCzflImageview2
                )
            }
            binding.homeCzflRrl2.setOnClickListener {
                onWelfareItemClick(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            SensorUtils.trackWithProperties(
                activity,
                "Wk_Home_Homepage_Benefit_Module_View",
                arrayOf("banner_position", "2"),
                arrayOf("banner_title", mHomeCzflFloor!!.indexWelfare.get(1).adName)
            )
        }

        //如果有第三个模块，显示第三个模块的布局
        if (mHomeCzflFloor!!.indexWelfare.size > 2) {
            binding.homeCzflRrl3.visibility = View.VISIBLE
            binding.homeCzflRrl4.visibility = View.INVISIBLE
            binding.homeCzflTitle3.text = mHomeCzflFloor!!.indexWelfare.get(2).title
            binding.homeCzflContent3.text = mHomeCzflFloor!!.indexWelfare.get(2).subtitle
            if (StringUtil.isNotEmpty(mHomeCzflFloor!!.indexWelfare.get(2).imgUrl)) {
                GlideUtils.loadImage(
                    activity,
                    mHomeCzflFloor!!.indexWelfare.get(2).imgUrl,
                    binding.homeCzflImageview3
                )
            }
            binding.homeCzflRrl3.setOnClickListener {
                onWelfareItemClick(2)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            SensorUtils.trackWithProperties(
                activity,
                "Wk_Home_Homepage_Benefit_Module_View",
                arrayOf("banner_position", "3"),
                arrayOf("banner_title", mHomeCzflFloor!!.indexWelfare.get(2).adName)
            )
        }
        // A fourth item shows card 4 alongside card 3.
        if (mHomeCzflFloor!!.indexWelfare.size > 3) {
            binding.homeCzflRrl3.visibility = View.VISIBLE
            binding.homeCzflRrl4.visibility = View.VISIBLE
            binding.homeCzflTitle4.text = mHomeCzflFloor!!.indexWelfare.get(3).title
            binding.homeCzflContent4.text = mHomeCzflFloor!!.indexWelfare.get(3).subtitle
            if (StringUtil.isNotEmpty(mHomeCzflFloor!!.indexWelfare.get(3).imgUrl)) {
                GlideUtils.loadImage(
                    activity,
                    mHomeCzflFloor!!.indexWelfare.get(3).imgUrl,
                    binding.homeCzflImageview4
                )
            }
            binding.homeCzflRrl4.setOnClickListener {
                onWelfareItemClick(3)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            SensorUtils.trackWithProperties(
                activity,
                "Wk_Home_Homepage_Benefit_Module_View",
                arrayOf("banner_position", "4"),
                arrayOf("banner_title", mHomeCzflFloor!!.indexWelfare.get(3).adName)
            )
        }
    }

    /**
     * 获取Bottom
     */
    private fun bindBottom(binding: FirstBottomLayoutBinding, position: Int) {
        // The bottom row is always shown, even when homeBottomText is empty.
        setViewVisible(true,binding.root)
        binding.tvHomeBottom.text = floorList[position].homeBottomText
    }

    /**
     * 刷新数据
     */
    fun updateFloor(newData:HomeFloorBean){
        // Rebuilds the placeholder floors if they were never created, for example when the
        // constructor ran offline with no cache.
        if(floorList.isEmpty()){
            loadCache()
        }
        // Only the field that belongs to the incoming type is copied into its fixed slot; a floor
        // of any other type is ignored and nothing is refreshed.
        when (newData.floorType) {
            12 -> {
               // notifyItemChanged rebinds only this row, so the other floors keep their current
               // views.
               floorList[0].indexBanner = newData.indexBanner
               notifyItemChanged(0)
            }
            13 -> {
                floorList[1].indexWelfare = newData.indexWelfare;
                notifyItemChanged(1)
            }
            15 -> {
                floorList[2].homeBottomText = newData.homeBottomText;
                notifyItemChanged(2)
            }
        }
    }


    /**
     * 充值福利的点击事件
     *
     * @param position 位置 0/1/2/3
     * 充值福利事件埋点
     */
    fun onWelfareItemClick(position: Int) {
        // The click event is sent before anything else, so taps on cards with no jump address are
        // counted too; banner_position is 1-based.
        SensorUtils.trackWithProperties(
            activity,
            "Benefit_Module_Click",
            arrayOf("banner_position", (position + 1).toString()),
            arrayOf("banner_title", mHomeCzflFloor!!.indexWelfare[position].adName)
        )
        // Same routing rules as openBannerItem, but the values come from the welfare item's
        // jumpAddress.
        if (StringUtil.isNotEmpty(mHomeCzflFloor!!.indexWelfare[position].jumpAddress)) {
            if (mHomeCzflFloor!!.indexWelfare[position].judgeLogin == "1" && !UserController.isLogin()) {
                // Positions 0 to 3 give certStatus 8 to 11, a different range from the banner's
                // position + 100.
                Constants.Common.certStatus = 8 + position
                ActivityRouterUtils.startLoginActivity(activity)
                return
            }
            when (mHomeCzflFloor!!.indexWelfare[position].urlType) {
                1 -> ActivityRouterUtils.routeWankaUri(
                    activity,
                    mHomeCzflFloor!!.indexWelfare[position].jumpAddress
                )
                2 -> ActivityRouterUtils.routeLink(
                    activity,
                    mHomeCzflFloor!!.indexWelfare[position].jumpAddress
                )
                3 -> ActivityRouterUtils.routeLinkWithFlag(
                    activity,
                    mHomeCzflFloor!!.indexWelfare[position].jumpAddress,
                    "1"
                )
                else -> {
                    ActivityRouterUtils.routeWankaUri(
                        activity,
                        mHomeCzflFloor!!.indexWelfare[position].jumpAddress
                    )
                }
            }
        }
    }

    /**
     * 充值福利的ViewHolder
     */
    class CzflViewHolder(val binding: ItemHomeCzflBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * 首页Banner的ViewHolder
     */
    class BannerViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * 首页Bottom的ViewHolder
     */
    class BottomViewHolder(val binding: FirstBottomLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * 首页空布局的ViewHolder
     */
    class EmptyViewHolder(private val binding: ItemHomeEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
