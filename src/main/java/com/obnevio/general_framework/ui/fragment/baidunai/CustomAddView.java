/*
 * Builds a custom bottom overlay for Tencent driving navigation that shows remaining distance and
 * time, the arrival clock, an order-progress seek bar, lianhuan order prompts and exit and contact
 * buttons. The navigator attaches it through onViewBound, which registers a drive observer on the
 * main looper and a location observer. Each navigation location update then pulls the main route
 * data and rewrites the distance, time and arrival text. A separate bindLayerRoot call supplies
 * the layer root, so the preview button can switch map modes and follow mode changes made
 * elsewhere. Host code drives the order area through updata, the lianhuan show and hide methods
 * and the listener setters.
 */
package com.obnevio.general_framework.ui.fragment.baidunai;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnevio.general_framework.util.DateUtils;
import com.obnevio.lib_base.widget.VerificationSeekBar;
import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.navix.api.layer.NavigatorLayer;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavParallelRoadStatus;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.ui.internal.NavPreviewButtonView;
import com.ydzx.driver.R;

import java.util.Calendar;

/**
 * As a NavigatorLayer it hands its view to the navigator and receives the NavigatorDrive on bind;
 * the View.OnClickListener method below has an empty body.
 */
public class CustomAddView implements View.OnClickListener,
        NavigatorLayer<NavigatorDrive> {

    private Context context = null;
    private View mainView = null;
    private NavPreviewButtonView previewButton = null;
    private TextView tvExit = null;
    private TextView tvDistanceTime = null;
    private TextView tvArriveTime = null;
    private NavigatorLayerRootDrive layerRootDrive;
    private LinearLayout ll_traffic_bar;//城市交通路况
    private VerificationSeekBar seekBar = null;
    private TextView tv_oofb_order_status = null;//订单状态提示
    private LinearLayout ll_address = null;//订单部分容器
    private TextView tv_to_address = null;//订单目的地
    private TextView tv_oofb_money = null;//订单金额
    private TextView tv_lianhuan_status = null;//连环单状态
    private ConstraintLayout ctl_lianhuan = null;//连环单容器
    private ConstraintLayout ctl_lianhuan_cancel = null;//取消乘亲容器
    private LinearLayout ll_contact_passenger = null;//联系乘客按钮容器（连环单）
    private TextView tv_lianhuan_close = null;//连环单关闭按钮
    private TextView tv_lianhuan_cancel = null;//取消乘亲
    private TextView tv_lianhuan_cancel_times = null;//取消乘亲倒数秒数
    private ImageView iv_oofb_fixed_price = null;//特价单标识
    private int orderStatus = 0;//订单状态
    //导航
    private LocationApi locationApi;
    /**
     * Set in onViewBound and cleared in onViewUnBound; the drive observer reads it only when it is
     * non-null.
     */
    private NavigatorDrive navigatorDrive;

    /**
     * The layout is inflated at construction, so every getter and setter can be used straight
     * after new, before any binding; the context is also used later for drawable lookups in
     * updata.
     */
    public CustomAddView(Context context){
        this.context = context;
        initView();
    }

    private void initView(){
        // Inflating with a null parent drops the root layout's own size attributes, so
        // MATCH_PARENT params are set explicitly below.
        mainView = LayoutInflater.from(context).inflate(R.layout.custom_map_bottom,null);
        // On a failed inflate every view field stays null and no listener is wired; the
        // null-guarded setters and show/hide methods then just return.
        if(mainView == null){
            return;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mainView.setLayoutParams(params);
        previewButton = (NavPreviewButtonView) mainView.findViewById(R.id.preview_button);
        tvExit = (TextView) mainView.findViewById(R.id.tv_exit);
        tvDistanceTime = (TextView) mainView.findViewById(R.id.tv_distance_time);
        tvArriveTime = (TextView) mainView.findViewById(R.id.tv_arrive_time);
        seekBar = mainView.findViewById(R.id.vsb_oofb_progress);
        tv_oofb_order_status = mainView.findViewById(R.id.tv_oofb_order_status);
        ll_address = mainView.findViewById(R.id.ll_address);
        tv_to_address = mainView.findViewById(R.id.tv_to_address);
        tv_oofb_money = mainView.findViewById(R.id.tv_oofb_money);
        iv_oofb_fixed_price = mainView.findViewById(R.id.iv_oofb_fixed_price);
        tv_lianhuan_status = mainView.findViewById(R.id.tv_lianhuan_status);
        ctl_lianhuan = mainView.findViewById(R.id.ctl_lianhuan);
        tv_lianhuan_close = mainView.findViewById(R.id.tv_lianhuan_close);
        tv_lianhuan_cancel = mainView.findViewById(R.id.tv_lianhuan_cancel);
        tv_lianhuan_cancel_times = mainView.findViewById(R.id.tv_lianhuan_cancel_times);
        ctl_lianhuan_cancel = mainView.findViewById(R.id.ctl_lianhuan_cancel);
        ll_contact_passenger = mainView.findViewById(R.id.ll_contact_passenger);
        ll_traffic_bar = mainView.findViewById(R.id.ll_traffic_bar);//城市交通路况
        // Runs last because it needs previewButton already looked up.
        initListener();
    }

    /**
     * Needs a successful initView, since the traffic bar container comes from the inflated layout.
     */
    public void addTrafficBar(View view,ViewGroup.LayoutParams param)
    {
        ll_traffic_bar.addView(view,param);
    }

    public void initListener(){
        // Overview mode switches to 3D towards-up, and any other mode switches to overview; clicks
        // do nothing until bindLayerRoot has supplied a root.
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(layerRootDrive != null){
                    layerRootDrive.setNavMode(layerRootDrive.getNavMode() == NavMode.MODE_OVERVIEW ?
                            NavMode.MODE_3D_TOWARDS_UP : NavMode.MODE_OVERVIEW);
                }
            }
        });
    }

    @Override
    public View getView() {
        return mainView;
    }

    @Override
    public void onViewBound(NavigatorDrive navigatorDrive) {
        this.navigatorDrive = navigatorDrive;
        // Registering on the main looper makes the callbacks run on the UI thread, where they can
        // set TextView text directly.
        navigatorDrive.registerObserver(navigatorDriveObserver, Looper.getMainLooper());
        this.locationApi = this.navigatorDrive.locationApi();
        this.locationApi.addLocationObserver(this.locationObserver, 1000);
    }

    @Override
    public void onViewUnBound() {
        navigatorDrive.unregisterObserver(navigatorDriveObserver);
        navigatorDrive = null;
        this.locationApi.removeLocationObserver(this.locationObserver);
    }

    public void bindLayerRoot(NavigatorLayerRootDrive layerRootDrive){
        this.layerRootDrive = layerRootDrive;
        // Pair each call with unbindLayerRoot so the callback is removed from the old root before
        // the reference is dropped.
        layerRootDrive.addNavModeChangeCallback(navModeChangeCallback);
    }

    public void unbindLayerRoot(){
        // Null-guarded, so calling it twice or before any bind is harmless.
        if(layerRootDrive != null){
            layerRootDrive.removeNavModeChangeCallback(navModeChangeCallback);
        }
        layerRootDrive = null;
    }

    /**
     * These three setters skip a missing view, while the exit and contact setters below skip a
     * null listener, so those two cannot be used to clear an existing listener.
     */
    public void setStatusClickListener(View.OnClickListener listener){
        if(tv_lianhuan_status==null){
            return;
        }
        tv_lianhuan_status.setOnClickListener(listener);
    }

    public void setLianHuanClickListener(View.OnClickListener listener){
        if(ctl_lianhuan==null){
            return;
        }
        ctl_lianhuan.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener){
        if(tv_lianhuan_cancel==null){
            return;
        }
        tv_lianhuan_cancel.setOnClickListener(listener);
    }

    public void setNavExitClickListener(View.OnClickListener listener){
        if(listener != null){
            tvExit.setOnClickListener(listener);
        }
    }

    public void setContactPassengerListener(View.OnClickListener listener){
        if(listener != null){
            ll_contact_passenger.setOnClickListener(listener);
        }
    }

    /**
     * The four lianhuan methods set three views to four states: status text alone here, the panel
     * without its close button (Auto), the panel with close (Notify), and all hidden.
     */
    public void showLianHuanStatus(){
        if(tv_lianhuan_status==null||ctl_lianhuan==null||tv_lianhuan_close==null){
            return;
        }
        tv_lianhuan_status.setVisibility(View.VISIBLE);
        ctl_lianhuan.setVisibility(View.GONE);
        tv_lianhuan_close.setVisibility(View.GONE);
    }

    public void showLianhuanAuto(){
        if(tv_lianhuan_status==null||ctl_lianhuan==null||tv_lianhuan_close==null){
            return;
        }
        tv_lianhuan_status.setVisibility(View.GONE);
        ctl_lianhuan.setVisibility(View.VISIBLE);
        tv_lianhuan_close.setVisibility(View.GONE);
    }

    public void showLianHuanNotify(){
        if(tv_lianhuan_status==null||ctl_lianhuan==null||tv_lianhuan_close==null){
            return;
        }
        tv_lianhuan_status.setVisibility(View.GONE);
        ctl_lianhuan.setVisibility(View.VISIBLE);
        tv_lianhuan_close.setVisibility(View.VISIBLE);
    }

    public void hideLianHuan(){
        if(tv_lianhuan_status==null||ctl_lianhuan==null||tv_lianhuan_close==null){
            return;
        }
        tv_lianhuan_status.setVisibility(View.GONE);
        ctl_lianhuan.setVisibility(View.GONE);
        tv_lianhuan_close.setVisibility(View.GONE);
    }

    public boolean getCloseStatus(){
        // True only in the Notify state, from showLianHuanNotify until another lianhuan state
        // method runs.
        return tv_lianhuan_close.getVisibility()==View.VISIBLE;
    }

    public void setTimeLeft(long timeLeft) {
        if(tv_lianhuan_cancel_times==null){
            return;
        }
        // timeLeft is divided as whole milliseconds, so 5999 shows "5S" and 999 shows "0S".
        tv_lianhuan_cancel_times.setText((timeLeft/1000)+"S");
    }

    public void showCancelNotify() {
        if(ctl_lianhuan_cancel==null){
            return;
        }
        // The cancel panel is independent of the four lianhuan states and has to be hidden
        // separately.
        ctl_lianhuan_cancel.setVisibility(View.VISIBLE);
    }

    public void hideCancelNotify() {
        if(ctl_lianhuan_cancel==null){
            return;
        }
        ctl_lianhuan_cancel.setVisibility(View.GONE);
    }

    public void updata(int OrderStatus,int valuationType,String fromAddress, String toAddress){
        Log.w("order","updataorderStatus==="+OrderStatus);
        // The address row is hidden first, so it reappears only for status 4 with a non-empty
        // toAddress.
        ll_address.setVisibility(View.GONE);
        switch (OrderStatus){
            // Statuses 1 and 2 get the same text and first drawable pair, 3 the second pair, and 4
            // the third; any other value changes only the address visibility.
            case 1:
                tv_oofb_order_status.setText("到达上车点");
                seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_forgotpassword_seekbar));
                seekBar.setThumb(context.getResources().getDrawable(R.drawable.bg_seekbar_thumb));
                // A thumb offset of 0 is set again after every thumb swap, so each new drawable is
                // placed the same way.
                seekBar.setThumbOffset(0);
                break;
            case 2:
                tv_oofb_order_status.setText("到达上车点");
                seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_forgotpassword_seekbar));
                seekBar.setThumb(context.getResources().getDrawable(R.drawable.bg_seekbar_thumb));
                seekBar.setThumbOffset(0);
                break;
            case 3:
                //到达上车点(显示 接到乘客，验证乘客信息界面)
                tv_oofb_order_status.setText("接到乘客,验证乘客信息");
                seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_forgotpassword_seekbar2));
                seekBar.setThumb(context.getResources().getDrawable(R.drawable.bg_seekbar_thumb2));
                seekBar.setThumbOffset(0);
                break;
            case 4:
                //到达目的地(显示 到达目的地界面)
                tv_oofb_order_status.setText("到达目的地");
                if(!TextUtils.isEmpty(toAddress)){
                    ll_address.setVisibility(View.VISIBLE);
                    tv_to_address.setText(toAddress);
                }
                seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_forgotpassword_seekbar3));
                seekBar.setThumb(context.getResources().getDrawable(R.drawable.bg_seekbar_thumb3));
                seekBar.setThumbOffset(0);
                // Type 0 hides the badge and shows the money; types 1 and 2 show a badge but leave
                // the money's visibility as it was; any other value changes neither view.
                if(valuationType==0){//非特价单
                    iv_oofb_fixed_price.setVisibility(View.GONE);
                    tv_oofb_money.setVisibility(View.VISIBLE);
                }else if(valuationType==1){//特价单
                    iv_oofb_fixed_price.setVisibility(View.VISIBLE);
                    iv_oofb_fixed_price.setImageResource(R.drawable.fixed_price_icon);//特价单
                }else if(valuationType==2){//现金单
                    iv_oofb_fixed_price.setVisibility(View.VISIBLE);
                    iv_oofb_fixed_price.setImageResource(R.drawable.cash_order_icon);//现金单
                }
                break;
        }
    }

    public View getAddView(){
        return mainView;
    }

    public VerificationSeekBar getSeekBar(){
        return seekBar;
    }

    public void setprogress(){
        // Moves the thumb back to the start, for example so the slider can be dragged again for
        // the next order step.
        seekBar.setProgress(0);
    }

    /**
     * Forwards every mode change to the preview button so its state matches the map, including
     * changes not made by the button itself.
     */
    NavigatorLayerRoot.NavModeChangeCallback navModeChangeCallback = new NavigatorLayerRoot.NavModeChangeCallback() {
        @Override
        public void onNavModeChange(NavMode navMode, boolean b) {
            previewButton.onNavModeChange(navMode, b);
        }
    };

    //位置观察者（导航）
    GeoLocationObserver locationObserver = new GeoLocationObserver() {

        @Override
        public void onGeoLocationChanged(TencentGeoLocation geoLocation) {
            super.onGeoLocationChanged(geoLocation);
        }
    };

    //导航观察者
    SimpleNavigatorDriveObserver navigatorDriveObserver = new SimpleNavigatorDriveObserver() {
        @Override
        public void onNavLocationInfoUpdate(NavLocationInfo navLocationInfo) {
            super.onNavLocationInfoUpdate(navLocationInfo);
            if (navigatorDrive != null) {
                setRouteData(navigatorDrive.getNavRouteDataInfo());
            }
        }

        @Override
        public void onUpdateParallelRoad(NavParallelRoadStatus navParallelRoadStatus) {
            super.onUpdateParallelRoad(navParallelRoadStatus);
        }
    };

    private void setRouteData(NavDriveDataInfo driveDataInfo){
        if(driveDataInfo!=null){
            NavDriveRouteData mainRoute=driveDataInfo.getMainRouteData();
            if(mainRoute!=null){
                int remainingDist=mainRoute.getRemainingDist();
                int remainingTime=mainRoute.getRemainingTime();//单位分钟
                String dist=null;
                String time=null;
                // Only values above 1000 use kilometres, cut down to whole units: 1999 shows
                // "1公里", while exactly 1000 shows "1000米".
                if(remainingDist>1000){//大于1000米的就要以公里为单位
                    dist=remainingDist/1000+"公里";
                }else{
                    dist=remainingDist+"米";
                }
                // The formatter takes seconds, so minutes are multiplied by 60: 25 minutes becomes
                // 1500.
                time= DateUtils.formatDuringBySecond(remainingTime*60);
                tvDistanceTime.setText(dist+"  "+time);
                // The arrival time is the current clock plus the remaining minutes; at 23:50 with
                // 15 minutes left the Calendar rolls over to 0:05, shown as "预计0:05到达", with the
                // hour unpadded and the minute padded to two digits.
                Calendar calendar=Calendar.getInstance();
                calendar.add(Calendar.MINUTE,remainingTime);
                String arriveTime="预计"+calendar.get(Calendar.HOUR_OF_DAY)+":"+String.format("%02d", calendar.get(Calendar.MINUTE))+"到达";
                tvArriveTime.setText(arriveTime);
            }
        }
    }

    public void setmoney(String money) {
        // A null amount keeps the previous text, while an empty string clears it.
        if(money==null){
            return;
        }
        tv_oofb_money.setText(money);
    }

    @Override
    public void onClick(View v) {
    }
}
