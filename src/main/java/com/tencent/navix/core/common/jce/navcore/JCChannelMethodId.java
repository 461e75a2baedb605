/*
 * Enumerates callback identifiers as 34 singleton instances covering navigation lifecycle,
 * rerouting, guidance display, logging, and asynchronous route, traffic and GPS updates. Each
 * instance is built with a table index, an integer value and its name. The private constructor
 * stores the instance in the static __values table, and the convert methods scan that table to
 * turn a received integer or name back into the instance. Here every index equals its value, so
 * slot n holds the id whose value() is n.
 */
package com.tencent.navix.core.common.jce.navcore;

import java.io.Serializable;

public final class JCChannelMethodId implements Serializable
{
    /**
     * Each of these ints is passed to the constructor as the index, so it decides which __values
     * slot the instance fills; a duplicate would overwrite an earlier instance and leave another
     * slot null.
     */
    public static final int _OnDidStartNavigation = 0;
    public static final int _OnDidStopNavigation = 1;
    public static final int _OnWillArriveDestination = 2;
    public static final int _OnArriveWaypoint = 3;
    public static final int _OnStartRerouting = 4;
    public static final int _OnRerouteDidSucceed = 5;
    public static final int _OnRerouteDidFail = 6;
    public static final int _OnRerouteDidInFence = 7;
    public static final int _OnPlayTTS = 8;
    public static final int _OnUpdateNavDataInfo = 9;
    public static final int _OnShowEnlargedMap = 10;
    public static final int _OnHideEnlargedMap = 11;
    public static final int _OnWillShowLaneGuide = 12;
    public static final int _OnHideLaneGuide = 13;
    public static final int _OnUpdateParallelRoad = 14;
    public static final int _OnEnterIdleSection = 15;
    /**
     * OnLogEvent and OnLogTrace are separate ids, 16 and 17, even though their existing
     * descriptions read alike, so dispatch on the value and not on the description.
     */
    public static final int _OnLogEvent = 16;
    public static final int _OnLogTrace = 17;
    public static final int _OnReportEvent = 18;
    public static final int _OnMainRouteDidChange = 19;
    public static final int _OnRecommendRouteInfo = 20;
    public static final int _OnGpsStatusDidChange = 21;
    public static final int _OnAddAlternativeRoutes = 22;
    public static final int _OnDeleteAlternativeRoutes = 23;
    public static final int _OnUpdateRouteTraffic = 24;
    public static final int _OnTollStationInfoDidUpdate = 25;
    public static final int _OnTrafficJamInfoUpdate = 26;
    public static final int _OnTrafficJamInfoEnd = 27;
    public static final int _OnUpdateCameraInfo = 28;
    public static final int _OnNeedUpdateSmartLocInfo = 29;
    public static final int _OnUpdateRestrictionInfo = 30;
    public static final int _OnRawInfoUpdate = 31;
    /**
     * The numbers are not grouped by topic: the start-failure id is 32 while the start-success id
     * is 0.
     */
    public static final int _OnDidStartNavigationFail = 32;
    /**
     * This is the highest value, 33, and the table holds 34 slots, indexes 0 to 33. A new id needs
     * the next number, 34, and a larger array, or its constructor fails class initialization with
     * an ArrayIndexOutOfBoundsException.
     */
    public static final int _OnNavigationDataReady = 33;

    /**
     * Filled only by the constructors of the static constants at the end of the class, which run
     * after this initializer because static fields initialize in source order; moving the
     * constants above this line would make the constructors write into a null array.
     */
    private static JCChannelMethodId[] __values = new JCChannelMethodId[34];
    /**
     * Numeric id returned by value() and matched by convert(int).
     */
    private int __value;
    /**
     * Name returned by toString() and matched by convert(String); the constructor always replaces
     * the initial value.
     */
    private String __T = new String();

    /**
     * Linear scan over all 34 slots that returns the first instance whose value() equals the
     * argument; because the values are unique, that is the only match. An integer outside 0 to 33
     * returns null, so callers must handle a null id.
     */
    public static JCChannelMethodId convert(int value)
    {
        for(int i = 0; i < __values.length; i++)
        {
            // A null slot would throw NullPointerException here; no slot is null because the 34
            // constants each use one of the indexes 0 to 33 exactly once.
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }

        // Reached for unknown values, for example convert(34) or convert(-1).
        return null;
    }

    /**
     * Case-sensitive exact match on the constant's name: convert("OnPlayTTS") returns the id whose
     * value is 8, while "onPlayTTS" or null returns null.
     */
    public static JCChannelMethodId convert(String T)
    {
        for(int i = 0; i < __values.length; i++)
        {
            if(__values[i].toString().equals(T))
            {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Private, so new ids can only be added inside this class; each call stores this in
     * __values[index], which wires the instance into both convert lookups.
     */
    private JCChannelMethodId(int index, int value, String T)
    {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    /**
     * Returns the name given at construction, which is exactly the constant's field name, so it
     * round-trips through convert(String).
     */
    @Override
	public String toString()
    {
        return __T;
    }

    /**
     * The integer that represents this id; convert(int) maps it back, so
     * OnNavigationDataReady.value() is 33 and convert(33) returns OnNavigationDataReady.
     */
    public int value()
    {
        return __value;
    }

    // ------------------------------------------------------------------
    //     导航生命周期
    // ------------------------------------------------------------------
    /// <summary>
    /// 导航引擎开启成功
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnDidStartNavigation = new JCChannelMethodId(_OnDidStartNavigation, 0, "OnDidStartNavigation");
    /// <summary>
    /// 导航引擎停止完毕
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnDidStopNavigation = new JCChannelMethodId(_OnDidStopNavigation, 1, "OnDidStopNavigation");
    /// <summary>
    /// 即将到达目的地
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnWillArriveDestination = new JCChannelMethodId(_OnWillArriveDestination, 2, "OnWillArriveDestination");
    /// <summary>
    /// 到达景点（途经点）
    /// </summary>
    /// 参数：UInt integer 需要把获得的参数转换为UInt类型
    public static final JCChannelMethodId OnArriveWaypoint = new JCChannelMethodId(_OnArriveWaypoint, 3, "OnArriveWaypoint");

    // ------------------------------------------------------------------
    //        导航状态回调
    // ------------------------------------------------------------------
    /// <summary>
    /// 开始重新路由
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnStartRerouting = new JCChannelMethodId(_OnStartRerouting, 4, "OnStartRerouting");
    /// <summary>
    /// 重新路由成功
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnRerouteDidSucceed = new JCChannelMethodId(_OnRerouteDidSucceed, 5, "OnRerouteDidSucceed");
    /// <summary>
    /// 重新路由失败
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnRerouteDidFail = new JCChannelMethodId(_OnRerouteDidFail, 6, "OnRerouteDidFail");
    /// <summary>
    /// 用户偏航但是触发了重算围栏导致不重算
    /// </summary>
    public static final JCChannelMethodId OnRerouteDidInFence = new JCChannelMethodId(_OnRerouteDidInFence, 7, "OnRerouteDidInFence");

    // ------------------------------------------------------------------
    //        业务层功能性回调
    // ------------------------------------------------------------------
    /// <summary>
    /// 播放TTS
    /// </summary>
    public static final JCChannelMethodId OnPlayTTS = new JCChannelMethodId(_OnPlayTTS, 8, "OnPlayTTS");
    /// <summary>
    /// 计算出导航信息
    /// </summary>
    public static final JCChannelMethodId OnUpdateNavDataInfo = new JCChannelMethodId(_OnUpdateNavDataInfo, 9, "OnUpdateNavDataInfo");
    /// <summary>
    /// 显示路口大图
    /// </summary>
    public static final JCChannelMethodId OnShowEnlargedMap = new JCChannelMethodId(_OnShowEnlargedMap, 10, "OnShowEnlargedMap");
    /// <summary>
    /// 隐藏路口大图
    /// </summary>
    public static final JCChannelMethodId OnHideEnlargedMap = new JCChannelMethodId(_OnHideEnlargedMap, 11, "OnHideEnlargedMap");
    /// <summary>
    /// 展示车道引导
    /// </summary>
    public static final JCChannelMethodId OnWillShowLaneGuide = new JCChannelMethodId(_OnWillShowLaneGuide, 12, "OnWillShowLaneGuide");
    /// <summary>
    /// 删除车道引导
    /// </summary>
    public static final JCChannelMethodId OnHideLaneGuide = new JCChannelMethodId(_OnHideLaneGuide, 13, "OnHideLaneGuide");
    /// <summary>
    /// 平行路相关
    /// </summary>
    public static final JCChannelMethodId OnUpdateParallelRoad = new JCChannelMethodId(_OnUpdateParallelRoad, 14, "OnUpdateParallelRoad");
    /// <summary>
    /// 进入路况异慢区
    /// </summary>
    public static final JCChannelMethodId OnEnterIdleSection = new JCChannelMethodId(_OnEnterIdleSection, 15, "OnEnterIdleSection");
    // ------------------------------------------------------------------
    //        日志相关回调
    // ------------------------------------------------------------------
    /// <summary>
    /// 日志打点
    /// </summary>
    public static final JCChannelMethodId OnLogEvent = new JCChannelMethodId(_OnLogEvent, 16, "OnLogEvent");
    /// <summary>
    /// 日志打点
    /// </summary>
    public static final JCChannelMethodId OnLogTrace = new JCChannelMethodId(_OnLogTrace, 17, "OnLogTrace");
    /// <summary>
    /// 上报事件
    /// </summary>
    public static final JCChannelMethodId OnReportEvent = new JCChannelMethodId(_OnReportEvent, 18, "OnReportEvent");
    // ------------------------------------------------------------------
    //        异步相关
    // ------------------------------------------------------------------
    /// <summary>
    /// 主路线信息有变化，这时候需要从引擎重新获取
    /// </summary>
    public static final JCChannelMethodId OnMainRouteDidChange = new JCChannelMethodId(_OnMainRouteDidChange, 19, "OnMainRouteDidChange");
    /// <summary>
    /// 推荐路线发生变化
    /// </summary>
    public static final JCChannelMethodId OnRecommendRouteInfo = new JCChannelMethodId(_OnRecommendRouteInfo, 20, "OnRecommendRouteInfo");
    /// <summary>
    /// GPS状态发送变化
    /// </summary>
    public static final JCChannelMethodId OnGpsStatusDidChange = new JCChannelMethodId(_OnGpsStatusDidChange, 21, "OnGpsStatusDidChange");
    /// <summary>
    /// 发现有新路线
    /// </summary>
    public static final JCChannelMethodId OnAddAlternativeRoutes = new JCChannelMethodId(_OnAddAlternativeRoutes, 22, "OnAddAlternativeRoutes");
    /// <summary>
    /// 有路线消失了
    /// </summary>
    public static final JCChannelMethodId OnDeleteAlternativeRoutes = new JCChannelMethodId(_OnDeleteAlternativeRoutes, 23, "OnDeleteAlternativeRoutes");
    /// <summary>
    /// 路况信息更新
    /// </summary>
    public static final JCChannelMethodId OnUpdateRouteTraffic = new JCChannelMethodId(_OnUpdateRouteTraffic, 24, "OnUpdateRouteTraffic");
    /// <summary>
    /// 进入收费站信息刷新
    /// </summary>
    public static final JCChannelMethodId OnTollStationInfoDidUpdate = new JCChannelMethodId(_OnTollStationInfoDidUpdate, 25, "OnTollStationInfoDidUpdate");
    /// <summary>
    /// 下一个拥堵更新
    /// </summary>
    public static final JCChannelMethodId OnTrafficJamInfoUpdate = new JCChannelMethodId(_OnTrafficJamInfoUpdate, 26, "OnTrafficJamInfoUpdate");
    /// <summary>
    /// 下一个拥堵消失
    /// </summary>
    public static final JCChannelMethodId OnTrafficJamInfoEnd = new JCChannelMethodId(_OnTrafficJamInfoEnd, 27, "OnTrafficJamInfoEnd");
    /// <summary>
    /// 前方摄像头信息有更新
    /// </summary>
    public static final JCChannelMethodId OnUpdateCameraInfo = new JCChannelMethodId(_OnUpdateCameraInfo, 28, "OnUpdateCameraInfo");
    /// <summary>
    /// 需要更新当前路线上的SmartLoc信息（收费站、服务区）
    /// </summary>
    public static final JCChannelMethodId OnNeedUpdateSmartLocInfo = new JCChannelMethodId(_OnNeedUpdateSmartLocInfo, 29, "OnNeedUpdateSmartLocInfo");
    /// <summary>
    /// 需要更新前方是否有因为用户限制绕行的提示
    /// </summary>
    public static final JCChannelMethodId OnUpdateRestrictionInfo = new JCChannelMethodId(_OnUpdateRestrictionInfo, 30, "OnUpdateRestrictionInfo");
    /// <summary>
    /// 需要更新数据能否通过raw接口获取的状态
    /// </summary>
    public static final JCChannelMethodId OnRawInfoUpdate = new JCChannelMethodId(_OnRawInfoUpdate, 31, "OnRawInfoUpdate");
    /// <summary>
    /// navInit异常
    /// </summary>
    public static final JCChannelMethodId OnDidStartNavigationFail = new JCChannelMethodId(_OnDidStartNavigationFail, 32, "OnDidStartNavigationFail");
    /// <summary>
    /// 算路成功，导航数据准备完毕
    /// </summary>
    /// 参数：NULL
    public static final JCChannelMethodId OnNavigationDataReady = new JCChannelMethodId(_OnNavigationDataReady, 33, "OnNavigationDataReady");
}
